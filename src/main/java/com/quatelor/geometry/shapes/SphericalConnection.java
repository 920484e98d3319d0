package com.quatelor.geometry.shapes;

import com.quatelor.geometry.connections.ITransformationConnection;
import com.quatelor.math.geometry.AxisAngleRotation;
import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.MatrixTransformation;
import com.quatelor.math.geometry.Vector3D;
import com.quatelor.parameters.Attributes;
import com.quatelor.parameters.IAttributeContainer;

public class SphericalConnection implements ITransformationConnection
{
    private final double _phi;
    private final double _theta;
    private final Sphere _sphere;
    private final MatrixTransformation _rotTrafo;
    private final IAttributeContainer _attributes = new Attributes();

    /**
     * Creates a connection to a point on the surface of a sphere given by the angles phi and theta.
     * The rotation part is computed once here; the radius is applied on each query.
     * 
     * @param sphere the sphere
     * @param phi angle around the z-axis of the sphere's coordinate system
     * @param theta rotation angle around the axis in the x,y plane perpendicular to phi
     */
    public SphericalConnection(Sphere sphere, double phi, double theta)
    {
        _sphere = sphere;
        _phi = phi;
        _theta = theta;
        final Vector3D axis = Vector3D.of(-Math.sin(_phi), Math.cos(_phi), 0);
        final AxisAngleRotation axisAngleRotation = AxisAngleRotation.of(axis, _theta);
        _rotTrafo = MatrixTransformation.of(Vector3D.ZERO, axisAngleRotation);
    }

    @Override
    public ITransformation getTransformationFromParent()
    {
        // Set the position correct
        MatrixTransformation trans = MatrixTransformation.of(0, 0, _sphere.getRadius());
        // Apply the rotation on defined spherical axis
        return _rotTrafo.compose(trans);
    }

    public IAttributeContainer getAttributes()
    {
        return _attributes;
    }
}
