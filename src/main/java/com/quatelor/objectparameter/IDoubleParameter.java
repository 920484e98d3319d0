package com.quatelor.objectparameter;

import java.util.List;

/**
 * Object parameter for double-precision values.
 */
public interface IDoubleParameter extends IObjectParameter
{
    /**
     * Gets the currently set value
     * 
     * @return the value
     */
    double getValue();

    /**
     * Sets the value
     * 
     * @param value
     *            the value
     */
    void setValue(double value);

    /**
     * Check if the parameter contains a value or not.
     * 
     * @return true if the parameter has a valid value; false otherwise
     */
    boolean hasValue();

    /**
     * Gets the minimum value
     * 
     * @return the minimum value
     */
    Double getMin();

    /**
     * Gets the maximum value
     * 
     * @return the maximum value
     */
    Double getMax();

    /**
     * Gets the unit of the parameter
     * 
     * @return the unit
     */
    String getUnit();

    /**
     * Gets the default value of the parameter
     * 
     * @return the default value
     */
    Double getDefault();

    /**
     * Validates the object parameter
     * 
     * @param value
     *            the value to be validated
     * @return true if the value is valid; false otherwise
     */
    boolean validate(double value);

    /**
     * Validates the object parameter and creates messages in case of a validation error.
     * 
     * @param value
     *            the value to be validated
     * @param outMessages
     *            the validation messages
     * @return true if the value is valid; false otherwise
     */
    boolean validate(double value, List<String> outMessages);
}
