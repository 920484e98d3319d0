package com.quatelor.objectparameters;

import java.util.Map;

/**
 * Holds parameters in a group and presents them in a map. The class is similar to IParameterMap but holds meta
 * information
 */
public interface IParameterStructure extends IBasicParameterMap
{
  /**
   * Adds a parameter.
   *
   * @param key
   *          key of the parameter - must be equal to the parameter name
   * @param value
   *          parameter to be added
   * @return previous parameter with the same key or null if not existing
   */
  IObjectParameter put(String key, IObjectParameter value);


  /**
   * Returns interface requirement information for the item identified by its name.
   *
   * @param name
   *          item name
   * @return interface requirement info
   */
  IInterfaceRequirementInfo getInterfaceRequirementInfo(String name);


  /**
   * Returns a map of the interface requirement information of the items of this structure.
   */
  Map<String, IInterfaceRequirementInfo> getInterfaceRequirementInfos();
}
