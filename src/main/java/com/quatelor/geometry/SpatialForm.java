/*
 * Keeps a form's owner object and reference frame and creates named local frames under that
 * reference frame. The ownership check on the reference frame only applies once an owner is set,
 * so the owner should be set first.
 */
package com.quatelor.geometry;

import com.quatelor.geometry.connections.IFrameConnection;

public class SpatialForm {

    private SpatialObject _ownerObject;
    private Frame _referenceFrame;

    /**
     * Returns the reference frame.
     * 
     * @return the reference frame.
     */
    public Frame getReferenceFrame() {
        return _referenceFrame;
    }

    /**
     * Sets the reference frame.
     * 
     * @param referenceFrame
     *            the reference frame.
     */
    public void setReferenceFrame(Frame referenceFrame) {
        // Only an ObjectFrame is checked; other frame kinds, null, or any frame set before the
        // owner are accepted without a check.
        if (_ownerObject != null) {
            if (referenceFrame instanceof ObjectFrame) {
                if (_ownerObject != ((ObjectFrame) referenceFrame).getOwner()) {
                    throw new IllegalArgumentException("frame belongs to another owner object");
                }
            }
        }
        this._referenceFrame = referenceFrame;

    }

    protected LocalFrame createFrame(String name, IFrameConnection parentConnection) {
        // A reference frame must be set before frames can be created.
        if (_referenceFrame == null) {
            throw new IllegalStateException("form does not have a reference frame");
        }

        LocalFrame newFrame = new LocalFrame(_referenceFrame, parentConnection);
        newFrame.setName(name);
        return newFrame;
    }

    protected SpatialObject getOwnerObject() {
        return _ownerObject;
    }

    /**
     * Setting an owner does not recheck a reference frame that was set earlier.
     */
    protected void setOwnerObject(SpatialObject ownerObject) {
        _ownerObject = ownerObject;
    }

}
