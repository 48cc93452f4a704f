package unnamed;

import com.badlogic.gdx.utils.GdxRuntimeException;

/** What the pool's reflective construction throws: libGDX's runtime error under the name the pool code gives it. */
public class PoolException extends GdxRuntimeException {
    public PoolException(String message, Throwable cause) {
        super(message, cause);
    }
}
