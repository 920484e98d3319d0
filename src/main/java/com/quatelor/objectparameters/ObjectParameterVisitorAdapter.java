package com.quatelor.objectparameters;

/**
 * The adapter for {@link IObjectParameterVisitor} interface which implements all methods. A subclass just needs to
 * override the visit methods of the constructs which it is interested in.
 *
 * @param <T>
 *          the generic type is the response type of the visit methods of the {@link IObjectParameterVisitor interface}.
 */
public abstract class ObjectParameterVisitorAdapter<T> implements IObjectParameterVisitor<T>
{
  @Override
  public T visit(final IBooleanParameter booleanParameter)
  {
    return defaultVisit(booleanParameter);
  }


  @Override
  public T visit(final IDoubleParameter doubleParameter)
  {
    return defaultVisit(doubleParameter);
  }


  @Override
  public T visit(final IIntParameter intParameter)
  {
    return defaultVisit(intParameter);
  }


  @Override
  public T visit(final IStringParameter stringParameter)
  {
    return defaultVisit(stringParameter);
  }


  @Override
  public T visit(final IEnumParameter enumParameter)
  {
    return defaultVisit(enumParameter);
  }


  @Override
  public T visit(final IObjectFrameParameter objectFrameParameter)
  {
    return defaultVisit(objectFrameParameter);
  }


  @Override
  public T visit(final IParameterMap parameterMap)
  {
    return defaultVisit(parameterMap);
  }


  @Override
  public T visit(final IParameterStructure parameterStructure)
  {
    return defaultVisit(parameterStructure);
  }


  @Override
  public T visit(final ITypedParameterMap typedParameterMap)
  {
    return defaultVisit(typedParameterMap);
  }


  @Override
  public T visit(final IParameterList parameterList)
  {
    return defaultVisit(parameterList);
  }


  @Override
  public T visit(final ISpatialObjectParameter spatialObjectParameter)
  {
    return defaultVisit(spatialObjectParameter);
  }


  @Override
  public T visit(ISpatialObjectTemplateParameter templateParameter)
  {
    return defaultVisit(templateParameter);
  }


  @Override
  public T visit(IIoDefinitionParameter definitionParameter)
  {
    return defaultVisit(definitionParameter);
  }


  /**
   * The default method implementation which will be called if no matching is found.
   * 
   * @param iObjectParameter
   *          the object parameter which has been visited
   * @return the default return type when no match was found
   */
  public T defaultVisit(final IObjectParameter iObjectParameter)
  {
    return null;
  }
}
