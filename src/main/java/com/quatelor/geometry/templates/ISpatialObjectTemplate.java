package com.quatelor.geometry.templates;

import com.quatelor.exceptions.TemplateException;
import com.quatelor.geometry.SpatialObject;

/**
 * Interface for geometric object templates
 */
public interface ISpatialObjectTemplate
{
    /**
     * Returns the name of the template
     * 
     * @return the name of the template
     */
    String getName();

    /**
     * Creates a new instance of type {@link SpatialObject} of this template
     * 
     * @return an instance of type {@link SpatialObject} of this template
     * @throws TemplateException
     *             if an exception occurs during instantiation
     */
    SpatialObject createInstance() throws TemplateException;

    /**
     * Creates a new instance of the given type of this template
     * 
     * @param type
     *            the type of the instance
     * @return an instance of the desired type {@code type} of this template
     * @throws TemplateException
     *             if an exception occurs during instantiation
     */
    <T extends SpatialObject> T createInstance(Class<T> type)
            throws TemplateException;

    /**
     * Gets the instance class of this template
     * 
     * @return the instance class of this template
     * @throws TemplateException
     *             if an exception occurs
     */
    Class<? extends SpatialObject> getInstanceClass()
            throws TemplateException;
}
