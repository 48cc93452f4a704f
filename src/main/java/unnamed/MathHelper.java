package unnamed;

public class MathHelper {
    public static MeasureUnit logical = MeasureUnit.Logical;

    public static int scaleA(int j) {
        // The product wraps as an int before the float cast; the quotient truncates toward zero,
        // e.g. 100 * 1920 / 1280 gives 150.
        return (int) ((float) (j * Metrics.screen.width()) / Metrics.screen.height());
    }

    public static int scaleB(int i) {
        return (int) ((float) (i * Metrics.screen.depth()) / Metrics.screen.length());
    }

    public static void processA(int m, int p, int n, int o) {
        GlApi renderer;
        // coordinates are only rescaled when the screen does not map one to one
        if (logical == MeasureUnit.Logical
                && (Metrics.screen.length() != Metrics.screen.depth()
                || Metrics.screen.height() != Metrics.screen.width())) {
            renderer = Core.gl;
            // m and n use scaleB, p and o use scaleA, so callers must pass arguments in that
            // order.
            m = scaleB(m);
            p = scaleA(p);
            n = scaleB(n);
            o = scaleA(o);
        } else {
            renderer = Core.gl;
        }
        renderer.viewport(m, p, n, o);
    }

    public static void processB(int j, int l, int i, int k) {
        GlApi renderer;
        // coordinates are only rescaled when the screen does not map one to one
        if (logical == MeasureUnit.Logical
                && (Metrics.screen.length() != Metrics.screen.depth()
                || Metrics.screen.height() != Metrics.screen.width())) {
            renderer = Core.gl;
            // Same pairing as processA: j and i use scaleB.
            j = scaleB(j);
            l = scaleA(l);
            i = scaleB(i);
            k = scaleA(k);
        } else {
            renderer = Core.gl;
        }
        renderer.scissor(j, l, i, k);
    }
}
