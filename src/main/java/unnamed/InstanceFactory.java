package unnamed;

public class InstanceFactory<T> extends ObjectPool<T> {
    public final ConstructorHandle constructor;

    public InstanceFactory(Class<T> clazz, int max, int delay)
    {
        super(max, delay);
        constructor = findConstructor(clazz);
        // Null means both lookups failed; failing here keeps create from failing later.
        if (constructor == null)
        {
            throw new RuntimeException("Class cannot be created (missing no-arg constructor): "
                    + clazz.getName());
        }
    }

    @Override
    public T create()
    {
        try
        {
            // Any construction failure is rewrapped as PoolException naming the class.
            return (T) constructor.newInstance(null);
        }
        catch (Exception ex)
        {
            throw new PoolException("Unable to create new instance: "
                    + constructor.getInstanceClass().getName(), ex);
        }
    }

    public final ConstructorHandle findConstructor(Class<T> clazz)
    {
        try
        {
            return Factories.getConstructor(clazz, null);
        }
        catch (Exception ex)
        {
            // first lookup failed; try the alternative lookup
            try
            {
                // Only this fallback path marks the handle pooled; exceptions other than
                // LookupException propagate.
                ConstructorHandle handle = Factories.getDeclaredConstructor(clazz, null);
                handle.setPooled(true);

                return handle;
            }
            catch (LookupException e)
            {
                return null;
            }
        }
    }
}
