package com.quatelor.objectparameters;

import com.quatelor.geometry.SpatialObject;

import java.util.List;

/**
 * Object parameter whose value is {@code SpatialObject}
 */
public interface ISpatialObjectParameter extends IObjectParameter
{
  /**
   * Gets the object.
   * 
   * @return the object
   */
  SpatialObject getObject();


  /**
   * Sets the object.
   * 
   * @param object
   *          the new object
   */
  void setObject(SpatialObject object);


  /**
   * Determines whether this parameter has a value set.
   * 
   * @return {@code true} if the value was set
   */
  boolean hasObject();


  /**
   * Validates the specified value against this parameter definition.
   *
   * @param value
   *          value to be checked
   * @return true if the value valid
   */
  boolean validate(SpatialObject value);


  /**
   * Validates the specified value against this parameter definition.
   *
   * @param value
   *          value to be checked
   * @param validationMessages
   *          list which receives the validation messages
   * @return true if the value is valid
   */
  boolean validate(SpatialObject value, List<String> validationMessages);
}
