package com.quatelor.geometry;

import com.quatelor.geometry.connections.IFrameConnection;
import com.quatelor.geometry.events.ObjectConnectionEvent;
import com.quatelor.parameters.Attributes;
import com.quatelor.parameters.IAttributeContainer;

/**
 * A connection to a parent object
 */
public class ObjectConnection
{

    private ObjectFrame _childObjectFrame;

    private ObjectFrame _parentObjectFrame;

    private IFrameConnection _connectionFromParent;

    private final IAttributeContainer _attributes = new Attributes();

    private boolean _connectionActive = false;

    private SpatialObject _owner;

    /**
     * Constructor
     * 
     * @param childObjectFrame the frame of the child object
     * @param parentObjectFrame the frame of the parent object
     * @param connectionFromParent the connection from the parent frame to the child frame
     */
    ObjectConnection(ObjectFrame childObjectFrame, ObjectFrame parentObjectFrame, IFrameConnection connectionFromParent)
    {
        this._childObjectFrame = childObjectFrame;
        this._parentObjectFrame = parentObjectFrame;
        this._connectionFromParent = connectionFromParent;
        this._owner = childObjectFrame.getOwner();
    }

    /**
     * Returns the child object frame.
     * 
     * @return the child object frame
     */
    public ObjectFrame getChildObjectFrame()
    {
        return _childObjectFrame;
    }

    /**
     * Returns the parent object frame.
     * 
     * @return the parent object frame
     */
    public ObjectFrame getParentObjectFrame()
    {
        return _parentObjectFrame;
    }

    /**
     * Returns the {@link IFrameConnection}.
     * 
     * @return the {@link IFrameConnection}
     */
    public IFrameConnection getConnectionFromParentObject()
    {
        return _connectionFromParent;
    }

    /**
     * Sets the {@link IFrameConnection}.
     * 
     * @param connection the {@link IFrameConnection} to be set
     */
    public void setConnectionFromParentObject(IFrameConnection connection)
    {
        if (connection == null)
        {
            throw new IllegalArgumentException("connection is null");
        }

        if (_connectionFromParent == connection)
        {
            return;
        }
        _connectionFromParent = connection;

        if (_connectionActive)
        {
            _owner.getEventProviderInternal()
                    .firePropertyChanged(new ObjectConnectionEvent(_owner, this));
        }
    }

    /**
     * Returns the container of attributes.
     * 
     * @return the container of attributes
     */
    public IAttributeContainer getAttributes()
    {
        return _attributes;
    }

    /**
     * Sets this connection from parent to child active.
     * 
     * @param isActive {@code true} to set the connection active
     */
    protected void setConnectionActive(boolean isActive)
    {
        this._connectionActive = isActive;
    }

    /**
     * Indicates if this connection from parent to this child is active.
     * 
     * @return {@code true} if active
     */
    protected boolean isConnectionActive()
    {
        return _connectionActive;
    }

}
