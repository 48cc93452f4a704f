package unnamed;

/**
 * The GLES 2.0 part of the Android GL interface.
 */
public abstract class GlBase {
}
