package com.quatelor.geometry.forms;

import com.quatelor.geometry.connections.ITransformationConnection;
import com.quatelor.math.geometry.AxisAngleRotation;
import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.MatrixTransformation;
import com.quatelor.math.geometry.Vector3D;

/**
 * Connection between a {@link Sphere} and a frame on its surface.
 * <p>
 * The new frame is used to define a spherical displacement relative to the sphere.
 * 
 */

public class SphericalConnection implements ITransformationConnection
{
    /**
     * the angle in x-y plane, i.e. measured as <code>atan2(y,x)</code> (measured in radians)
     */
    private final double _phi;
    /**
     * the angle orthogonal to the x-y plane, i.e. measured <code>atan2(sqrt(x*x+y*y),z)</code> (measured in radians)
     */
    private final double _theta;

    /**
     * the sphere the frame is connected to
     */
    private final Sphere _sphere;

    /**
     * the rotation of the connection
     */
    private final MatrixTransformation _rotTrafo;

    /**
     * Connects a frame to the surface of a sphere.
     * 
     * @param sphere
     *        the base geometry for the spherical connection
     * 
     * @param phi
     *        the horizontal rotation of the frame's z axis within the x-y-plane measured as
     *        <code>atan2(y,x)</code>
     * 
     * @param theta
     *        the vertical rotation of the frame's z axis measured as
     *        <code>atan2(sqrt(x*x+y*y),z)</code>
     */
    public SphericalConnection(Sphere sphere, double phi, double theta)
    {
        this._sphere = sphere;
        this._phi = phi;
        this._theta = theta;
     
        final Vector3D axis = Vector3D.of(-Math.sin(_phi),+Math.cos(_phi), 0);
        AxisAngleRotation axisAngleRotation = AxisAngleRotation.of(axis, _theta);
        this._rotTrafo =  MatrixTransformation.of(Vector3D.ZERO, axisAngleRotation);
    }

    /**
     * Gets the transformation from the parent object frame of the connected geometry. The
     * transformation returns the position and orientation on the sphere surface with regard to
     * the azimuth angle phi and the polar angle theta.
     * 
     * @return the position and orientation transform from the parent frame
     */
    @Override
    public ITransformation getTransformationFromParent()
    {
        //first move to offset, second rotate
        final MatrixTransformation trans = MatrixTransformation.of(0, 0, _sphere.getRadius());
        return this._rotTrafo.compose(trans);
    }

}
