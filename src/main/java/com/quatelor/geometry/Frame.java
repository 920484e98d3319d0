package com.quatelor.geometry;

import com.quatelor.geometry.connections.IFrameConnection;
import com.quatelor.geometry.connections.ITransformationConnection;
import com.quatelor.geometry.connections.QueryType;
import com.quatelor.geometry.connections.StaticConnection;
import com.quatelor.math.geometry.AxisAngleRotation;
import com.quatelor.math.geometry.IRotation;
import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.Point3D;
import com.quatelor.math.geometry.Transformation;
import com.quatelor.math.geometry.Vector3D;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;

/**
 * Class each robot program needs to obtain geometric information.
 * <p>
 * A Frame may be attached to a parent Frame by using an IFrameConnection.
 * <br>
 * Robot programs can use the geometry tree of frames to evaluate transformations, poses and
 * translations between arbitrary Frames.
 * <p>
 * Each Frame can be connected to any other Frame only by exchanging the parent-connection of the Frame itself.
 * 
 * @see IFrameConnection
 * @see StaticConnection
 */
public abstract class Frame {

    private static final String LEGACY_REDUNDANCE_KEY = "legacy";

    private String _name;
    private Frame _parent;
    private IFrameConnection _parentConnection;
    private final AtomicReference<Map<String, IRedundancyCollection>> _redundancyData =
            new AtomicReference<>();

    Frame() {
        this(null, null, null);
    }

    Frame(final String name) {
        this(name, null, null);
    }

    Frame(final Frame parent, final IFrameConnection parentConnection) {
        this(null, parent, parentConnection);
    }

    Frame(final String name, final Frame parent, final IFrameConnection parentConnection) {
        this._name = name;
        connectToParent(parent, parentConnection);
    }

    /** Returns the name of this frame (may be null). */
    public String getName() {
        return _name;
    }

    /** Returns the parent frame (may be null). */
    public Frame getParent() {
        return _parent;
    }

    /** Returns the connection to the parentFrame */
    public IFrameConnection getConnectionFromParent() {
        return _parentConnection;
    }

    /**
     * Returns the transformation from the parent to this.<br>
     * Throws IllegalStateException if the frame is tree root ( {@code getParent() == null} ).
     * 
     */
    public Transformation getTransformationFromParent() {
        if (_parent == null) {
            throw new IllegalStateException(
                    new StringBuilder().append("Can't get transformation from parent of the frame ")
                            .append(this).append(" because it has no parent").toString());
        }
        return _parent.calculateTransformationTo(this);
    }

    /**
     * Translate this frame by the specified vector.
     * 
     * @param delta
     *            vector defining the translational displacement
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(ITransformation)
     * @see #transform(Frame, ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     * 
     */
    public void translate(final Vector3D delta) {
        transform(this, Transformation.of(delta));
    }

    /**
     * Translate this frame by the given vector relative to the specified reference frame.
     * 
     * @param reference
     *            reference frame to defining the direction to translate
     * @param delta
     *            vector defining the translational displacement
     * @see #translate(Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(Frame, ITransformation)
     * @see #transform(ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     */
    public void translate(final Frame reference, final Vector3D delta) {
        transform(reference, Transformation.of(delta));
    }

    /**
     * Change frame's position to the target position, <b>without changing the current rotation</b>.<br>
     * 
     * <p>
     * <i>Example:</i>
     * <pre>
     * <code>
     * myFrame.translateTo(other);  // The position of myFrame equals the position of 
     * the "other"-frame, its rotation is kept.
     * </code>
     * </pre>
     *
     * @param target
     *            the frame to change the position to
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #rotateTo(Frame)
     * @see #transform(Frame, ITransformation)
     * @see #transform(ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     */
    public void translateTo(final Frame target) {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }

        ITransformationConnection parentConnection = checkTrafoChangeableByUser();
        Transformation trafo = _parent.calculateTransformationTo(target);
        ITransformation originalTrafo = parentConnection.getTransformationFromParent();
        setTransformationFromParent(trafo.withRotation(originalTrafo.getRotation()));
    }

    /**
     * Rotates this frame around the origin of the frame itself without changing its position.
     *
     * @param delta
     *     the rotation to apply
     * @see #translate(Vector3D)
     * @see #translate(Frame, Vector3D)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(Frame, ITransformation)
     * @see #transform(ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     */
    public void rotate(final IRotation delta) {
        transform(this, Transformation.of(delta));
    }

    /**
     * Rotates this frame with respect to the specified reference frame.
     *
     * @param reference
     *     the frame to rotate around
     * @param delta
     *     the rotation to apply
     * @see #translate(Vector3D)
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(Frame, ITransformation)
     * @see #transform(ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     */
    public void rotate(final Frame reference, final IRotation delta) {
        transform(reference, Transformation.of(delta));
    }

    /**
     * The frame rotates to the specified target without changing its translational part.
     *
     * @param target
     *     frame to rotate to
     * @see #translate(Vector3D)
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #transform(ITransformation)
     * @see #transform(Frame, ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     */
    public void rotateTo(final Frame target) {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }

        ITransformationConnection parentConnection = checkTrafoChangeableByUser();
        Transformation trafo = _parent.calculateTransformationTo(target);
        ITransformation originalTrafo = parentConnection.getTransformationFromParent();
        setTransformationFromParent(trafo.withTranslation(originalTrafo.getTranslation()));
    }

    /**
     * Transform this frame with a delta transformation relative to this frame.
     * <p>
     * A transformation holds translation and rotation. Both are always handled in Cartesian space.
     * 
     * @param delta
     *     the transformation containing the displacement
     * @see #translate(Vector3D)
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(Frame, ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     */
    public void transform(final ITransformation delta) {
        transform(this, delta);
    }

    /**
     * Transform this frame by the specified transformation with respect to the specified reference.
     * 
     * @param reference
     *     the reference frame to be used
     * @param delta
     *     the transformation of the displacement itself
     * @see #translate(Vector3D)
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     */
    public void transform(final Frame reference, final ITransformation delta) {
        if (reference == null) {
            throw new IllegalArgumentException("reference is null");
        }
        if (delta == null) {
            throw new IllegalArgumentException("delta is null");
        }

        ITransformationConnection parentConnection = checkTrafoChangeableByUser();

        ITransformation thisToReference = calculateTransformationTo(reference);
        ITransformation referenceToThis = thisToReference.invert();
        // express delta, given in the reference frame, in this frame's coordinates by
        // conjugation: a rotation turns about the reference's origin and moves this origin too
        Vector3D vec = delta.getTranslation();
        if (vec == null) {
            throw new IllegalArgumentException("vec is null");
        }
        ITransformation transformation =
                thisToReference.compose(delta).compose(referenceToThis);
        ITransformation transformationFromParent =
                parentConnection.getTransformationFromParent();
        setTransformationFromParent(transformationFromParent.compose(transformation));
    }

    /**
     * Transforms this frame to the specified target (by changing the current transformation).
     *
     * @param target
     *     the Frame to set the frame to (by changing the current transformation)
     * @see #translate(Vector3D)
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(ITransformation)
     * @see #transform(Frame, ITransformation)
     * @see #calculateTransformationTo(Frame)
     */
    public void transformTo(final Frame target) {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }

        checkTrafoChangeableByUser();
        setTransformationFromParent(_parent.calculateTransformationTo(target));
    }

    /**
     * Calculate the relative transformation of the current frame related to the given frame object.
     * Here the connections between two frames is computed.
     * <p>
     * Be warned that the calculation of the transformation may be an expensive function.
     *
     * @param target
     *     the frame reference for the pose-calculation
     * @return the transformation of the current frame relative to the given frame object
     * @see #translate(Vector3D)
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(Frame, ITransformation)
     * @see #transform(ITransformation)
     * @see #transformTo(Frame)
     */
    public Transformation calculateTransformationTo(final Frame target) {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }

        QueryConnectionChain chain = new QueryConnectionChain(this, target);
        return chain.getTransformation(QueryType.MEASURED);
    }

    /**
     * Specifies if this frame has a connection to the target using static connections only.
     *
     * @param target
     *     frame to check connection to
     * @return {@code true} if frames are connected only using static connections
     * @see #translate(Vector3D)
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(Frame, ITransformation)
     * @see #transform(ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     */
    public boolean hasStaticPathTo(final Frame target) {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }

        return new QueryConnectionChain(this, target).isStatic();
    }

    /**
     * Specifies if this frame has a connection to a common parent.
     *
     * @param target
     *     frame to check connection to
     * @return {@code true} if frames are connected (not necessarily by static connections),
     *     otherwise {@code false}
     * @see #translate(Vector3D)
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(Frame, ITransformation)
     * @see #transform(ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     */
    public boolean hasPathTo(final Frame target) {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }

        return new ConnectionChain(this, target).isConnected();
    }

    /**
     * Declares if this frame is part of the tree below the parameter frame.
     *
     * @param frame
     *     frame to check for being direct or indirect parent of this frame
     * @return {@code true} if frame is a parent of this frame
     * @see #translate(Vector3D)
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(Frame, ITransformation)
     * @see #transform(ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     */
    public boolean hasAncestor(final Frame frame) {
        if (frame == null) {
            throw new IllegalArgumentException("frame is null");
        }
        if (frame == new ConnectionChain(this, frame).getRoot()) {
            return true;
        }
        return false;
    }

    /**
     * Compute the representation (coordinate transform) in this frame of the vector {@code vector}
     * that is defined in the {@code reference} frame.
     *
     * @param reference
     *     the frame the vector is defined in
     * @param vector
     *     vector to be transformed to this frame
     * @return the representation (coordinates) of {@code vector} in this frame
     */
    public Vector3D representationOf(final Frame reference, final Vector3D vector) {
        if (vector == null) {
            throw new IllegalArgumentException("vec is null");
        }

        Transformation toOrig = calculateTransformationTo(reference);
        return toOrig.applyTo(vector);
    }

    /**
     * Computes the representation ( = coordinate transform) in this frame of the point {@code point}
     * that is defined in the {@code reference} frame.
     *
     * @param reference
     *     the frame the point is defined in
     * @param point
     *     point to be transformed to this frame
     * @return the representation (coordinates) of {@code point} in this frame
     */
    public Point3D representationOf(final Frame reference, final Point3D point) {
        if (point == null) {
            throw new IllegalArgumentException("point is null");
        }

        Transformation toOrig = calculateTransformationTo(reference);
        return toOrig.applyTo(point);
    }

    Lock getFrameTreeLock() {
        return null;
    }

    @Override
    public String toString() {
        String frameType = getClass().getSimpleName();
        String frameName = getName();
        String parentName = "-";
        if (_parent != null) {
            parentName = _parent.getName();
            if (parentName == null || parentName.isEmpty()) {
                parentName = String.format("%s@%x", _parent.getClass().getSimpleName(),
                        System.identityHashCode(_parent));
            }
        }
        String connection = "-";
        if (_parentConnection != null) {
            connection = _parentConnection.toString();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(frameType);
        sb.append("(");
        if (frameName != null && !frameName.isEmpty()) {
            sb.append("name: \"");
            sb.append(frameName);
            sb.append("\", ");
        }
        sb.append("parent: \"");
        sb.append(parentName);
        sb.append("\", ");
        sb.append("connection: ");
        sb.append(connection);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Assigns a name to the frame.
     * 
     * @param name
     *     New name of this frame
     * @see #translate(Vector3D)
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(Frame, ITransformation)
     * @see #transform(ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     * 
     */
    public void setName(final String name) {
        _name = name;
    }

    void disconnectFromParent() {
        _parent = null;
        _parentConnection = null;
    }

    void connectToParent(final Frame parent, final IFrameConnection connection) {
        if (parent == null && connection != null) {
            throw new IllegalArgumentException("parent is null");
        }
        else if (parent != null && connection == null) {
            throw new IllegalArgumentException("connection is null");
        }
        else if (this == parent) {
            throw new IllegalArgumentException("Frame can't be parent of itself.");
        }
        _parent = parent;
        _parentConnection = connection;
    }

    /**
     * Sets the connection between the assigned parent-frame and itself.
     *
     * @param connection
     *     the parentconnection to be set
     */
    public void setConnectionFromParent(final IFrameConnection connection) {
        if (_parent == null) {
            throw new IllegalStateException(
                    new StringBuilder().append("Cannot set parent connection: Frame ").append(this)
                            .append(" has no parent").toString());
        }
        connectToParent(_parent, connection);
    }

    void setTransformationFromParent(final ITransformation trafoFromParent) {
        checkTrafoChangeableByUser();
        connectToParent(_parent, StaticConnection.of(trafoFromParent));
    }

    /**
     * Get the Euclidean distance between this and {@code other}
     * 
     * @param other
     *     The other frame
     * @return
     *     The distance between this and other
     * @see #translate(Vector3D)
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(Frame, ITransformation)
     * @see #transform(ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     */
    public double distanceTo(final Frame other) {
        if (other == null) {
            throw new IllegalArgumentException("other must not be null");
        }
        Transformation transformation = calculateTransformationTo(other);

        return transformation.getTranslation().length();
    }

    /**
     * Get the angle of the rotational part of {@code this.calculateTransformationTo(other)}
     * Similar to {@link Frame#distanceTo(Frame)} but for rotation.
     * 
     * @param other
     *     The other frame
     * @return
     *     The rotational distance between this and other
     * @see #translate(Vector3D)
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(Frame, ITransformation)
     * @see #transform(ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     * @see #distanceTo(Frame)
     */
    public double rotationalDistanceTo(final Frame other) {
        if (other == null) {
            throw new IllegalArgumentException("other must not be null");
        }
        Transformation transformation = calculateTransformationTo(other);
        AxisAngleRotation rotation = AxisAngleRotation.of(transformation.getRotation());

        return rotation.getAngle();
    }

    /**
     * Checks if the rotational and Cartesian distances to the supplied frame are
     * smaller or equal to the given limits.
     *
     * @param other
     *     the other frame to compute the distances to
     * @param maxCartesianDistance
     *     maximal Cartesian distance of the location part
     * @param maxRotationalDistance
     *     maximal rotational distance of the orientation part
     * @return {@code true} if the distances are smaller or equal to the given limits
     * @see #translate(Vector3D)
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(Frame, ITransformation)
     * @see #transform(ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     * @see #distanceTo(Frame)
     * @see #rotationalDistanceTo(Frame)
     */
    public boolean isNearTo(final Frame other, final double maxCartesianDistance,
            final double maxRotationalDistance) {
        if (distanceTo(other) <= maxCartesianDistance
                && rotationalDistanceTo(other) <= maxRotationalDistance) {
            return true;
        }
        return false;
    }

    /**
     * Returns the map of redundant data stored in this frame.
     * 
     * @return an unmodifiable view of the redundant data map
     * 
     * @see #getRedundancyInformation(String)
     * @see #setRedundancyInformation(String, IRedundancyCollection)
     */
    public Map<String, IRedundancyCollection> getRedundancyDataMap() {
        Map<String, IRedundancyCollection> redundancyMap = _redundancyData.get();
        return redundancyMap == null ? Collections.emptyMap()
                : Collections.unmodifiableMap(redundancyMap);
    }

    /**
     * Retrieve the redundancy information stored with this frame under the given key.
     * 
     * @param redundancyKey
     *     key of the redundancy data
     * @return The stored redundancy information or {@code null}.
     * @see #setRedundancyInformation(String, IRedundancyCollection)
     * @see #translate(Vector3D)
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(Frame, ITransformation)
     * @see #transform(ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     */
    public IRedundancyCollection getRedundancyInformation(final String redundancyKey) {
        if (redundancyKey == null) {
            throw new IllegalArgumentException("redundancyKey is null");
        }
        Map<String, IRedundancyCollection> redundancyMap = _redundancyData.get();
        return redundancyMap != null ? redundancyMap.get(redundancyKey) : null;
    }

    /**
     * Set additional redundancy information stored with this frame.
     * A {@code null} value removes the data stored under the key.
     * 
     * @param redundancyKey
     *     key assigned to the supplied redundancyInformation data
     * @param redundancyInformation
     *     the redundancy data to set
     * @see #translate(Vector3D)
     * @see #translate(Frame, Vector3D)
     * @see #rotate(IRotation)
     * @see #rotate(Frame, IRotation)
     * @see #translateTo(Frame)
     * @see #rotateTo(Frame)
     * @see #transform(Frame, ITransformation)
     * @see #transform(ITransformation)
     * @see #transformTo(Frame)
     * @see #calculateTransformationTo(Frame)
     * @see #getRedundancyInformation(String)
     */
    public void setRedundancyInformation(final String redundancyKey,
            final IRedundancyCollection redundancyInformation) {
        if (redundancyKey == null) {
            throw new IllegalArgumentException("redundancyKey is null");
        }
        Map<String, IRedundancyCollection> redundancyMap = getRedundancyMapForWrite();
        if (redundancyInformation != null) {
            redundancyMap.remove(LEGACY_REDUNDANCE_KEY);
            redundancyMap.put(redundancyKey, redundancyInformation);
        }
        else {
            redundancyMap.remove(redundancyKey);
        }
    }

    /**
     * Returns the current map instance for redundancy data.
     * Creates a new entry atomically before returning if none is existing.
     * 
     * @return the map instance
     */
    private Map<String, IRedundancyCollection> getRedundancyMapForWrite() {
        Map<String, IRedundancyCollection> redundancyMap = _redundancyData.get();
        if (redundancyMap == null) {
            redundancyMap = new ConcurrentHashMap<>();
            if (!_redundancyData.compareAndSet(null, redundancyMap)) {
                redundancyMap = _redundancyData.get();
            }
        }
        return redundancyMap;
    }


    private ITransformationConnection checkTrafoChangeableByUser() {
        if (!(_parentConnection instanceof StaticConnection)) {
            throw new IllegalStateException(
                    "Cannot set transformation: Parent connection is not " +
                            "static");
        }
        assert _parent != null;
        assert _parentConnection instanceof ITransformationConnection;
        return (ITransformationConnection) _parentConnection;
    }
}
