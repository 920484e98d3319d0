package com.quatelor.geometry.forms;

/**
 * A vertex of a cuboid, named by its position relative to the cuboid's frame.
 * <p>
 * For example <code>X0Y0Z1</code> is the vertex at (0, 0, z) and <code>X1Y1Z0</code> the vertex
 * at (x, y, 0), where x, y and z are the cuboid's edge lengths.
 * 
 */
public enum CuboidVertex
{
    X0Y0Z0, X1Y0Z0, X1Y1Z0, X0Y1Z0, X0Y0Z1, X1Y0Z1, X1Y1Z1, X0Y1Z1
}
