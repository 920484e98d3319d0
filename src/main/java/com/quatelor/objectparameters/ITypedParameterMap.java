package com.quatelor.objectparameters;

/**
 * Combined interface defining a parameter map with limits on the amount and type of stored items.
 *
 * @see com.quatelor.objectparameters.IBasicParameterMap
 * @see com.quatelor.objectparameters.ITypedParameterComposite
 */
public interface ITypedParameterMap extends ITypedParameterComposite, IBasicParameterMap
{}
