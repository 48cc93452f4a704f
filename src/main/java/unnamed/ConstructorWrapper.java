package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * A factory to create new object instances.
 */
public final class ConstructorWrapper {

  /** The wrapped constructor. */
  public final Constructor wrapped;

  /**
   * Constructs a new {@code ConstructorWrapper} wrapping the supplied
   * {@link Constructor}
   * 
   * @param constructor the constructor to wrap.
   */
  public ConstructorWrapper(final Constructor constructor) {
    this.wrapped = constructor;
  }

  /**
   * Returns declaring class of this constructor
   * 
   * @return declaring class
   */
  public Class getDeclaringClass() {
    return wrapped.getDeclaringClass();
  }

  /**
   * Creates a new instance.
   * 
   * @param args constructor arguments
   * @return a new instance
   * @throws PoolException if any error occurs (wrap the real exception)
   */
  public Object newInstance(final Object... args) throws PoolException {
    try {
      // The args array becomes the constructor's argument list; a wrong count or type raises
      // IllegalArgumentException.
      return wrapped.newInstance(args);
    } catch(IllegalArgumentException iae) {
      throw new PoolException("Illegal argument(s) supplied to constructor for class: "
          + getDeclaringClass().getName(), iae);
    } catch(InstantiationException ie) {
      throw new PoolException("Could not instantiate instance of class: "
          + getDeclaringClass().getName(), ie);
    } catch(IllegalAccessException iae) {
      throw new PoolException("Could not instantiate instance of class: "
          + getDeclaringClass().getName(), iae);
    } catch(InvocationTargetException ite) {
      // The constructor itself threw; that exception is the cause of the wrapping
      // InvocationTargetException.
      throw new PoolException("Exception occurred in constructor for class: "
          + getDeclaringClass().getName(), ite);
    }
  }

  /**
   * Makes this constructor accessible.
   * 
   * @param accessible true, to allow access, false otherwise
   */
  public void setAccessible(final boolean accessible) {
    // Needed before newInstance for a non-public constructor, else IllegalAccessException surfaces
    // as PoolException.
    wrapped.setAccessible(accessible);
  }
}
