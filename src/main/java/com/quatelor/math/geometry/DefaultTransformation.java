package com.quatelor.math.geometry;

/**
 * Default implementation of the Transformation interface.
 */
final class DefaultTransformation extends AbstractTransformation
{
    private IRotation _rotation;

    private Vector3D _translation;

    /**
     * Creates a transformation.
     * A transformation is represented by a rotation and a translation.
     *
     * @param translation the translation vector
     * @param rotation the rotation
     * @return an instance representing the specified transformation
     * @throws IllegalArgumentException if any argument is <code>null</code>
     */
    public static DefaultTransformation of(Vector3D translation, IRotation rotation)
    {
        if (translation == null)
        {
            throw new IllegalArgumentException("translation is null");
        }
        if (rotation == null)
        {
            throw new IllegalArgumentException("rotation is null");
        }

        return new DefaultTransformation(translation, rotation);
    }

    private DefaultTransformation(Vector3D translation, IRotation rotation)
    {
        _rotation = MathUtils.defensiveCopy(rotation);
        _translation = translation;
    }

    /**
     * Gets the rotation of the transformation.
     * @return rotation
     */
    @Override
    public IRotation getRotation()
    {
        return _rotation;
    }

    /**
     * Gets the translation vector of the transformation.
     * @return translation vector
     */
    @Override
    public Vector3D getTranslation()
    {
        return _translation;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + _rotation.hashCode();
        result = prime * result + _translation.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof DefaultTransformation))
        {
            return false;
        }
        DefaultTransformation other = (DefaultTransformation) obj;
        if (!_rotation.equals(other._rotation))
        {
            return false;
        }
        if (!_translation.equals(other._translation))
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("[trans=");
        sb.append(_translation);
        sb.append("; rot=");
        sb.append(_rotation);
        sb.append("]");
        return sb.toString();
    }

}
