package com.quatelor.math.geometry;

/**
 * Abstract base class for transformation implementations.
 */
public abstract class AbstractTransformation implements ITransformation
{

    @Override
    public abstract IRotation getRotation();

    @Override
    public abstract Vector3D getTranslation();

    /**
     * {@inheritDoc}
     */
    @Override
    public Vector3D applyTo(Vector3D vector)
    {
        return getRotation().applyTo(vector);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Point3D applyTo(Point3D point)
    {
        Point3D rotatedPt = getRotation().applyTo(point);
        return rotatedPt.add(getTranslation());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ITransformation compose(ITransformation other)
    {
        return MatrixTransformation.of(this).compose(MatrixTransformation.of(other));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ITransformation invert()
    {
        return MatrixTransformation.of(this).invert();
    }

    /**
     * Returns a String containing only the values of this Transformation.
     */
    @Override
    public String toString()
    {
        return XyzAbcTransformation.of(this).toString();
    }

    /**
     * Returns a new Transformation consisting of this translation along with a new rotation.
     * @param rotation the new rotation value to return
     * @return a Transformation containing this current translation and a new rotation.
     */
    public ITransformation withRotation(IRotation rotation)
    {
        return DefaultTransformation.of(getTranslation(), rotation);
    }

    /**
     * Returns a new Transformation consisting of this current rotation along with a new translation.
     * @param translation the new translation value to return
     * @return a Transformation containing this current rotation and a new translation.
     */
    public ITransformation withTranslation(Vector3D translation)
    {
        return DefaultTransformation.of(translation, getRotation());
    }

    
    /**
     * {@inheritDoc}
     * @param other
     */
    @Override
    public ITransformation transformationTo(ITransformation other) {     
        return invert().compose(other);
    }
    
    /**
     * {@inheritDoc}
     * @param other
     */
    @Override
    public double distanceTo(ITransformation other) {
        if(other == null) {
            throw new IllegalArgumentException("Transformation is null");
        }
        return other.getTranslation().subtract(getTranslation()).length();
    }
    
    /**
     * {@inheritDoc}
     * @param other
     */
    @Override
    public double rotationalDistanceTo(ITransformation other) {
        if(other == null) {
            throw new IllegalArgumentException("Transformation is null");
        }
        return getRotation().rotationalDistanceTo(other.getRotation());
    }


}
