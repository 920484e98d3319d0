package com.quatelor.objectparameters;

/**
 * A simple map of {@link IObjectParameter} objects. Provides only read access to the list of entries
 * 
 * @see com.quatelor.objectparameters.IBasicParameterMap
 */
public interface IParameterMap extends IBasicParameterMap
{}
