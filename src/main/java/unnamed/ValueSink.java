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
}
