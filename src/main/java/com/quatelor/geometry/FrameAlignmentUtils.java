package com.quatelor.geometry;

import com.quatelor.math.geometry.AxisAngleRotation;
import com.quatelor.math.geometry.CoordinateAxis;
import com.quatelor.math.geometry.CoordinateDirection;
import com.quatelor.math.geometry.CoordinatePlane;
import com.quatelor.math.geometry.MathUtils;
import com.quatelor.math.geometry.Vector3D;

/**
 * Utilities to align frame axes or axis and plane.
 */
public final class FrameAlignmentUtils
{
	private static final double EPSILON = 1e-10;

	/**
	 * Private empty constructor.
	 */
	private FrameAlignmentUtils()
	{
	}

	/**
	 * Align source axis to target axis.
	 * The alignment is done by rotating the frame.
	 *
	 * @param frame
	 *            the frame to align to reference frame
	 * @param frameAxis
	 *            the axis of the frame to align
	 * @param reference
	 *            the reference frame to align to
	 * @param referenceDir
	 *            the direction of the reference axis to align with
	 */
	public static void alignAxes(final Frame frame,
			final CoordinateAxis frameAxis,
			final Frame reference,
			final CoordinateDirection referenceDir)
	{
		Vector3D frameVec = MathUtils.getAxisVector(frameAxis);
		Vector3D referenceVec = MathUtils.getDirectionVector(referenceDir);
		alignAxes(frame, frameVec, reference, referenceVec);
	}

	/**
	 * Align source axis to target axis.
	 * The alignment is done by rotating the frame.
	 *
	 * @param frame
	 *            the frame to align to reference frame
	 * @param frameVec
	 *            the axis of the frame to align in relation to frame
	 * @param reference
	 *            the reference frame to align to
	 * @param referenceVec
	 *            the axis of the reference frame to align frame to in relation to reference
	 */
	private static void alignAxes(final Frame frame,
			final Vector3D frameVec,
			final Frame reference,
			final Vector3D referenceVec)
	{
		if(frame == null)
			throw new IllegalArgumentException("frame is null");
		if(reference == null)
			throw new IllegalArgumentException("reference is null");
		final Vector3D refVecInFrame = frame.representationOf(reference, referenceVec);
		if(MathUtils.elementEqual(frameVec, refVecInFrame, EPSILON))
			return;
		else if(MathUtils.elementEqual(frameVec.invert(), refVecInFrame, EPSILON))
		{
			throw new IllegalStateException("source axis is in opposite direction to target axis");
		}

		final Vector3D rotAxis = frameVec.crossProduct(refVecInFrame);
		final double rotAngle = Math.acos(refVecInFrame.dotProduct(frameVec));
		final AxisAngleRotation rot = AxisAngleRotation.of(rotAxis, rotAngle);
		frame.rotate(rot);
	}

	/**
	 * Align source axis to target plane.
	 * The source axis is rotated into the plane, so that it becomes orthogonal to the plane's normal vector.
	 * The alignment is done by rotating the frame.
	 *
	 * @param frame
	 *            the frame to align to reference frame
	 * @param frameAxis
	 *            the axis of the frame to align
	 * @param reference
	 *            the reference frame to align to
	 * @param plane
	 *            the plane to align with
	 */
	public static void alignAxisWithPlane(final Frame frame,
			final CoordinateAxis frameAxis,
			final Frame reference,
			final CoordinatePlane plane)
	{
		Vector3D frameVec = MathUtils.getAxisVector(frameAxis);
		Vector3D normalVec = MathUtils.getNormalVector(plane);
		alignAxisWithPlane(frame, frameVec, reference, normalVec);
	}

	/**
	 * Align source axis to target plane.
	 * The source axis is rotated into the plane, so that it becomes orthogonal to the plane's normal vector.
	 * The alignment is done by rotating the frame.
	 *
	 * @param frame
	 *            the frame to align to reference frame
	 * @param frameVec
	 *            the axis of the frame to align in relation to frame
	 * @param reference
	 *            the reference frame to align to
	 * @param normalVec
	 *            the normal vector of the plane of the reference frame to align frame to in relation to reference
	 */
	private static void alignAxisWithPlane(final Frame frame,
			final Vector3D frameVec,
			final Frame reference,
			final Vector3D normalVec)
	{
		if(frame == null)
			throw new IllegalArgumentException("frame is null");
		if(reference == null)
			throw new IllegalArgumentException("reference is null");
		final Vector3D refVecInFrame = frame.representationOf(frame, frameVec);
		final Vector3D normVecInFrame = frame.representationOf(reference, normalVec);
		if(MathUtils.elementEqual(normVecInFrame, refVecInFrame, EPSILON) || MathUtils.elementEqual(normVecInFrame.invert(), refVecInFrame, EPSILON))
			throw new IllegalStateException("axis is orthogonal to plane.");
		if(Math.abs(refVecInFrame.dotProduct(normVecInFrame)) <= EPSILON)
			return;

		final Vector3D rotAxis = normVecInFrame.crossProduct(frameVec);
		final double rotAngle = Math.PI / 2 - Math.acos(normVecInFrame.dotProduct(frameVec));
		final AxisAngleRotation rot = AxisAngleRotation.of(rotAxis, rotAngle);
		frame.rotate(rot);
	}
}
