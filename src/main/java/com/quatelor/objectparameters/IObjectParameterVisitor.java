package com.quatelor.objectparameters;

/**
 * Visitor interface for the {@link IObjectParameter} hierarchy. The visitor implements the visit method for parameters
 * of different types.
 *
 * @param <T>
 *          the generic type is the response type of the visit-methods.
 */
public interface IObjectParameterVisitor<T>
{
  /**
   * Visits a {@link IBooleanParameter}.
   *
   * @param booleanParameter
   *          the boolean parameter which has been visited
   * @return the return type of the visitor
   */
  T visit(IBooleanParameter booleanParameter);


  /**
   * Visits a {@link IDoubleParameter}.
   *
   * @param doubleParameter
   *          the double parameter which has been visited
   * @return the return type of the visitor
   */
  T visit(IDoubleParameter doubleParameter);


  /**
   * Visits a {@link IIntParameter}.
   *
   * @param intParameter
   *          the integer parameter which has been visited
   * @return the return type of the visitor
   */
  T visit(IIntParameter intParameter);


  /**
   * Visits a {@link IStringParameter}.
   *
   * @param stringParameter
   *          the string parameter which has been visited
   * @return the return type of the visitor
   */
  T visit(IStringParameter stringParameter);


  /**
   * Visits a {@link IEnumParameter}.
   *
   * @param enumParameter
   *          the enumeration parameter which has been visited
   * @return the return type of the visitor
   */
  T visit(IEnumParameter enumParameter);


  /**
   * Visits a {@link IParameterMap}.
   *
   * @param parameterMap
   *          the parameter map which has been visited
   * @return the return type of the visitor
   */
  T visit(IParameterMap parameterMap);


  /**
   * Visits an {@link IParameterStructure}.
   *
   * @param parameterStructure
   *          the parameter structure which has been visited
   * @return the return type of the visitor
   */
  T visit(IParameterStructure parameterStructure);


  /**
   * Visits an {@link ITypedParameterMap}.
   *
   * @param typedParameterMap
   *          the typed parameter map which has been visited
   * @return the return type of the visitor
   */
  T visit(ITypedParameterMap typedParameterMap);


  /**
   * Visits an {@link IParameterList}.
   *
   * @param parameterList
   *          the parameter list which has been visited
   * @return the return type of the visitor
   */
  T visit(IParameterList parameterList);


  /**
   * Visits a {@link ISpatialObjectParameter}.
   *
   * @param spatialObjectParameter
   *          the spatial object parameter which has been visited
   * @return the return type of the visitor
   */
  T visit(ISpatialObjectParameter spatialObjectParameter);


  /**
   * Visits a {@link IObjectFrameParameter}.
   *
   * @param objectFrameParameter
   *          the object frame parameter which has been visited
   * @return the return type of the visitor
   */
  T visit(IObjectFrameParameter objectFrameParameter);


  /**
   * Visits a {@link ISpatialObjectTemplateParameter}.
   *
   * @param templateParameter
   *          the template parameter which has been visited
   * @return the return type of the visitor
   */
  T visit(ISpatialObjectTemplateParameter templateParameter);


  /**
   * Visits a {@link IIoDefinitionParameter}.
   *
   * @param definitionParameter
   *          the IO definition parameter which has been visited
   * @return the return type of the visitor
   */
  T visit(IIoDefinitionParameter definitionParameter);
}
