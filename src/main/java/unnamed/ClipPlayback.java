package unnamed;

public class ClipPlayback {

	public int sampleRate;
	public AudioOutput channel;
	public short[] buffer;
	public static ClipPlayback instance;
	public static boolean ready;

	public ClipPlayback(short[] buffer) {
		sampleRate = 8000;
		// The newest ClipPlayback replaces the shared instance.
		ClipPlayback.instance = this;
		channel = Channels.pool.newAudioDevice(8000, true);
		this.buffer = buffer;
	}

	public static short[] getBuffer(ClipPlayback connection) {
		return connection.buffer;
	}

	public static AudioOutput getChannel(ClipPlayback connection) {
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
				ClipPlayback.ready = false;
				if (channel != null) {
					channel.close();
				}
			}
		} catch (Exception e) {
		}
	}
}
