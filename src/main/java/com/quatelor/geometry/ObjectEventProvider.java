package com.quatelor.geometry;

import com.quatelor.geometry.events.ObjectAttachEvent;
import com.quatelor.geometry.events.ObjectDetachEvent;
import com.quatelor.geometry.events.PropertyEvent;
import com.quatelor.geometry.events.TreeEvent;

/**
 * Represents an event provider for a object Node. Events are passed on to the
 * event provider of the parent object.
 */
public abstract class ObjectEventProvider implements IObjectEventProvider
{

    private final SpatialObject _owner;

    private ObjectEventProvider _parentProvider;

    /**
     * @param owner is the owner
     */
    public ObjectEventProvider(SpatialObject owner)
    {
        _owner = owner;

        SpatialObject parent = _owner.getParentObject();
        if (parent != null)
        {
            _parentProvider = parent.getEventProviderInternal();
        }

    }

    @Override
    public void firePropertyChanged(PropertyEvent evt)
    {
        fireTreeChanged(evt);
    }

    void fireTreeChanged(TreeEvent evt)
    {
        callListeners(evt);

        if (evt instanceof ObjectAttachEvent && evt.getSpatialObject() == _owner)
        {
            // This object was attached; remember the event provider of the new parent
            SpatialObject parent = _owner.getParentObject();
            if (parent != null)
            {
                _parentProvider = parent.getEventProviderInternal();
            }
        }

        if (_parentProvider != null)
        {
            _parentProvider.fireTreeChanged(evt);
        }

        if (evt instanceof ObjectDetachEvent && evt.getSpatialObject() == _owner)
        {
            // Our last operation after a detach event is to nil the reference to the parent event provider.
            _parentProvider = null;
        }
    }

    protected abstract void callListeners(TreeEvent evt);

}
