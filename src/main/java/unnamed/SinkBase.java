package unnamed;

/**
 * What every music stream offers: stop it (reset) and free it (release, libGDX's dispose).
 */
public interface SinkBase {

    void reset();

    void release();
}
