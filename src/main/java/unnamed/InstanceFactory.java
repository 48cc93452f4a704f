/*
 * A libGDX Pool that creates new objects by reflectively calling the class's no-argument
 * constructor. It finds that constructor once, when the factory is built. The pool calls newObject
 * whenever it has no free instance to hand out.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool;

public class InstanceFactory<T> extends Pool<T> {
    public final ConstructorWrapper constructor;

    public InstanceFactory(Class<T> clazz, int initialCapacity, int max)
    {
        super(initialCapacity, max);
        constructor = findConstructor(clazz);
        // Fails at construction rather than on the first obtain when neither lookup finds a no-arg
        // constructor.
        if (constructor == null)
        {
            throw new RuntimeException("Class cannot be created (missing no-arg constructor): "
                    + clazz.getName());
        }
    }

    @Override
    public T newObject()
    {
        try
        {
            return (T) constructor.newInstance(null);
        }
        catch (Exception ex)
        {
            // Wraps any creation failure in the pool's unchecked exception, naming the class.
            throw new PoolException("Unable to create new instance: "
                    + constructor.getDeclaringClass().getName(), ex);
        }
    }

    public final ConstructorWrapper findConstructor(Class<T> clazz)
    {
        try
        {
            return new ConstructorWrapper(clazz.getConstructor());
        }
        catch (Exception ex)
        {
            // first lookup failed; try the alternative lookup
            try
            {
                // Fallback for a declared constructor that may be non-public; making it accessible
                // lets newObject call it.
                ConstructorWrapper handle = new ConstructorWrapper(clazz.getDeclaredConstructor());
                handle.setAccessible(true);

                return handle;
            }
            catch (NoSuchMethodException e)
            {
                // Null means no no-arg constructor exists; the factory's constructor turns this
                // into an exception.
                return null;
            }
        }
    }
}
