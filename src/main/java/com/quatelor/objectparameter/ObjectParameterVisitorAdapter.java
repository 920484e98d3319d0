package com.quatelor.objectparameter;

/**
 * A visitor adapter with visitation methods for: <br>
 * <br>
 * <li>boolean parameters;</li>
 * <li>double parameters;</li>
 * <li>int parameters;</li>
 * <li>string parameters;</li>
 * <li>enum parameters;</li>
 * <li>object frame parameters;</li>
 * <li>geometric object parameters;</li>
 * <li>geometric object template parameters;</li>
 * <li>map parameters;</li>
 * <li>structure parameters;</li>
 * <li>list parameters;</li> <br>
 * <br>
 * The visitation methods delegate to {@link #defaultVisit(IObjectParameter)}
 */
public abstract class ObjectParameterVisitorAdapter<T> implements IObjectParameterVisitor<T>
{
    @Override
    public T visit(IBooleanParameter booleanParameter)
    {
        return defaultVisit(booleanParameter);
    }

    @Override
    public T visit(IDoubleParameter doubleParameter)
    {
        return defaultVisit(doubleParameter);
    }

    @Override
    public T visit(IIntParameter intParameter)
    {
        return defaultVisit(intParameter);
    }

    @Override
    public T visit(IStringParameter stringParameter)
    {
        return defaultVisit(stringParameter);
    }

    @Override
    public T visit(IEnumParameter enumParameter)
    {
        return defaultVisit(enumParameter);
    }

    @Override
    public T visit(IObjectFrameParameter objectFrameParameter)
    {
        return defaultVisit(objectFrameParameter);
    }

    @Override
    public T visit(IParameterStructure parameterStructure)
    {
        return defaultVisit(parameterStructure);
    }

    @Override
    public T visit(ITypedParameterMap typedParameterMap)
    {
        return defaultVisit(typedParameterMap);
    }

    @Override
    public T visit(IParameterList parameterList)
    {
        return defaultVisit(parameterList);
    }

    @Override
    public T visit(ISpatialObjectParameter spatialObjectParameter)
    {
        return defaultVisit(spatialObjectParameter);
    }

    @Override
    public T visit(ISpatialObjectTemplateParameter templateParameter)
    {
        return defaultVisit(templateParameter);
    }

    /**
     * Default action for non overwritten methods.
     * 
     * @param commandParameter
     *            the visited parameter
     * @return {@code null}
     */
    public T defaultVisit(IObjectParameter commandParameter)
    {
        return null;
    }
}
