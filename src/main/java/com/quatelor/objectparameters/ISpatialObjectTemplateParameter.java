package com.quatelor.objectparameters;

import com.quatelor.geometry.templates.ISpatialObjectTemplate;

import java.util.List;

/**
 * Object parameter whose value is {@code ISpatialObjectTemplate}
 */
public interface ISpatialObjectTemplateParameter extends IObjectParameter
{
  /**
   * Gets the spatial object template.
   *
   * @return the template
   */
  ISpatialObjectTemplate getTemplate();


  /**
   * Sets the spatial object template.
   *
   * @param template
   *          the template to set
   */
  void setTemplate(ISpatialObjectTemplate template);


  /**
   * Determines whether this parameter has a value set.
   * 
   * @return {@code true} if the value was set
   */
  boolean hasTemplate();


  /**
   * Validates the specified value against this parameter definition.
   *
   * @param value
   *          value to be checked
   * @return true if the value valid
   */
  boolean validate(ISpatialObjectTemplate value);


  /**
   * Validates the specified value against this parameter definition.
   *
   * @param value
   *          value to be checked
   * @param validationMessages
   *          list which receives the validation messages
   * @return true if the value is valid
   */
  boolean validate(ISpatialObjectTemplate value, List<String> validationMessages);
}
