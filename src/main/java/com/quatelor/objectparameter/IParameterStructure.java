package com.quatelor.objectparameter;

import java.util.Map;

/**
 * A parameter structure mapping keys to object parameters, with interface requirement infos per key.
 */
public interface IParameterStructure extends IParameterMap
{
    /**
     * Adds an object parameter to this structure.
     * 
     * @param key
     *            the key
     * @param value
     *            the object parameter
     * @return the added object parameter
     */
    IObjectParameter put(String key, IObjectParameter value);

    /**
     * Gets the interface requirement info for the given {@code key}
     * 
     * @param key
     *            the key
     * @return the corresponding interface requirement info if existing; <code>null</code> otherwise
     */
    IInterfaceRequirementInfo getInterfaceRequirementInfo(String key);

    /**
     * Gets the interface requirement infos for all keys of this structure
     * 
     * @return a map containing the interface requirement infos per key
     */
    Map<String, IInterfaceRequirementInfo> getInterfaceRequirementInfos();
}
