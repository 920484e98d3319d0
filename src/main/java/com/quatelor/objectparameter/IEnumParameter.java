package com.quatelor.objectparameter;

import java.util.Collection;
import java.util.List;

/**
 * An object parameter with a set of String values.
 */
public interface IEnumParameter extends IObjectParameter
{
    /**
     * Gets the value of the parameter
     *
     * @return the value
     */
    String getValue();

    /**
     * Sets the value of the parameter
     * 
     * @param value
     *            the value
     */
    void setValue(String value);

    /**
     * Check if the parameter contains a valid value or not
     * 
     * @return true if the parameter contains a valid value; false otherwise
     */
    boolean hasValue();

    /**
     * Gets the possible values of the parameter
     * 
     * @return the possible values
     */
    Collection<String> getPossibleValues();

    /**
     * Gets the default value of the parameter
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
