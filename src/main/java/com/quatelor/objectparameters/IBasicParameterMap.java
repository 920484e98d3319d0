package com.quatelor.objectparameters;

import java.util.Map;
import java.util.Set;

/**
 * Holds parameters in a group and presents them in a map. The class is similar to IParameterStructure but doesn't hold
 * meta information
 */
public interface IBasicParameterMap extends IParameterComposite
{
  /**
   * Returns a parameter from the map.
   *
   * @param key
   *          key of the parameter
   * @return found parameter or null if not found
   */
  IObjectParameter get(String key);


  /**
   * Returns a parameter from the map and converts it into the specified type.
   *
   * @param <T>
   *          a subtype of {@link IObjectParameter}
   * @param key
   *          key of the parameter
   * @param clazz
   *          the type to which the parameter will be converted
   * @return found typed parameter or null if not found or incompatible structure
   */
  <T extends IObjectParameter> T get(String key, Class<T> clazz);


  /**
   * Returns true if the map contains the specified key.
   *
   * @param key
   *          key of the parameter
   * @return the boolean
   */
  boolean containsKey(String key);


  /**
   * Returns a Set of all entries of the map.
   *
   * @return set with all entries of the map
   */
  Set<Map.Entry<String, IObjectParameter>> entrySet();


  /**
   * Returns a Set view of the keys contained in this map.
   */
  Set<String> keySet();


  /**
   * Returns the size.
   *
   * @return the count of entries of the map
   */
  int size();
}
