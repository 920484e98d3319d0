package com.quatelor.objectparameter;

/**
 * A typed parameter map.
 */
public interface ITypedParameterMap extends ITypedParameterComposite, IParameterMap
{

}
