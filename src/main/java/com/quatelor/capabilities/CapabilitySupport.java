package com.quatelor.capabilities;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * This class allows to create a user-friendly {@link IExtendedCapabilityContainer}. It is automatically containing
 * itself as {@link ICapabilityContainer} and {@link IExtendedCapabilityContainer}.
 * </p>
 * <p>
 * <b>Note:</b> You have a lot of freedom to build your <code>Device</code> (or any other class that needs to have the
 * capability to dynamically add or return capabilities) class. This class is only an easy way to fulfill your task
 * especially because it additionally offers thread-safe return of capabilities including dynamically adding
 * the capabilities after instantiation.
 * </p>
 */
public class CapabilitySupport implements IExtendedCapabilityContainer
{
    /**
     * Default constructor.
     */
    public CapabilitySupport()
    {
        _capabilities.put(ICapabilityContainer.class, this);
        _capabilities.put(IExtendedCapabilityContainer.class, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final <T> void addCapability(final Class<T> clazz, final T capability)
    {
        checkClazz(clazz);
        if (capability == null)
        {
            throw new IllegalArgumentException("capability is null.");
        }
        
        if (clazz.isAssignableFrom(capability.getClass()) == false)
        {
            throw new IllegalArgumentException("clazz not assignable from capability type.");
        }
        
        synchronized(this)
        {
            if (_frozen)
            {
                throw new IllegalStateException("Capability container has been frozen");
            }
            
            if (hasCapability(clazz))
            {
                throw new IllegalStateException("Capability already present: " + clazz.getCanonicalName());
            }

            _capabilities.put(clazz, capability);
        }
    }
    
    
    final public boolean hasCapability(final Class<?> clazz)
    {
        return tryGetCapability(clazz) != null;
    }
    
    final public <T> T getCapability(final Class<T> clazz)
    {
        final T result = tryGetCapability(clazz);
        
        if (result != null)
        {
            return result;
        }
        
        throw new CapabilityNotAvailableException(clazz);
    }
    

    synchronized public Map<Class<?>, Object> getCapabilities()
    {
        return new HashMap<Class<?>, Object>(_capabilities);
    }

    final synchronized public boolean isFrozen()
    {
        return _frozen;
    }
    
    final synchronized public void setFrozen(final boolean flag)
    {
        _frozen = flag;
    }

    protected synchronized <T> T tryGetCapability(final Class<T> clazz)
    {
        checkClazz(clazz);
        return clazz.cast(_capabilities.get(clazz));
    }
    
    private static final void checkClazz(final Class<?> clazz)
    {
        if (clazz == null)
        {
            throw new IllegalArgumentException("clazz is null.");
        }
    }
    
    private final Map<Class<?>, Object> _capabilities = new HashMap<Class<?>, Object>();
    private boolean _frozen;
}
