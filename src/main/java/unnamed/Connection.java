package unnamed;

public class Connection implements Handler {

	public int port;
	public Channel channel;
	public short[] buffer;
	public static Connection instance;
	public static boolean ready;

	public Connection(short[] buffer) {
		port = 8000;
		// The newest Connection replaces the shared instance.
		Connection.instance = this;
		channel = Channels.pool.openBuffer(8000, true);
		this.buffer = buffer;
	}

	public static short[] getBuffer(Connection connection) {
		return connection.buffer;
	}

	public static Channel getChannel(Connection connection) {
		return connection.channel;
	}

	/**
	 * Ignores work; always sets ready and returns true.
	 */
	public static boolean openChannel(boolean work) {
		ready = true;
		return true;
	}

	@Override
	public void execute() {
		try {
			// On iOS nothing runs; elsewhere ready is cleared before the channel executes.
			if (Channels.device.getState() != Environment.Platform.iOS) {
				Connection.ready = false;
				Channel channel = this.channel;
				if (channel != null) {
					channel.execute();
				}
			}
		} catch (Exception e) {
		}
	}
}
