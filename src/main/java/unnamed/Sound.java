package unnamed;

/**
 * Something that plays or records sound and can be stopped.
 */
public interface Sound {

    void stop();
}
