package com.quatelor.objectparameters;

/**
 * Object parameter whose value is {@code Boolean}
 */
public interface IBooleanParameter extends IObjectParameter
{
  /**
   * Gets the value
   * 
   * @return the value
   */
  boolean getValue();


  /**
   * Sets the value.
   * 
   * @param value
   *          the new value
   */
  void setValue(boolean value);


  /**
   * Determines whether this parameter has a value set.
   * 
   * @return {@code true} if the value was set
   */
  boolean hasValue();


  /**
   * Gets the default value.
   * 
   * @return the default value
   */
  Boolean getDefault();
}
