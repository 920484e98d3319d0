/*
 * Models the global world as a spatial object with the fixed name "World", for which every
 * overridden operation, covering naming, tags, load data, forms, attaching, detaching and motion,
 * throws UnsupportedOperationException. Only the constructor and the members inherited without
 * override stay usable, so a World cannot be renamed, reconnected, loaded, shaped or moved through
 * these methods.
 */
package com.quatelor.geometry;

import com.quatelor.math.geometry.ITransformation;
import com.quatelor.motion.IMotion;
import com.quatelor.motion.IMotionContainer;
import com.quatelor.motion.IMotionContainerListener;

/**
 *         The global world object.
 */
public final class World extends SpatialObject
{

    /**
     * Passed once to the superclass constructor; since setName throws, this stays the object's
     * name for its whole life.
     */
    private static final String WORLD_NAME = "World";

    public World()
    {
        super(WORLD_NAME);
    }

    /**
     * unsupported
     */
    @Override
    public void setName(String name)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * unsupported
     */
    @Override
    public void setDefaultMotionFrame(ObjectFrame defaultMotionFrame)
    {
        throw new UnsupportedOperationException();

    }

    /**
     * unsupported
     */
    @Override
    public void setTag(String key, Object value)
    {
        throw new UnsupportedOperationException();

    }

    /**
     * unsupported
     */
    @Override
    public void setLoadData(LoadData load)
    {
        throw new UnsupportedOperationException();

    }

    /**
     * unsupported
     */
    @Override
    public synchronized LoadData getLoadData()
    {
        // Throws instead of returning null, so SpatialObjectUtils.calculateLoadData, which calls
        // getLoadData before its null check, lets this exception escape when a World is among the
        // objects being combined.
        throw new UnsupportedOperationException();
    }

    /**
     * unsupported
     */
    @Override
    public void attachTo(ObjectFrame target)
    {
        // All three attachTo overloads, attachWithCurrentPositionTo and detach throw, so no method
        // shown here changes the world's connection to a parent frame.
        throw new UnsupportedOperationException();
    }

    /**
     * unsupported
     */
    @Override
    public void attachTo(ObjectFrame target, ITransformation rootDelta)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * unsupported
     */
    @Override
    public void attachTo(ObjectFrame target, Frame matchPosition)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * unsupported
     */
    @Override
    public void attachWithCurrentPositionTo(ObjectFrame target)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * unsupported
     */
    @Override
    public void detach()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * unsupported
     */
    @Override
    public void setForm(SpatialForm form, ObjectFrame atFrame)
    {
        // setForm, removeForm and getForm all throw, so the world never reports a form, not even
        // null.
        throw new UnsupportedOperationException();
    }

    /**
     * unsupported
     */
    @Override
    public void removeForm()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * unsupported
     */
    @Override
    public SpatialForm getForm()
    {
        throw new UnsupportedOperationException();
    }
    
    /**
     * unsupported
     */
    @Override
    public IMotionContainer move(IMotion motion)
    {
        // Each of the four move and moveAsync variants throws before any motion container is
        // created, with or without a listener.
        throw new UnsupportedOperationException();
    }

    /**
     * unsupported
     */
    @Override
    public IMotionContainer moveAsync(IMotion motion)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * unsupported
     */
    @Override
    public IMotionContainer move(IMotion motion, IMotionContainerListener listener)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * unsupported
     */
    @Override
    public IMotionContainer moveAsync(IMotion motion, IMotionContainerListener listener)
    {
        throw new UnsupportedOperationException();
    }
}
