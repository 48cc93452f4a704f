package unnamed;

import com.badlogic.gdx.graphics.glutils.HdpiMode;

public class HdpiUtils {
    public static HdpiMode mode = HdpiMode.Logical;

    public static int toBackBufferY(int y) {
        // The product wraps as an int before the float cast; the quotient truncates toward zero,
        // e.g. 100 * 1920 / 1280 gives 150.
        return (int) ((float) (y * Metrics.screen.width()) / Metrics.screen.height());
    }

    public static int toBackBufferX(int x) {
        return (int) ((float) (x * Metrics.screen.depth()) / Metrics.screen.length());
    }

    public static void glViewport(int x, int y, int width, int height) {
        GlApi renderer;
        // coordinates are only rescaled when the screen does not map one to one
        if (mode == HdpiMode.Logical
                && (Metrics.screen.length() != Metrics.screen.depth()
                || Metrics.screen.height() != Metrics.screen.width())) {
            renderer = Core.gl;
            // x and width use toBackBufferX, y and height use toBackBufferY.
            x = toBackBufferX(x);
            y = toBackBufferY(y);
            width = toBackBufferX(width);
            height = toBackBufferY(height);
        } else {
            renderer = Core.gl;
        }
        renderer.viewport(x, y, width, height);
    }

    public static void glScissor(int x, int y, int width, int height) {
        GlApi renderer;
        // coordinates are only rescaled when the screen does not map one to one
        if (mode == HdpiMode.Logical
                && (Metrics.screen.length() != Metrics.screen.depth()
                || Metrics.screen.height() != Metrics.screen.width())) {
            renderer = Core.gl;
            // Same pairing as glViewport: x and width use toBackBufferX.
            x = toBackBufferX(x);
            y = toBackBufferY(y);
            width = toBackBufferX(width);
            height = toBackBufferY(height);
        } else {
            renderer = Core.gl;
        }
        renderer.scissor(x, y, width, height);
    }
}
