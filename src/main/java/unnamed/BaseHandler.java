package unnamed;

/** The base of the command handlers: the screen stack it serves, its index and an attached object. */
public class BaseHandler {
	public ScreenStack context;
	public int index;
	public Object data;

	public BaseHandler(ScreenStack context, int index, Object data) {
		this.context = context;
		this.index = index;
		this.data = data;
	}
}
