package com.quatelor.geometry;

import com.quatelor.math.geometry.AxisAngleRotation;
import com.quatelor.math.geometry.CoordinateAxis;
import com.quatelor.math.geometry.CoordinateDirection;
import com.quatelor.math.geometry.CoordinatePlane;
import com.quatelor.math.geometry.MathUtils;
import com.quatelor.math.geometry.Vector3D;

/**
 * Utility class for frame orientations.
 * <p>
 * Sometimes it is necessary to align one axis of a frame with respect to
 * an axis or plane of another frame.
 * <p>
 * 
 * @see com.quatelor.math.geometry.AxisAngleRotation
 */

public final class FrameUtils {
    
    private static final double EPSILON = 1e-10;
    
    private FrameUtils() {
    }
    
    /**
     * Aligns the X axes of two frames
     * <p>
     * This function rotates frame in order to get the X axis of frame in same direction of X axis of
     * reference. The reference frame will not be transformed by this function.
     * <p>
     * 
     * @param frame
     *            the frame to be aligned
     * @param reference
     *            the frame representing the reference
     * 
     * @see #alignAxes(Frame, CoordinateAxis, Frame, CoordinateDirection)
     * @see #alignYAxes(Frame, Frame)
     * @see #alignZAxes(Frame, Frame)
     * @see #alignAxisWithPlane(Frame, CoordinateAxis, Frame, CoordinatePlane)
     */
    public static void alignXAxes(final Frame frame, final Frame reference) {
        alignAxes(frame, CoordinateAxis.X, reference, CoordinateDirection.POS_X);
    }
    
    /**
     * Aligns the Y axes of two frames
     * <p>
     * This function rotates frame in order to get the Y axis of frame in same direction of Y axis of
     * reference. The reference frame will not be transformed by this function.
     * <p>
     * 
     * @param frame
     *            the frame to be aligned
     * @param reference
     *            the frame representing the reference
     * 
     * @see #alignAxes(Frame, CoordinateAxis, Frame, CoordinateDirection)
     * @see #alignXAxes(Frame, Frame)
     * @see #alignZAxes(Frame, Frame)
     * @see #alignAxisWithPlane(Frame, CoordinateAxis, Frame, CoordinatePlane)
     */
    public static void alignYAxes(final Frame frame, final Frame reference) {
        alignAxes(frame, CoordinateAxis.Y, reference, CoordinateDirection.POS_Y);
    }
    
    /**
     * Aligns the Z axes of two frames
     * <p>
     * This function rotates frame in order to get the Z axis of frame in same direction of Z axis of
     * reference. The reference frame will not be transformed by this function.
     * <p>
     * 
     * @param frame
     *            the frame to be aligned
     * @param reference
     *            the frame representing the reference
     * 
     * @see #alignAxes(Frame, CoordinateAxis, Frame, CoordinateDirection)
     * @see #alignXAxes(Frame, Frame)
     * @see #alignYAxes(Frame, Frame)
     * @see #alignAxisWithPlane(Frame, CoordinateAxis, Frame, CoordinatePlane)
     */
    public static void alignZAxes(final Frame frame, final Frame reference) {
        alignAxes(frame, CoordinateAxis.Z, reference, CoordinateDirection.POS_Z);
    }
    
    /**
     * Align an axis of a frame with respect to an axis of another frame.
     * <p>
     * The function aligns the positive axis of {@code frame} with the axis defined
     * by the direction {@code direction} of {@code reference}.
     * <p>
     * A condition for this function to work is that the two axes do not point in opposite directions.
     * <p>
     * For example, the following statement rotates the {@code frame} in order to have
     * the positive X axis of {@code frame} in the direction of the positive Y
     * axis of {@code reference}:
     * 
     * <br>
     * <code><pre>
     * FrameUtils.alignAxes(frame, CoordinateAxis.X, reference, CoordinateDirection.POS_Y);
     * </pre></code>
     * 
     * <p>
     * Note that the {@code reference} frame will not be transformed by this function.
     * <p>
     * 
     * @param frame
     *            the frame to be aligned
     * @param frameAxis
     *            the axis to be used to align the frame
     * @param reference
     *            the frame representing the reference
     * @param direction
     *            the axis direction of reference with respect to which {@code frame} is aligned
     *            
     * @throws IllegalStateException
     *             if the axis of {@code frame} and the one defined by the {@code direction} 
     *             of the {@code reference} point in opposite directions
     *             
     * @see #alignXAxes(Frame, Frame)
     * @see #alignYAxes(Frame, Frame)
     * @see #alignZAxes(Frame, Frame)
     * @see #alignAxisWithPlane(Frame, CoordinateAxis, Frame, CoordinatePlane)
     */
    public static void alignAxes(final Frame frame, final CoordinateAxis frameAxis, final Frame reference,
            final  CoordinateDirection direction) {
        Vector3D frameVec = MathUtils.getAxisVector(frameAxis);
        Vector3D referenceVec = MathUtils.getDirectionVector(direction);
        alignAxes(frame, frameVec, reference, referenceVec);
    }
    
    private static void alignAxes(final Frame frame, Vector3D frameVec,
            final Frame reference, final Vector3D referenceVec) {
        if (frame == null) {
            throw new IllegalArgumentException("frame is null");
        }
        if (reference == null) {
            throw new IllegalArgumentException("reference is null");
        }

        Vector3D refVecInFrame = frame.representationOf(reference, referenceVec);
        // return if aligned
        if (MathUtils.elementEqual(frameVec, refVecInFrame, EPSILON)) {
            return;
        }
        if (MathUtils.elementEqual(frameVec.invert(), refVecInFrame, EPSILON)) {
            throw new IllegalStateException("source axis is in opposite direction to target axis");
        }
        Vector3D rotAxis = frameVec.crossProduct(refVecInFrame);
        double rotAngle = Math.acos(refVecInFrame.dotProduct(frameVec));
        AxisAngleRotation rot = AxisAngleRotation.of(rotAxis, rotAngle);
        // rotate frame
        frame.rotate(rot);

    }


    /**
     * Aligns a coordinate axis to a coordinate plane of a reference frame.
     * <p>
     * If the axis already lies in the plane, the frame is not changed. Otherwise the frame is
     * rotated so that the axis lies in the plane.
     * <p>
     * If the axis is orthogonal to the plane, an IllegalStateException is thrown.
     * <p>
     * Note that the {@code reference} frame will not be transformed by this function.
     * 
     * @param frame
     *            the frame to be aligned
     * @param frameAxis
     *            the axis of {@code frame} to be aligned
     * @param reference
     *            the frame representing the reference
     * @param plane
     *            the plane of the {@code reference} frame to be used for the alignment
     * @throws IllegalStateException
     *             if the axis is orthogonal to the plane
     * @see #alignAxes(Frame, CoordinateAxis, Frame, CoordinateDirection)
     */
    public static void alignAxisWithPlane(Frame frame, final CoordinateAxis frameAxis,
            final Frame reference, final CoordinatePlane plane) {
        Vector3D frameVec = MathUtils.getAxisVector(frameAxis);
        Vector3D normalVec = MathUtils.getNormalVector(plane);
        alignAxisWithPlane(frame, frameVec, reference, normalVec);
    }
    
    private static void alignAxisWithPlane(Frame frame, Vector3D frameVec,
            final Frame reference, final Vector3D normalVec) {
        if (frame == null) {
            throw new IllegalArgumentException("frame is null");
        }
        if (reference == null) {
            throw new IllegalArgumentException("reference is null");
        }

        Vector3D refVecInFrame = frame.representationOf(frame, frameVec);
        Vector3D normVecInFrame = frame.representationOf(reference, normalVec);
        // an axis parallel to the plane normal cannot be aligned
        if (MathUtils.elementEqual(normVecInFrame, refVecInFrame, EPSILON) ||
                MathUtils.elementEqual(normVecInFrame.invert(), refVecInFrame, EPSILON)) {
            throw new IllegalStateException("axis is orthogonal to plane.");
        }
        // return if the axis already lies in the plane
        if (Math.abs(refVecInFrame.dotProduct(normVecInFrame)) <= EPSILON) {
            return;
        }

        Vector3D rotAxis = normVecInFrame.crossProduct(frameVec);
        // rotate the axis until it is orthogonal to the plane normal
        double rotAngle = Math.PI / 2 - Math.acos(normVecInFrame.dotProduct(frameVec));
        AxisAngleRotation rot = AxisAngleRotation.of(rotAxis, rotAngle);
        // rotate frame
        frame.rotate(rot);
    }

}
