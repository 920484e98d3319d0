package com.quatelor.objectparameter;

import java.util.List;

/**
 * An object parameter for string values.
 */
public interface IStringParameter extends IObjectParameter
{
    /**
     * @return the parameter value
     */
    String getValue();

    /**
     * Sets the parameter value
     *
     * @param value
     *            the value
     */
    void setValue(String value);

    /**
     * Check if this param contains a valid value
     * 
     * @return true if valid, otherwise false
     */
    boolean hasValue();

    /**
     * Gets the minimum string length
     * 
     * @return the minimum string length
     */
    Integer getMinLength();

    /**
     * Gets the maximum string length. Can be <code>null</code> if no maximum is configured.
     * 
     * @return the maximum string length
     */
    Integer getMaxLength();

    /**
     * Gets the default value. If no default value is configured <code>null</code> will be returned.
     * 
     * @return the default value
     */
    String getDefault();

    /**
     * Validates the object parameter
     * 
     * @param value
     *            the value to be validated
     * @return true if the value is valid; false otherwise
     */
    boolean validate(String value);

    /**
     * Validates the object parameter and creates messages in case of a validation error.
     * 
     * @param value
     *            the value to be validated
     * @param outMessages
     *            the validation messages
     * @return true if the value is valid; false otherwise
     */
    boolean validate(String value, List<String> outMessages);
}
