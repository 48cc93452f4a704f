package unnamed;

import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * Stand-in for GL on the desktop: the frame loop's clear fills the canvas with the clear colour;
 * the vertex-array and 3D-texture calls have no Java2D counterpart and do nothing.
 */
public class DesktopGl implements GlApi {

    public final Canvas canvas;
    public int clearColor = 0xFF000000;

    public DesktopGl(Canvas canvas) {
        this.canvas = canvas;
    }

    public void clearColor(float r, float g, float b, float a) {
        clearColor = Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
    }

    /** 16384 is the colour buffer bit. */
    public void clear(int mask) {
        if ((mask & 16384) != 0) {
            canvas.save();
            canvas.setOrigin(0, 0);
            canvas.setColor(clearColor);
            canvas.fillRect(0, 0, canvas.width, canvas.height);
            canvas.restore();
        }
    }

    public void enable(int cap) {
    }

    /** The area drawn into; the canvas draws everywhere. */
    public void viewport(int x, int y, int width, int height) {
    }

    public void scissor(int x, int y, int width, int height) {
        canvas.setClip(x, y, width, height);
    }

    public void bindVertexArray(int vao) {
    }

    public void texImage3D(int target, int level, int internalformat, int width, int height, int depth, int border, int format, int type, Buffer pixels) {
    }

    public void genVertexArrays(int n, IntBuffer arrays) {
    }

    public void deleteVertexArrays(int n, IntBuffer arrays) {
    }
}
