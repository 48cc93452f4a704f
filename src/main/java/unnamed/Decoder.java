package unnamed;

/**
 * A PCM input of the audio factory (libGDX's AudioRecorder role): decode fills samples from the
 * recording and returns how many it read; stop ends the recording.
 */
public interface Decoder {

    int decode(short[] samples, int offset, int length);

    void stop();
}
