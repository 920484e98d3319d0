package com.quatelor.objectparameter;

/**
 * The base interface for an object parameter.
 */
public interface IObjectParameter
{
    /**
     * Gets the name of the IObjectParameter. Can be <code>null</code>.
     * 
     * @return the name
     */
    String getName();

    /**
     * Gets the description of the parameter. Can be <code>null</code>.
     * 
     * @return the description
     */
    String getDescription();

    /**
     * Gets the interface ID of the parameter. Can be <code>null</code>.
     * 
     * @return the interface id
     */
    String getInterfaceSchemaId();

    /**
     * Gets the root schema id of this parameter hierarchy.
     * 
     * @return the id
     */
    String getRootSchemaId();

    /**
     * Check if the parameter is valid
     * 
     * @return true if valid, false otherwise
     */
    boolean isValid();

    /**
     * Gets the comment
     * 
     * @return the comment
     */
    String getComment();

    /**
     * Sets the comment
     * 
     * @param comment
     *            the comment
     */
    void setComment(String comment);

    /**
     * Accepts a visitor by invoking the visitor's method corresponding to this object parameter.
     * 
     * @param visitor
     *            the visitor
     * @return the result of the visitor method
     */
    <T> T accept(IObjectParameterVisitor<T> visitor);
}
