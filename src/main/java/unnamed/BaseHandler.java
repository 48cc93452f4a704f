package unnamed;

/** The base of the command handlers: the screen stack it serves, its index and an attached object. */
public class BaseHandler {
	public Context2 context;
	public int index;
	public Object data;

	public BaseHandler(Context2 context, int index, Object data) {
		this.context = context;
		this.index = index;
		this.data = data;
	}
}
