package unnamed;

public interface ValueSink extends SinkBase {
    /**
     * Redeclares reset from SinkBase as part of this interface.
     */
    @Override
    void reset();
    void play();

    void setVolume(float volume);
    void setLooping(boolean looping);
    void clear();
}
