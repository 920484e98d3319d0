package com.quatelor.geometry;

import com.quatelor.capabilities.ICapabilityContainer;

/**
 * Represents a connector to a resource.
 */
public interface IResourceConnector extends ICapabilityContainer
{

    /**
     * Checks the connection to the resource.
     * 
     * @return {@code true} if a connection to the resource is established.
     */
    public boolean isConnected();

    /**
     * Returns the name of this resource connector.
     * 
     * @return the name of this resource connector.
     */
    public String getName();
}
