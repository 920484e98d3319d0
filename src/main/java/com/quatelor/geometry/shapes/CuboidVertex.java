/*
 * Eight cuboid corners; per axis, 0 is origin side, 1 far edge.
 */
package com.quatelor.geometry.shapes;

public enum CuboidVertex
{
    X0Y0Z0,X1Y0Z0,X1Y1Z0,X0Y1Z0,
    X0Y0Z1,X1Y0Z1,X1Y1Z1,X0Y1Z1,
}
