package com.quatelor.geometry;

import com.quatelor.capabilities.IExtendedCapabilityContainer;
import com.quatelor.geometry.connections.IFrameConnection;
import com.quatelor.geometry.connections.QueryConnectionProxy;

/**
 * Represents an object with a serial mechanic kinematics.
 */
public class SerialKinematics extends SpatialObject
{

    /**
     * Name of the flange frame.
     */
    public static final String FLANGE_FRAME_NAME = "Flange";

    /**
     * Constructor
     * 
     * @param name of the serial kinematics
     */
    public SerialKinematics(String name)
    {
        super(name, false);

        getCapability(IExtendedCapabilityContainer.class).addCapability(SerialKinematics.class, this);
    }

    /**
     * Get the flange of this serial kinematics
     * 
     * @return the flange
     */
    public ObjectFrame getFlange()
    {
        // the flange is identified by its name
        ObjectFrame flangeFrame = getRootFrame().tryGetChild(FLANGE_FRAME_NAME);
        if (flangeFrame == null)
        {
            throw new IllegalStateException("No frame '" + FLANGE_FRAME_NAME + "' found");
        }
        return flangeFrame;
    }

    /**
     * Creates a new frame with the name {@code name} and parent {@code parent}. If the parent is the
     * root frame and the new frame has the flange name, the frame gets a query connection and
     * becomes the {@link #setDefaultAttachmentFrameForChildren(ObjectFrame) default attachment
     * frame} for children.
     */
    @Override
    public ObjectFrame createFrame(String name, ObjectFrame parent, IFrameConnection parentConnection)
    {
        if (parent == getRootFrame() && FLANGE_FRAME_NAME.equals(name))
        {
            ObjectFrame flangeFrame = super.createFrame(name, parent, new QueryConnectionProxy(this));
            setDefaultAttachmentFrameForChildren(flangeFrame);
            return flangeFrame;
        }

        return super.createFrame(name, parent, parentConnection);
    }

}
