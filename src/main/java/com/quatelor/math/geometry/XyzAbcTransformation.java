/*
 * Pairs a translation Vector3D with an EulerZyxRotation whose three angles are read back in
 * radians as alpha, beta and gamma. Static factories accept raw numbers in degrees or radians, a
 * vector with an optional IRotation, or any ITransformation. Each factory turns the rotation into
 * an EulerZyxRotation before the private constructor stores it. Getters delegate to the two parts,
 * and each with method builds a new instance that reuses the unchanged part, so instances share
 * vector and rotation objects. Equality, hashing and text output are built from the same two
 * parts.
 */
package com.quatelor.math.geometry;

import java.text.NumberFormat;

/**
 * An immutable Transformation which is always of type EulerZyxRotation.
 */
public final class XyzAbcTransformation extends AbstractTransformation {
  
  /** The identity transformation. All translational and angular parts are 0.0. */
  public static final XyzAbcTransformation IDENTITY = XyzAbcTransformation.of(0.0, 0.0, 0.0);

  /**
   * Both fields are assigned only in the constructor, and no method of this class writes them
   * afterwards.
   */
  private EulerZyxRotation _rotation;
  private Vector3D _translation;
  
  /**
   * Creates a new XyzAbc transformation from values in degree units.
   * @param x x translation value in millimeters
   * @param y y translation value in millimeters
   * @param z z translation value in millimeters
   * @param alpha rotation value alpha in degrees
   * @param beta rotation value beta in degrees
   * @param gamma rotation value gamma in degrees
   * @return XyzAbcTransformation with given values
   */
  public static XyzAbcTransformation ofDeg(
      double x,
      double y,
      double z,
      double alpha,
      double beta,
      double gamma) {
    // Degrees go to EulerZyxRotation.ofDeg, which does the unit conversion; the translation is
    // stored as given, with no unit conversion.
    EulerZyxRotation rot = EulerZyxRotation.ofDeg(alpha, beta, gamma);
    Vector3D trans = Vector3D.of(x, y, z);
    return new XyzAbcTransformation(trans, rot);
  }
  
  /**
   * Creates a new XyzAbc transformation from values in radian units.
   * @param x x translation value in millimeters
   * @param y y translation value in millimeters
   * @param z z translation value in millimeters
   * @param alpha rotation value alpha in radian
   * @param beta rotation value beta in radian
   * @param gamma rotation value gamma in radian
   * @return XyzAbcTransformation with given values
   */
  public static XyzAbcTransformation ofRad(
      double x,
      double y,
      double z,
      double alpha,
      double beta,
      double gamma) {
    EulerZyxRotation rot = EulerZyxRotation.ofRad(alpha, beta, gamma);
    Vector3D trans = Vector3D.of(x, y, z);
    return new XyzAbcTransformation(trans, rot);
  }
  
  /**
   * Creates a translation-only transformation with no rotation.
   * @param x x translation value
   * @param y y translation value
   * @param z z translation value
   * @return transformation with given translation and no rotation
   */
  public static XyzAbcTransformation of(double x, double y, double z) {
    // Translation only: the rotation is the shared EulerZyxRotation.NONE, the same rotation that
    // IDENTITY gets.
    Vector3D trans = Vector3D.of(x, y, z);
    EulerZyxRotation rot = EulerZyxRotation.NONE;
    return new XyzAbcTransformation(trans, rot);
  }
  
  /**
   * Creates a new XyzAbc transformation using given translation and rotation.
   * @param translation X,Y,Z translation
   * @param rotation A,B,C rotation
   * @return XyzAbcTransformation with given translation and rotation
   */
  public static XyzAbcTransformation of(Vector3D translation, IRotation rotation) {
    // Both arguments are checked before conversion, so a null never reaches EulerZyxRotation.of or
    // the stored fields.
    if (translation == null || rotation == null) {
      throw new IllegalArgumentException("At least one argument is null");
    }
    // Whatever IRotation subtype is passed is converted by EulerZyxRotation.of, so the stored
    // rotation is always of that type.
    return new XyzAbcTransformation(translation, EulerZyxRotation.of(rotation));
  }
  
  /**
   * Creates a new XyzAbc transformation with zero rotation and given translation.
   * @param translation X,Y,Z translation
   * @return XyzAbcTransformation with given translation and zero rotation
   */
  public static XyzAbcTransformation of(Vector3D translation) {
    if (translation == null) {
      throw new IllegalArgumentException("translation is null");
    }
    return new XyzAbcTransformation(translation, EulerZyxRotation.NONE);
  }
  
  /**
   * Creates a new XyzAbc transformation which is equivalent to the given one. 
   * @see #ofDeg(double, double, double, double, double, double)
   * @param orig original transformation, will not be reflected in the result
   * @return XyzAbcTransformation with values equal to orig
   */
  public static XyzAbcTransformation of(ITransformation orig) {
    if (orig == null) {
      throw new IllegalArgumentException("orig is null");
    }
    // An existing XyzAbcTransformation is returned as the same instance rather than copied; its
    // fields are never reassigned, so callers see no difference.
    if (orig instanceof XyzAbcTransformation) {
      return (XyzAbcTransformation) orig;
    } else if (orig instanceof Transformation) {
      // A Transformation already exposes all six values in radians, so they go straight to ofRad
      // without passing through its rotation object.
      Transformation trafo = (Transformation) orig;
      return ofRad(
          trafo.getX(), trafo.getY(), trafo.getZ(), 
          trafo.getAlphaRad(), trafo.getBetaRad(), trafo.getGammaRad());
    }
    
    // Any other ITransformation gives its rotation, converted to Euler ZYX form, and its
    // translation vector, which is reused as is.
    EulerZyxRotation rot = EulerZyxRotation.of(orig.getRotation()); 
    // translation does not need copying, vectors are immutable
    return new XyzAbcTransformation(orig.getTranslation(), rot);  
  }
  
  /**
   * No null checks here; the factories that take objects check their arguments before calling it.
   */
  private XyzAbcTransformation(Vector3D translation, EulerZyxRotation rotation) {
    _rotation = rotation;
    _translation = translation;
  }
  
  /**
   * Gets the translation in X direction.
   * @return distance from origin in element of direction Vector3D.UNIT_X
   */
  public double getX() {
    return _translation.getX();
  }
  
  /**
   * Gets the translation in Y direction.
   * @return distance from the origin in element of direction Vector3D.UNIT_Y
   */  
  public double getY() {
    return _translation.getY();
  }
  /**
   * Gets the translation in Z direction.
   * @return distance from the origin in element of direction Vector3D.UNIT_Z
   */
  public double getZ() {
    return _translation.getZ();
  }
  
  /**
   * Gets the rotation along the Z axis in radian.
   * @return rotation along the Z axis in radian
   */
  public double getAlphaRad() {
    // Angles come from the stored rotation and are always reported in radians, whatever unit the
    // factory received.
    return _rotation.getAlphaRad();
  }
  
  /**
   * Gets the rotation along the Y axis in radian.
   * @return rotation along the Y axis in radian
   */
  public double getBetaRad() {
    return _rotation.getBetaRad();
  }
  
  /**
   * Gets the rotation along the X axis in radian.
   * @return rotation along the X axis in radian
   */
  public double getGammaRad() {
    return _rotation.getGammaRad();
  }
  
  /** Gets the rotational part of the transformation. */
  @Override
  public EulerZyxRotation getRotation() {
    return _rotation;
  }
  
  /** Gets the translational part of the transformation */
  @Override
  public Vector3D getTranslation() {
    return _translation;
  }
  
  /**
   * Creates a new transformation with a different X translation.
   * @param value new translation along X axis in millimeters
   * @return XyzAbcTransformation with given translation along X axis
   */
  public XyzAbcTransformation withX(double value) {
    // Only the translation is replaced; the same rotation object is reused in the new instance.
    return new XyzAbcTransformation(_translation.withX(value), _rotation);
  }
  
  /**
   * Creates a new transformation with a different Y translation.
   * @param value new translation along Y axis in millimeters
   * @return XyzAbcTransformation with given translation along Y axis
   */
  public XyzAbcTransformation withY(double value) {
    return new XyzAbcTransformation(_translation.withY(value), _rotation);
  }
  
  /**
   * Creates a new transformation with a different Z translation.
   * @param value new translation along Z axis in millimeters
   * @return XyzAbcTransformation with given translation along Z axis
   */
  public XyzAbcTransformation withZ(double value) {
    return new XyzAbcTransformation(_translation.withZ(value), _rotation);
  }
  
  /**
   * Creates a new transformation with a different alpha rotation.
   * @param value alpha in radian
   * @return XyzAbcTransformation with given alpha rotation
   */
  public XyzAbcTransformation withAlphaRad(double value) {
    // The translation vector is reused, and the rotation's own withAlphaRad builds the replacement
    // rotation.
    return new XyzAbcTransformation(_translation, _rotation.withAlphaRad(value));
  }
  
  /**
   * Creates a new transformation with a different beta rotation.
   * @param value beta in radian
   * @return XyzAbcTransformation with given beta rotation
   */
  public XyzAbcTransformation withBetaRad(double value) {
    return new XyzAbcTransformation(_translation, _rotation.withBetaRad(value));
  }

  /**
   * Creates a new transformation with a different gamma rotation.
   * @param value gamma in radian
   * @return XyzAbcTransformation with given gamma rotation
   */
  public XyzAbcTransformation withGammaRad(double value) {
    return new XyzAbcTransformation(_translation, _rotation.withGammaRad(value));
  }
  
  /**
   * Creates a new transformation with a different rotation.
   * @param rotation new rotation
   * @return XyzAbcTransformation with given rotation
   */
  public XyzAbcTransformation withRotation(EulerZyxRotation rotation) {
    return new XyzAbcTransformation(_translation, rotation);
  }
  
  /**
   * Creates a new transformation with a different translation.
   * @param translation new translation
   * @return XyzAbcTransformation with given translation
   */
  @Override
  public XyzAbcTransformation withTranslation(Vector3D translation) {
    return new XyzAbcTransformation(translation, _rotation);
  }
  
  /** {@inheritDoc} */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Hashes the rotation and then the translation with multiplier 31, from the same two parts
    // that equals compares, so equal transformations hash alike.
    result = prime * result + _rotation.hashCode();
    result = prime * result + _translation.hashCode();
    return result;
  }

  /** {@inheritDoc} */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Only XyzAbcTransformation instances can be equal here; a Transformation with the same six
    // values is reported as unequal.
    if (!(obj instanceof XyzAbcTransformation)) {
      return false;
    }
    XyzAbcTransformation other = (XyzAbcTransformation) obj;
    // Each part uses its own equals, so the translation must match bit for bit in every component.
    if (!_rotation.equals(other._rotation)) {
      return false;
    }
    if (!_translation.equals(other._translation)) {
      return false;
    }
    return true;
  }
  
  /** {@inheritDoc} */
  @Override
  public String toString() {
    return toString(MathUtils.getDefaultNumberFormat());
  }

  /**
   * Returns a String representation of this object with the specified number format.
   * @param fmt the number format.
   * @return a String representation of this object.
   */
  public String toString(NumberFormat fmt) {
    // The output looks like [X=.. Y=.. Z=.. A=.. B=.. C=..], with A, B and C printed in radians,
    // not degrees. 133 is only the builder's starting capacity.
    StringBuilder sb = new StringBuilder(133);
    sb.append("[X=");
    sb.append(fmt.format(_translation.getX()));
    sb.append(" Y=");
    sb.append(fmt.format(_translation.getY()));
    sb.append(" Z=");
    sb.append(fmt.format(_translation.getZ()));
    sb.append(" A=");
    sb.append(fmt.format(_rotation.getAlphaRad()));
    sb.append(" B=");
    sb.append(fmt.format(_rotation.getBetaRad()));
    sb.append(" C=");
    sb.append(fmt.format(_rotation.getGammaRad()));
    sb.append("]");
    return sb.toString();
  }  

}
