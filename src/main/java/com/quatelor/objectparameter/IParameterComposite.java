package com.quatelor.objectparameter;

import java.util.Collection;

/**
 * A parameter composite represents a collection of object parameters.
 */
public interface IParameterComposite extends IObjectParameter
{
    /**
     * Gets all values.
     * 
     * @return the collection of object parameters.
     */
    Collection<IObjectParameter> values();

}
