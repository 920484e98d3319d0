package com.quatelor.geometry.internal;

import com.quatelor.geometry.ObjectEventProvider;
import com.quatelor.geometry.SpatialObject;
import com.quatelor.objectparameter.IObjectParameters;

/** Factory for util and geometry classes which cannot be implemented in the geometry/util API. */
public abstract class GeometryImplFactory
{
    /** Full classname of the implementation of this factory. */
    private static final String GEOMETRY_IMPL_FACTORY_CLASS_NAME = "com.quatelor.geometry.internal.GeometryImplFactoryImpl";

    /** Singleton. */
    private static GeometryImplFactory _instance;

    /**
     * Gets the implementation of this singleton factory, loading it on first use.
     *
     * @return the instance
     */
    public static synchronized GeometryImplFactory getInstance()
    {
        if (_instance == null)
        {
            getFactoryFromClasspath();
        }
        return _instance;
    }

    /**
     * Loads the factory implementation from the classpath and stores it as the singleton.
     */
    private static synchronized void getFactoryFromClasspath()
    {
        try
        {
            _instance = (GeometryImplFactory) Class.forName(GEOMETRY_IMPL_FACTORY_CLASS_NAME).newInstance();
        }
        catch (ClassNotFoundException | InstantiationException | IllegalAccessException e)
        {
            throw new IllegalStateException("Please add 'com.quatelor.common.api.impl' bundle to your runtime environment (could not get GeometryImplFactory from classpath)", e);
        }
    }

    public abstract ObjectEventProvider createObjectEventProvider(SpatialObject object);

    /**
     * Creates an implementation class for the IObjectParameters interface.
     *
     * @param object the object which shall be wrapped
     * @return the IObjectParameters implementation
     */
    public abstract IObjectParameters createObjectParameterContainer(SpatialObject object);
}
