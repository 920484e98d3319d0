package com.quatelor.capabilities;

import java.util.Map;

/**
 * Extension for {@link com.quatelor.capabilities.ICapabilityContainer} methods for adding capabilities.
 */
public interface IExtendedCapabilityContainer extends ICapabilityContainer
{
    /**
     * Adds a certain capability type to the collection of capabilities.
     * @param clazz The Class of the capability.
     * @param capability The implementation of the capability.
     * @param <T> the class of the capability.
     * @throws IllegalArgumentException Throws this exception if a parameter is <code>null</code> or if the class
     *             of the requested capability type isn't compatible with the implementing class.
     * @throws IllegalStateException Throws this exception if the capability container has been frozen or if the
     *             capability was added already.
     */
    <T> void addCapability(Class<T> clazz, T capability);

    /**
     * @return The current capabilities, mapped by their capability type.
     */
    Map<Class<?>, Object> getCapabilities();
}
