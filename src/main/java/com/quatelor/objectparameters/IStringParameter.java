package com.quatelor.objectparameters;

import java.util.List;

/**
 * Object parameter whose value is {@code String}
 */
public interface IStringParameter extends IObjectParameter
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
   * Gets the minimum length.
   * 
   * @return the minimum length
   */
  Integer getMinLength();


  /**
   * Gets the maximum length.
   * 
   * @return the maximum length
   */
  Integer getMaxLength();


  /**
   * Gets the default value.
   * 
   * @return the default value
   */
  String getDefault();


  /**
   * Validates the specified string value against this parameter definition.
   *
   * @param value
   *          value to be checked
   * @return true if the value valid
   */
  boolean validate(String value);


  /**
   * Validates the specified string value against this parameter definition.
   *
   * @param value
   *          value to be checked
   * @param validationMessages
   *          list which receives the validation messages
   * @return true if the value is valid
   */
  boolean validate(String value, List<String> validationMessages);
}
