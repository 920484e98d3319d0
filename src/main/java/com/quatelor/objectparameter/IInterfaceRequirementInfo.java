package com.quatelor.objectparameter;

/**
 * Configures the requirements for interface declarations.
 */
public interface IInterfaceRequirementInfo
{
    /**
     * Gets the required interface of this requirement
     * 
     * @return the required interface
     */
    String getRequiredInterface();

    /**
     * Gets the id of the default value schema used by this interface requirement
     * 
     * @return the id of the default value schema
     */
    String getDefaultValueSchemaId();
}
