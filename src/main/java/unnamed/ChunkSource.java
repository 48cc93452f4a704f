package unnamed;

/** The bytes of one chunk, as ChunkFactory made them. */
public class ChunkSource {
	public byte[] data;

	public ChunkSource(byte[] data) {
		this.data = data;
	}

	public boolean isReady() {
		return data != null;
	}

	public long getLength() {
		return data.length;
	}

	public byte[] getBytes() {
		return data;
	}

	/** Copies the chunk into buf from its start, as much as fits. */
	public void read(byte[] buf, boolean flag) {
		System.arraycopy(data, 0, buf, 0, Math.min(buf.length, data.length));
	}
}
