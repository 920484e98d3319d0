package com.quatelor.geometry;

import com.quatelor.geometry.connections.IFrameConnection;
import com.quatelor.geometry.connections.StaticConnection;
import com.quatelor.math.geometry.ITransformation;

/**
 * A LocalFrame is a configurable Frame which can be integrated into a frame tree.
 * <p>
 * LocalFrame provides methods to connect a frame to another parent frame.
 * <p>
 * This class can be used by the programmer to modify frames in the tree during runtime.
 */
public class LocalFrame extends Frame {

    /**
     * Creates an unnamed LocalFrame at the current pose of {@code orig}, statically connected
     * to {@code newParent}.
     */
    public static LocalFrame copyOf(final Frame orig, final Frame newParent) {
        final ITransformation trafo = newParent.calculateTransformationTo(orig);
        LocalFrame frame = new LocalFrame();
        frame.connectToParent(newParent, StaticConnection.of(trafo));
        return frame;
    }

    /**
     * Creates a disconnected LocalFrame.
     * <br>
     * The constructed frame will be a disconnected LocalFrame, use
     * {@link LocalFrame#connectToParent(Frame, ITransformation)} to specify a parent frame.
     */
    public LocalFrame() {
        super();
    }

    /**
     * Creates a disconnected LocalFrame with the given name.
     * <br>
     * The constructed frame will be a disconnected LocalFrame, use
     * {@link LocalFrame#connectToParent(Frame, ITransformation)} to specify a parent frame.
     *
     * @param name
     *            the name of this Frame
     */
    public LocalFrame(final String name) {
        super(name);
    }

    /**
     * Create a simple LocalFrame with always the same transformation behavior with respect to its
     * parent.
     *
     * @param parent
     *            the parent frame
     * @param trafoFromParent
     *            the static transformation from parent frame to this new frame
     */
    public LocalFrame(final Frame parent, final ITransformation trafoFromParent) {
        super(parent, StaticConnection.of(trafoFromParent));
    }

    /**
     * Create a simple LocalFrame with always the same transformation behavior with respect to its
     * parent.
     *
     * @param name
     *            the name of this Frame
     * @param parent
     *            the parent frame
     * @param trafoFromParent
     *            the static transformation from parent frame to this new frame
     */
    public LocalFrame(final String name, final Frame parent, final ITransformation trafoFromParent) {
        super(name, parent, StaticConnection.of(trafoFromParent));
    }

    /**
     * Create a LocalFrame which is connected to a parent frame with an arbitrary connection.
     * 
     * @param parent
     *            the parent frame of this frame
     * @param connection
     *            the connection between the parent frame and this frame
     */
    public LocalFrame(final Frame parent, final IFrameConnection connection) {
        super(parent, connection);
    }

    /**
     * Sets the name of the frame
     */
    @Override
    public void setName(final String name) {
        super.setName(name);
    }

    /**
     * Connects the frame with the given connection to the parent frame
     * <p>
     * When the frame is created with the default constructor LocalFrame(), then this method can be used
     * to define the parent and connection of this frame.
     * <p>
     * Otherwise this method can be used to define a new parent and connection for this frame
     *
     * @param parent
     *            the parent frame
     * @param connection
     *            the connection between the parent frame and this
     *            frame
     */
    @Override
    public void connectToParent(final Frame parent, final IFrameConnection connection) {
        super.connectToParent(parent, connection);
    }

    /**
     * Connects the frame with the static transformation to the parent frame
     * <p>
     * When the frame is created with the default constructor
     * {@link LocalFrame#LocalFrame()} then
     * this method can be used to define the parent and transformation of this frame.
     * <p>
     * Otherwise this method can be used to define a new parent and transformation for this frame
     *
     * @param parent
     *            the parent frame
     * @param trafoFromParent
     *            the transformation relative to the given parent frame
     */
    public void connectToParent(final Frame parent, final ITransformation trafoFromParent) {
        StaticConnection connection = StaticConnection.of(trafoFromParent);
        super.connectToParent(parent, connection);
    }

    /**
     * Sets the transformation to parent frame
     * <p>
     * The parent frame is not changed by this method.
     * <p>
     * 
     * @param transformation
     *            the transformation to be set
     * 
     * @throws IllegalStateException
     *             if the current connection to the parent frame is not static
     */
    @Override
    public void setTransformationFromParent(final ITransformation transformation) {
        super.setTransformationFromParent(transformation);
    }

    /**
     * Disconnects this frame from the parent frame
     * <p>
     * This method does not change the name of the frame.
     * <p>
     * After calling this method, it is possible to connect this frame to another parent frame.
     */
    @Override
    public void disconnectFromParent() {
        super.disconnectFromParent();
    }
}
