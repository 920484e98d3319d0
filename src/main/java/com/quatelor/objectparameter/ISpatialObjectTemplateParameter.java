package com.quatelor.objectparameter;

import com.quatelor.geometry.templates.ISpatialObjectTemplate;

import java.util.List;

/**
 * An object parameter containing an {@link ISpatialObjectTemplate}
 */
public interface ISpatialObjectTemplateParameter extends IObjectParameter
{
    /**
     * Gets the template
     * 
     * @return the template
     */
    ISpatialObjectTemplate getTemplate();

    /**
     * Sets the template
     * 
     * @param template
     *            the template
     */
    void setTemplate(ISpatialObjectTemplate template);

    /**
     * Check if this param contains a valid value
     *
     * @return true if valid, otherwise false
     */
    boolean hasTemplate();
    
    /**
     * Validates the object parameter
     * 
     * @param template
     *            the template to be validated
     * @return true if the value is valid; false otherwise
     */
    boolean validate(ISpatialObjectTemplate template);

    /**
     * Validates the object parameter and creates messages in case of a validation error.
     * 
     * @param template
     *            the template to be validated
     * @param outMessages
     *            the validation messages
     * @return true if the template is valid; false otherwise
     */
    boolean validate(ISpatialObjectTemplate template, List<String> outMessages);
}
