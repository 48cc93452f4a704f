package unnamed;

/**
 * A sink for 16-bit PCM samples.
 */
public interface AudioOutput {
	void write(short[] samples, int offset, int size);

	void close();

	void setVolume(float vol);
}
