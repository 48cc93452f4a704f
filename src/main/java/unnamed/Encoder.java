package unnamed;

/**
 * A PCM output of the audio factory (libGDX's AudioDevice role): 16-bit samples written to it are
 * played at its volume; execute() plays out what was written and frees the output.
 */
public interface Encoder {

    void setVolume(float volume);

    void write(short[] samples, int offset, int length);

    void execute();
}
