package com.quatelor.objectparameter;

import com.quatelor.geometry.SpatialObject;

import java.util.Collection;
import java.util.List;

/**
 * Object parameter for parameterization of a {@link SpatialObject}.
 */
public interface ISpatialObjectParameter extends IObjectParameter
{
    /**
     * Gets the {@link SpatialObject}
     * 
     * @return the {@link SpatialObject}
     */
    SpatialObject getObject();

    /**
     * Gets the required capabilities of this object
     * 
     * @return the required capabilities
     */
    Collection<String> getRequiredCapabilities();

    /**
     * Sets the given {@link SpatialObject}
     * 
     * @param object
     *            the {@link SpatialObject}
     */
    void setObject(SpatialObject object);

    /**
     * Checks if the {@link SpatialObject} is set
     * 
     * @return true if the {@link SpatialObject} is set; false otherwise
     */
    boolean hasObject();

    /**
     * Validates the given {@link SpatialObject}
     * 
     * @param geometricObject
     *            the {@link SpatialObject}
     * @return true if the object is valid; false otherwise
     */
    boolean validate(SpatialObject geometricObject);

    /**
     * Validates the given {@link SpatialObject} and creates messages in case of a validation error.
     * 
     * @param object
     *            the {@link SpatialObject}
     * @param outMessages
     *            the validation messages
     * @return true if the object is valid; false otherwise
     */
    boolean validate(SpatialObject object, List<String> outMessages);
}
