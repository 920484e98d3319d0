package com.quatelor.objectparameters;

import java.util.List;

/**
 * Object parameter whose value is {@code Integer}
 */
public interface IIntParameter extends IObjectParameter
{
  /**
   * Gets the value
   * 
   * @return the value
   */
  int getValue();


  /**
   * Sets the value.
   * 
   * @param value
   *          the new value
   */
  void setValue(int value);


  /**
   * Determines whether this parameter has a value set.
   * 
   * @return {@code true} if the value was set
   */
  boolean hasValue();


  /**
   * Gets the minimum value.
   * 
   * @return the minimum value
   */
  Integer getMin();


  /**
   * Gets the maximum value.
   * 
   * @return the maximum value
   */
  Integer getMax();


  /**
   * Gets the unit of the value
   * 
   * @return the unit
   */
  String getUnit();


  /**
   * Gets the default value.
   * 
   * @return the default value
   */
  Integer getDefault();


  /**
   * Validates the specified value against this parameter definition.
   *
   * @param value
   *          value to be checked
   * @return true if the value valid
   */
  boolean validate(int value);


  /**
   * Validates the specified value against this parameter definition.
   *
   * @param value
   *          value to be checked
   * @param validationMessages
   *          list which receives the validation messages
   * @return true if the value is valid
   */
  boolean validate(int value, List<String> validationMessages);
}
