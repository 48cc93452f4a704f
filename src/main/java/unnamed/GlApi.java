/*
 * Declares the GL calls the frame loop makes: clearing, capabilities, viewport and scissor, vertex
 * arrays and 3D textures. HdpiUtils sends viewport and scissor through Core.gl, held as this type.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * The GL interface of the frame loop.
 */
public interface GlApi {
	void clearColor(float red, float green, float blue, float alpha);

	void clear(int mask);

	void enable(int cap);

	void viewport(int x, int y, int width, int height);

	void scissor(int x, int y, int width, int height);

	void bindVertexArray(int vao);

	void texImage3D(int target, int level, int internalformat, int width, int height, int depth, int border,
			int format, int type, Buffer data);

	void genVertexArrays(int n, IntBuffer arrays);

	void deleteVertexArrays(int n, IntBuffer arrays);
}
