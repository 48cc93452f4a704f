package unnamed;

public interface ValueSink extends SinkBase {
    /**
     * Redeclares stop from SinkBase as part of this interface.
     */
    @Override
    void stop();
    void play();

    void setVolume(float volume);
    void setLooping(boolean looping);
    void pause();
}
