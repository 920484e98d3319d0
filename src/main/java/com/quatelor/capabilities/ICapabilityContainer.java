package com.quatelor.capabilities;

/**
 * Methods required for the handling of capabilities classes.
 * Capabilities can be used by any other classes to read or write data or send command to a specific device or group of
 * device classes.
 */
public interface ICapabilityContainer
{
    /**
     * Checks if there is a capability available for the requested class.
     * @param capability The Class of the capability requested.
     * @return <code>true</code> if the capability is available.
     */
    boolean hasCapability(Class<?> capability);

    /**
     * @param clazz the class of the capability.
     * @param <T> the class of the capability.
     * @return Returns the requested capability.
     * @throws CapabilityNotAvailableException Throws this exception if the capability is not available.
     * @throws IllegalArgumentException Throws this exception in case of wrong use of the method.
     */
    <T> T getCapability(Class<T> clazz);
}
