package unnamed;

/**
 * What every music stream offers: stop it and free it (dispose).
 */
public interface SinkBase {

    void stop();

    void dispose();
}
