package com.quatelor.objectparameter;

/**
 * A Boolean-valued object parameter.
 */
public interface IBooleanParameter extends IObjectParameter
{
    /**
     * Gets the current value
     *
     * @return the current value
     */
    boolean getValue();

    /**
     * Sets the value
     * 
     * @param bool
     *            the value
     */
    void setValue(boolean bool);

    /**
     * Check if the parameter has a value or not
     * 
     * @return true if the parameter has a value, false otherwise
     */
    boolean hasValue();

    /**
     * Gets the default value
     * 
     * @return the default value
     */
    Boolean getDefault();
}
