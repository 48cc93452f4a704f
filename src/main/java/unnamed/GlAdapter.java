package unnamed;

import android.opengl.GLES30;

import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * GlAdapter implements the GlApi vertex array and 3D texture calls on GLES30.
 */
public class GlAdapter extends GlBase implements GlApi {

    /**
     * glBindVertexArray attaches the given VertexArray Object in the GLContext.
     *
     * @param vao vertex array object
     */
    @Override
    public void bindVertexArray(int vao) {
        // Binding 0 restores the default vertex array.
        GLES30.glBindVertexArray(vao);
    }

    /**
     * glTexImage3D moves the given data into the texture in the gl context.
     * A null data buffer uploads with a zero offset instead.
     *
     * @param target         texture target
     * @param level          level
     * @param internalformat internal formatting
     * @param width          texture width
     * @param height         texture height
     * @param depth          texture depth
     * @param border         texture border
     * @param format         texture format
     * @param type           texture type
     * @param data           texture data
     */
    @Override
    public void texImage3D(
            int target, int level, int internalformat,
            int width, int height, int depth, int border,
            int format, int type, Buffer data) {

        // A null Buffer goes to the int-offset overload instead. It reads from the bound pixel
        // unpack buffer at offset 0, or, with none bound, allocates unfilled storage.
        if (data == null) {
            GLES30.glTexImage3D(target, level, internalformat, width, height,
                    depth, border, format, type, 0);
            // Returning here keeps the Buffer overload from uploading a second time.
            return;
        }

        GLES30.glTexImage3D(target, level, internalformat, width, height,
                depth, border, format, type, data);
    }

    /**
     * glGenVertexArrays generates n vertex array ids into the given buffer.
     *
     * @param n    count
     * @param arrays array
     */
    @Override
    public void genVertexArrays(int n, IntBuffer arrays) {
        // arrays needs room for n ids.
        GLES30.glGenVertexArrays(n, arrays);
    }

    /**
     * glDeleteVertexArrays deletes the n vertex arrays named in the given buffer.
     *
     * @param n    count
     * @param arrays array
     */
    @Override
    public void deleteVertexArrays(int n, IntBuffer arrays) {
        // GL ignores zero and unknown names; deleting the bound array resets the binding to 0.
        GLES30.glDeleteVertexArrays(n, arrays);
    }
}
