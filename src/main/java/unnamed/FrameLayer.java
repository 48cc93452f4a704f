package unnamed;

/** A child layer of a layer renderer (FrameRenderer.layers); detach sets its parent frame. */
public class FrameLayer {
	public FrameRenderer parentFrame;
}
