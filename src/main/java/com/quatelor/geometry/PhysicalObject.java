/*
 * Gives a spatial object a replaceable LoadData and a default motion frame that every move and
 * moveAsync call is forwarded to. The constructor points that frame at the root frame and
 * registers the object as a capability under two types. setLoadData passes ownership of a LoadData
 * from the old instance to the new one, so the old one stops firing events for this object.
 * removeFrame resets the motion frame to the root frame when it lies in the removed subtree.
 */
package com.quatelor.geometry;

import com.quatelor.capabilities.IExtendedCapabilityContainer;
import com.quatelor.geometry.events.ObjectPropertyEvent;
import com.quatelor.motion.IMotion;
import com.quatelor.motion.IMotionContainer;
import com.quatelor.motion.IMotionContainerListener;
import com.quatelor.motion.IMovableObject;

import java.util.Collection;

/**
 * Represents an object which may have load data.
 */
public class PhysicalObject extends SpatialObject implements IMovableObject
{

    /**
     * Holds a frame owned by this object, checked in setDefaultMotionFrame, and never null once
     * the constructor has finished.
     */
    private ObjectFrame _defaultMotionFrame;
    private LoadData _loadData = new LoadData();

    /**
     * Constructor.
     * 
     * @param name of the {@link PhysicalObject}
     */
    public PhysicalObject(String name)
    {
        this(name, true);
    }

    /**
     * creates a new {@link PhysicalObject} with the name {@code name}
     * 
     * @param name of the {@link PhysicalObject}
     * @param isTransient whether this {@link PhysicalObject} is transient
     */
    public PhysicalObject(String name, boolean isTransient)
    {
        super(name, isTransient);

        // This runs after the super constructor, which creates the root frame, because the
        // ownership check in setDefaultMotionFrame needs that frame.
        setDefaultMotionFrame(getRootFrame());
        // Registering under both class keys lets a capability lookup by PhysicalObject or by
        // IMovableObject return this instance.
        getCapability(IExtendedCapabilityContainer.class).addCapability(PhysicalObject.class, this);
        getCapability(IExtendedCapabilityContainer.class).addCapability(IMovableObject.class, this);
    }

    /**
     * Returns the data describing the load.
     * 
     * @return the data describing the load.
     */
    public synchronized LoadData getLoadData()
    {
        return _loadData;
    }

    /**
     * Sets the load data to the physical object.
     * 
     * @param load to be set within the {@link PhysicalObject}
     */
    public synchronized void setLoadData(LoadData load)
    {
        if (_loadData == load)
        {
            return;
        }

        if (_loadData != null)
        {
            // The old load is released first, so it stops firing events for this object and can be
            // handed to another owner.
            _loadData.setOwner(null);
        }

        _loadData = load;

        if (_loadData != null)
        {
            // setOwner throws IllegalStateException if the new load already belongs to another
            // object.
            _loadData.setOwner(this);
        }

        // This fires even when the new load is null, and the event then carries null.
        getEventProviderInternal().firePropertyChanged(new ObjectPropertyEvent(this, "LoadData", _loadData));
    }

    @Override
    public void removeFrame(ObjectFrame frame)
    {
        if (frame == null)
        {
            throw new IllegalArgumentException("frame is null");
        }

        // The subtree is collected before super.removeFrame runs, so the frames being removed are
        // still reachable here.
        Collection<ObjectFrame> framesToDelete = frame.getAllChildren();
        framesToDelete.add(frame);
        super.removeFrame(frame);
        // If the motion frame was a grandchild of the removed frame, it is found in framesToDelete
        // and falls back to the root frame.
        if (framesToDelete.contains(getDefaultMotionFrame()))
        {
            setDefaultMotionFrame(getRootFrame());
        }
    }

    @Override
    public synchronized ObjectFrame getDefaultMotionFrame()
    {
        return _defaultMotionFrame;
    }

    @Override
    public final synchronized void setDefaultMotionFrame(ObjectFrame defaultMotionFrame)
    {
        // Passing the current frame returns before any checks or events, so repeating a call is a
        // no-op.
        if (getDefaultMotionFrame() == defaultMotionFrame)
        {
            return;
        }

        if (defaultMotionFrame == null)
        {
            throw new IllegalArgumentException("defaultMotionFrame is null");
        }

        if (defaultMotionFrame.getOwner() != this)
        {
            throw new IllegalArgumentException(
                    "only a frame belonging to this object can be it's defaultMotionFrame");
        }

        this._defaultMotionFrame = defaultMotionFrame;

        getEventProviderInternal().firePropertyChanged(
                new ObjectPropertyEvent(this, "DefaultMotionFrame", getDefaultMotionFrame()));
    }

    @Override
    public IMotionContainer move(IMotion motion)
    {
        return getDefaultMotionFrame().move(motion);
    }

    @Override
    public IMotionContainer move(IMotion motion, IMotionContainerListener listener)
    {
        return getDefaultMotionFrame().move(motion, listener);
    }

    @Override
    public IMotionContainer moveAsync(IMotion motion)
    {
        return getDefaultMotionFrame().moveAsync(motion);
    }

    @Override
    public IMotionContainer moveAsync(IMotion motion, IMotionContainerListener listener)
    {
        return getDefaultMotionFrame().moveAsync(motion, listener);
    }

}
