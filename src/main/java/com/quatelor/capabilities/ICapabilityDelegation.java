/*
 * Binds and exposes a second capability container as a delegate.
 */
package com.quatelor.capabilities;

/**
 * In-band delegation relation extension.
 */
public interface ICapabilityDelegation
{
    void bindDelegate(ICapabilityContainer delegate);
    
    ICapabilityContainer getDelegate();
}
