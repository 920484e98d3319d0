package com.quatelor.objectparameters;

import java.util.Collection;
import java.util.List;

/**
 * Object parameter which has a list of possible values
 */
public interface IEnumParameter extends IObjectParameter
{
  /**
   * Gets the value
   * 
   * @return the value
   */
  String getValue();


  /**
   * Sets the value.
   * 
   * @param value
   *          the new value
   */
  void setValue(String value);


  /**
   * Determines whether this parameter has a value set.
   * 
   * @return {@code true} if the value was set
   */
  boolean hasValue();


  /**
   * Gets the possible values.
   * 
   * @return the possible values
   */
  Collection<String> getPossibleValues();


  /**
   * Gets the default value.
   * 
   * @return the default value
   */
  String getDefault();


  /**
   * Validates the specified value against this parameter definition.
   *
   * @param value
   *          value to be checked
   * @return true if the value valid
   */
  boolean validate(String value);


  /**
   * Validates the specified value against this parameter definition.
   *
   * @param value
   *          value to be checked
   * @param validationMessages
   *          list which receives the validation messages
   * @return true if the value is valid
   */
  boolean validate(String value, List<String> validationMessages);
}
