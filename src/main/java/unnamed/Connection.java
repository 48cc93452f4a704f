package unnamed;

public class Connection {

	public int sampleRate;
	public AudioOutput channel;
	public short[] buffer;
	public static Connection instance;
	public static boolean ready;

	public Connection(short[] buffer) {
		sampleRate = 8000;
		// The newest Connection replaces the shared instance.
		Connection.instance = this;
		channel = Channels.pool.newAudioDevice(8000, true);
		this.buffer = buffer;
	}

	public static short[] getBuffer(Connection connection) {
		return connection.buffer;
	}

	public static AudioOutput getChannel(Connection connection) {
		return connection.channel;
	}

	/**
	 * Ignores work; always sets ready and returns true.
	 */
	public static boolean openChannel(boolean work) {
		ready = true;
		return true;
	}

	public void execute() {
		try {
			// On iOS nothing runs; elsewhere ready is cleared before the channel is closed.
			if (Channels.device.getPlatform() != Host.Platform.iOS) {
				Connection.ready = false;
				if (channel != null) {
					channel.close();
				}
			}
		} catch (Exception e) {
		}
	}
}
