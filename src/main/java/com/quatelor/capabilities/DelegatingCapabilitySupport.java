/*
 * Layers one bound delegate container behind the capabilities this container holds itself. Lookups
 * check the own map first and fall back to the delegate, so own entries win on a shared type. The
 * delegate is bound after construction, and the merged map falls back to the own entries when the
 * delegate cannot list its capabilities.
 */
package com.quatelor.capabilities;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link #getCapability} (and {@link #getCapabilities()}, too) searches the capability in this
 * container itself and in the one bound per {@link #bindDelegate}.
 */
public final class DelegatingCapabilitySupport extends CapabilitySupport implements ICapabilityDelegation
{
    /**
     * Constructor.
     */
    public DelegatingCapabilitySupport()
    {
        // Registers itself as the delegation capability, alongside the two types the base
        // constructor adds; no delegate is bound yet, so the duplicate check sees only the own
        // map.
        this.addCapability(ICapabilityDelegation.class, this);
    }
    
    @Override
    protected synchronized <T> T tryGetCapability(final Class<T> clazz)
    {
        T result = super.tryGetCapability(clazz);
        
        if (result != null)
        {
            return result;
        }
        
        // Calling hasCapability first turns a type the delegate lacks into null instead of its
        // CapabilityNotAvailableException.
        if (_delegate != null && _delegate.hasCapability(clazz))
        {
            return _delegate.getCapability(clazz);
        }
        
        return null;
    }
    
    @Override
    synchronized public Map<Class<?>, Object> getCapabilities()
    {
        final Map<Class<?>, Object> own = super.getCapabilities();

        try
        {
            IExtendedCapabilityContainer extendedDelegate = getSupportedExtendedContainer();
            if (extendedDelegate != null)
            {
                return overrideOwnCapabilities(own, extendedDelegate);
            }
        }
        catch (final Exception cnae)
        {
            LOG.warn("getCapabilities() is not supported -> return only own capabilities", cnae);
        }

        return own;
    }

    private static Map<Class<?>, Object> overrideOwnCapabilities(Map<Class<?>, Object> own,
            IExtendedCapabilityContainer extendedDelegate)
    {
        final Map<Class<?>, Object> result = extendedDelegate.getCapabilities(); 
        // Own entries are put last, so a type held by both, such as ICapabilityContainer, maps to
        // this container rather than to the delegate.
        result.putAll(own);
        return result;
    }

    private IExtendedCapabilityContainer getSupportedExtendedContainer()
    {
        return (_delegate != null) && _delegate.hasCapability(IExtendedCapabilityContainer.class)
                ? _delegate.getCapability(IExtendedCapabilityContainer.class)
                : null;
    }

    @Override
    public void bindDelegate(final ICapabilityContainer delegate)
    {
        if (delegate == null)
        {
            throw new IllegalArgumentException("delegate is null");
        }
        
        synchronized(this)
        {
            // Only one bind is allowed, and no method replaces or clears the delegate.
            if (_delegate != null)
            {
                throw new IllegalStateException("A delegate capability container has already been set");
            }
            
            _delegate = delegate;
        }
    }

    @Override
    synchronized public ICapabilityContainer getDelegate()
    {
        return _delegate;
    }
    
    private static final Logger LOG = LoggerFactory.getLogger(DelegatingCapabilitySupport.class);
    private ICapabilityContainer _delegate;
}
