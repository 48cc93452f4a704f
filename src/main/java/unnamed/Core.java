package unnamed;

/**
 * What the frame loop runs on: the frame timer, the GL interface and the blend state.
 * A backend sets gl and blend (the desktop's are stand-ins in stubs/).
 */
public class Core {

    public static FrameTimer timer = new FrameTimer();
    public static GlApi gl;
    public static Blend blend = new Blend();
}
