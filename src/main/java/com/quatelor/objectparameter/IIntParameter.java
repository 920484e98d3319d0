package com.quatelor.objectparameter;

import java.util.List;

/**
 * Object parameter for integers
 */
public interface IIntParameter extends IObjectParameter
{
    /**
     * Gets the current value of the parameter
     * 
     * @return the current value
     */
    int getValue();

    /**
     * Sets the value of the parameter
     * 
     * @param value
     *            the value to be set
     */
    void setValue(int value);

    /**
     * Check if the parameter contains a valid value.
     * 
     * @return true if the parameter contains a valid value, false otherwise
     */
    boolean hasValue();

    /**
     * Gets the minimum value of the parameter; <code>null</code> in case of there is no minimum.
     * 
     * @return the minimum value or <code>null</code> in case of there is no minimum
     */
    Integer getMin();

    /**
     * Gets the maximum value of the parameter; <code>null</code> in case of there is no maximum.
     * 
     * @return the maximum value or <code>null</code> in case of there is no maximum.
     */
    Integer getMax();

    /**
     * Gets the unit of the parameter
     * 
     * @return the unit of the parameter
     */
    String getUnit();

    /**
     * Gets the default value of the parameter
     * 
     * @return the default value
     */
    Integer getDefault();

    /**
     * Validates the value of the parameter
     * 
     * @param value
     *            the value to be validated
     * @return true if the value is valid, false otherwise
     */
    boolean validate(int value);

    /**
     * Validates the value of the parameter and creates messages in case of a validation error.
     * 
     * @param value
     *            the value to be validated
     * @param outMessages
     *            the validation messages
     * @return true if the value is valid, false otherwise
     */
    boolean validate(int value, List<String> outMessages);
}
