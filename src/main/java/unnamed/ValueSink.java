package unnamed;

public interface ValueSink extends SinkBase {
    /**
     * Redeclares reset from SinkBase as part of this interface.
     */
    @Override
    void reset();
    void update();

    void setValue(float value);
    void setEnabled(boolean enabled);
    void clear();

    /** The music under SoundManager's names (libGDX's): volume, looping, play and stop. */
    default void setVolume(float volume) {
        setValue(volume);
    }

    default void setLooping(boolean looping) {
        setEnabled(looping);
    }

    default void play() {
        update();
    }

    default void stop() {
        reset();
    }
}
