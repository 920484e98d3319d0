package com.quatelor.math.geometry;

/**
 * Enumerates the six coordinate directions (and their orientation) in three-dimensional cartesian systems.
 */
public enum CoordinateDirection
{
    /**
     * The X axis, positive direction.
     */
    POS_X,

    /**
     * The X axis, negative direction.
     */
    NEG_X,

    /**
     * The Y axis, positive direction.
     */
    POS_Y,

    /**
     * The Y axis, negative direction.
     */
    NEG_Y,

    /**
     * The Z axis, positive direction.
     */
    POS_Z,

    /**
     * The Z axis, negative direction.
     */
    NEG_Z;
}
