/*
 * Logs the payload and registers the logger for message 8001 while disabled.
 */
package unnamed;

public class MessageHandler extends BaseHandler {

	@Override
	public void onMessage(int what, Object payload,
			ResponseContainer responseContainer) {
		if (!enabled && what == 8001) {
			// A null payload throws NullPointerException here.
			logger.log(payload.toString());
			register(logger);
		}
	}
}
