package com.quatelor.objectparameters;

/**
 * Object parameters map.
 */
public interface IObjectParameters extends Iterable<IObjectParameter>
{
  /**
   * Gets the parameter by name.
   *
   * @param name
   *          name of the parameter
   * @return found parameter or null if not found
   */
  IObjectParameter get(String name);


  /**
   * Gets the parameter by name and converts it to the specified type.
   *
   * @param name
   *          name of the parameter
   * @param clazz
   *          type to which the parameter should be converted.
   * @param <T>
   *          class to which the parameter is converted
   * @return found parameter or null if not found
   */
  <T extends IObjectParameter> T get(String name, Class<T> clazz);


  /**
   * Adds the parameter.
   *
   * @param parameter
   *          new parameter
   */
  void add(IObjectParameter parameter);


  /**
   * Remove parameter by name.
   *
   * @param name
   *          the name of the parameter to be removed
   * @return the removed parameter or null if not found
   */
  IObjectParameter remove(String name);


  /**
   * Gets the number of parameters in this collection.
   *
   * @return the number of parameters in the collection
   */
  int size();


  /**
   * Checks if is all parameters are valid.
   *
   * @return {@code true} if all parameters are valid
   */
  boolean areValid();
}
