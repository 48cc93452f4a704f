/*
 * Forwards each call unchanged to the matching static GLES20 function, so each call needs a thread
 * with a current GL context. Its five methods match GlApi's first five signatures.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * The GLES 2.0 part of the Android GL interface.
 */
public abstract class GlBase {

    public void clearColor(float red, float green, float blue, float alpha) {
        GLES20.glClearColor(red, green, blue, alpha);
    }

    public void clear(int mask) {
        GLES20.glClear(mask);
    }

    public void enable(int cap) {
        GLES20.glEnable(cap);
    }

    public void viewport(int x, int y, int width, int height) {
        GLES20.glViewport(x, y, width, height);
    }

    public void scissor(int x, int y, int width, int height) {
        GLES20.glScissor(x, y, width, height);
    }
}
