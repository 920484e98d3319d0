package com.quatelor.objectparameter;

/**
 * A visitor for parameter. This interface is used to implement the visitor-pattern.
 */
public interface IObjectParameterVisitor<T>
{
    /**
     * Visits a boolean parameter
     * 
     * @param booleanParameter
     *            the boolean parameter to visit
     * @return the result
     */
    T visit(IBooleanParameter booleanParameter);

    /**
     * Visits a double parameter
     * 
     * @param doubleParameter
     *            the double parameter to visit
     * @return the result
     */
    T visit(IDoubleParameter doubleParameter);

    /**
     * Visits an integer parameter
     * 
     * @param intParameter
     *            the integer parameter to visit
     * @return the result
     */
    T visit(IIntParameter intParameter);

    /**
     * Visits a string parameter
     * 
     * @param stringParameter
     *            the string parameter to visit
     * @return the result
     */
    T visit(IStringParameter stringParameter);

    /**
     * Visits an enum parameter
     * 
     * @param enumParameter
     *            the enum parameter to visit
     * @return the result
     */
    T visit(IEnumParameter enumParameter);

    /**
     * Visits a parameter structure
     * 
     * @param parameterStructure
     *            the structure parameter to visit
     * @return the result
     */
    T visit(IParameterStructure parameterStructure);

    /**
     * Visits a typed parameter map
     * 
     * @param typedParameterMap
     *            the typed parameter map to visit
     * @return the result
     */
    T visit(ITypedParameterMap typedParameterMap);

    /**
     * Visits a parameter list
     * 
     * @param parameterList
     *            the parameter list to visit
     * @return the result
     */
    T visit(IParameterList parameterList);

    /**
     * Visits a geometry object (spatial object) parameter
     * 
     * @param spatialObjectParameter
     *            the spatial object parameter to visit
     * @return the result
     */
    T visit(ISpatialObjectParameter spatialObjectParameter);

    /**
     * Visits an object frame parameter
     * 
     * @param objectFrameParameter
     *            the object frame parameter to visit
     * @return the result
     */
    T visit(IObjectFrameParameter objectFrameParameter);
    
    /**
     * Visits a spatial object template parameter
     * 
     * @param templateParameter the spatial object template parameter to visit
     * @return the result
     */
    T visit(ISpatialObjectTemplateParameter templateParameter);
}
