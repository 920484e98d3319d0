package com.quatelor.objectparameter;

/**
 * Composite parameter with min and max elements and element type.
 */
public interface ITypedParameterComposite extends IParameterComposite
{
    /**
     * Gets the minimum number of elements. Can be {@code null}.
     * 
     * @return the minimum number of elements
     */
    Integer getMinElements();

    /**
     * Gets the maximum number of elements. Can be {@code null}.
     * 
     * @return the maximum number of elements
     */
    Integer getMaxElements();

    /**
     * Gets the static element type of this parameter. This type can differ from the actual type of the
     * {@link #values()}, because an element can be a subtype of {@code #getElementType()}
     * 
     * @return the static element type
     */
    Class<? extends IObjectParameter> getElementType();
}
