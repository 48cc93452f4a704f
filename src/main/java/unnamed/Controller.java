package unnamed;

public interface Controller {

    void reset();

    /**
     * Offsets are ints for x and y; speed is set separately as a float.
     */
    void move(int dx, int dy);

    void setSpeed(float speed);

    void stop();

    void start();

    void close();

    /** Clears what the controller holds. */
    void onClear();
}
