/*
 * Uses one box with a Center frame 100 mm up its z axis for three groups of checks. Forms and
 * shapes placed at Center create vertex and surface frames, whose poses are read from the box
 * root. Frames are turned so an axis matches a reference direction or lies in a reference plane.
 * Named redundancy information is copied along with a frame.
 */
package com.quatelor.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quatelor.geometry.forms.Cuboid;
import com.quatelor.geometry.forms.CuboidVertex;
import com.quatelor.geometry.forms.Sphere;
import com.quatelor.math.geometry.CoordinateAxis;
import com.quatelor.math.geometry.CoordinateDirection;
import com.quatelor.math.geometry.CoordinatePlane;
import com.quatelor.math.geometry.MathUtils;
import com.quatelor.math.geometry.Transformation;
import com.quatelor.math.geometry.Vector3D;
import java.util.Map;
import org.junit.jupiter.api.Test;

class FormsAlignmentAndRedundancyTest {

  private final SpatialObject box = new SpatialObject("Box");
  private final ObjectFrame center = box.createFrame("Center", Transformation.of(0, 0, 100));

  /**
   * Poses are taken from the box root frame, so Center's 100 mm along z appears in every expected
   * value unless the frame hangs directly on the root.
   */
  private void assertPose(Transformation expected, Frame frame) {
    Transformation actual = box.getRootFrame().calculateTransformationTo(frame);
    assertTrue(MathUtils.elementEqual(expected, actual, 1e-9), "expected " + expected + " but was " + actual);
  }

  @Test
  void formsAndShapesPlaceFramesOnTheirSurface() {
    Cuboid cuboid = new Cuboid(10, 20, 30);
    // The form's geometry is placed relative to Center.
    box.setForm(cuboid, center);
    assertSame(cuboid, box.getForm());
    // The vertices span from 0 to each edge length rather than around Center: X1Y1Z0 is (10, 20,
    // 0) from Center, (10, 20, 100) from the root.
    assertPose(Transformation.of(10, 20, 100), cuboid.createVertexFrame("corner", CuboidVertex.X1Y1Z0));
    LocalFrame top = cuboid.createVertexFrame("top", CuboidVertex.X0Y1Z1);
    // X0Y1Z1 is (0, 20, 30) from Center.
    assertPose(Transformation.of(0, 20, 130), top);
    // the vertex frame follows a change of the edge length
    cuboid.setZ(40);
    // The frame is not created again, yet it moves to z = 40 + 100.
    assertPose(Transformation.of(0, 20, 140), top);

    Sphere sphere = new Sphere(50);
    box.setForm(sphere, center);
    // Placing a new form clears the old form's reference frame.
    assertNull(cuboid.getReferenceFrame());
    // phi = 90, theta = 90 degrees: on the y axis, z pointing outwards, turned about -x
    assertPose(Transformation.ofDeg(0, 50, 100, 0, 0, -90), sphere.createSurfaceFrame("side", Math.PI / 2, Math.PI / 2));
    // At theta 0 the frame sits on the pole, 50 mm up z from Center.
    assertPose(Transformation.of(0, 0, 150), sphere.createSurfaceFrame("pole", 0, 0));

    com.quatelor.geometry.shapes.Cuboid shape = new com.quatelor.geometry.shapes.Cuboid(1, 2, 3);
    shape.setReferenceFrame(center);
    // X1Y0Z1 of a 1 × 2 × 3 cuboid is (1, 0, 3) from Center, so (1, 0, 103) from the root.
    assertPose(Transformation.of(1, 0, 103), shape.createVertexFrame("v", com.quatelor.geometry.shapes.CuboidVertex.X1Y0Z1));

    assertThrows(IllegalArgumentException.class, () -> new Cuboid(1, 0, 1));
    assertThrows(IllegalArgumentException.class, () -> new Sphere(-1));
    assertThrows(IllegalArgumentException.class, () -> shape.setX(-2));
    assertThrows(IllegalArgumentException.class, () -> new com.quatelor.geometry.shapes.Sphere(0));
    // A sphere with no reference frame cannot place a surface frame.
    assertThrows(IllegalStateException.class, () -> new Sphere(1).createSurfaceFrame("s", 0, 0));
  }

  @Test
  void axesAreAlignedToAReference() {
    LocalFrame reference = new LocalFrame("reference", box.getRootFrame(), Transformation.IDENTITY);
    // The frame sits 5 mm along x, turned 90 degrees about x.
    LocalFrame frame = new LocalFrame("frame", box.getRootFrame(), Transformation.ofDeg(5, 0, 0, 0, 0, 90));
    // Rx(90) takes the frame's z axis to -y: aligning it with +z turns the frame back
    FrameUtils.alignZAxes(frame, reference);
    // The origin stays at (5, 0, 0); only the rotation is removed.
    assertPose(Transformation.of(5, 0, 0), frame);

    // Turns the frame about its z axis so its x axis points along the reference's +y, giving 90
    // degrees about z at the same origin.
    FrameAlignmentUtils.alignAxes(frame, CoordinateAxis.X, reference, CoordinateDirection.POS_Y);
    assertPose(Transformation.ofDeg(5, 0, 0, 90, 0, 0), frame);
    assertThrows(IllegalStateException.class,
        () -> FrameAlignmentUtils.alignAxes(frame, CoordinateAxis.X, reference, CoordinateDirection.NEG_Y));

    // the x axis (now along +y) tilted by 30 degrees out of the xy plane is laid back into it
    frame.rotate(Transformation.ofDeg(0, 0, 0, 0, -30, 0).getRotation());
    FrameUtils.alignAxisWithPlane(frame, CoordinateAxis.X, reference, CoordinatePlane.XY);
    // After the correction, the frame's x axis is back on the reference's +y.
    assertTrue(MathUtils.elementEqual(Vector3D.of(0, 1, 0),
        reference.representationOf(frame, Vector3D.UNIT_X), 1e-9));
    // With x along +y, the axis is normal to the ZX plane and has no direction within it.
    assertThrows(IllegalStateException.class,
        () -> FrameAlignmentUtils.alignAxisWithPlane(frame, CoordinateAxis.X, reference, CoordinatePlane.ZX));
  }

  /** Redundancy information holding one value. */
  private static final class Turn implements IRedundancyCollection {
    /**
     * Stored as Integer so getParameter(Integer.class) casts it. Any other parameter type throws
     * ClassCastException.
     */
    private final Integer _value;

    Turn(int value) {
      _value = value;
    }

    @Override
    public IRedundancyCollection copy() {
      // A new instance, so the copied frame does not share the original's object.
      return new Turn(_value);
    }

    @Override
    public <T> T getParameter(Class<T> parameterType) {
      return parameterType.cast(_value);
    }
  }

  @Test
  void redundancyInformationIsCopiedWithTheFrame() {
    LocalFrame orig = new LocalFrame("orig", center, Transformation.of(1, 2, 3));
    Turn turn = new Turn(2);
    orig.setRedundancyInformation("turn", turn);
    assertSame(turn, orig.getRedundancyInformation("turn"));

    // The copy hangs on the root instead of Center but keeps its place: (1, 2, 3) from Center
    // becomes (1, 2, 103) from the root.
    LocalFrame copy = RedundancyUtils.copyWithRedundancy(orig, box.getRootFrame());
    assertSame(box.getRootFrame(), copy.getParent());
    assertPose(Transformation.of(1, 2, 103), copy);
    IRedundancyCollection copied = copy.getRedundancyInformation("turn");
    assertNotSame(turn, copied);
    assertEquals(2, copied.getParameter(Integer.class));

    // Setting null removes the entry. The copy's map keeps its own entry, so the two are
    // independent.
    orig.setRedundancyInformation("turn", null);
    assertEquals(Map.of(), orig.getRedundancyDataMap());
    assertEquals(1, copy.getRedundancyDataMap().size());
    // A null name is rejected.
    assertThrows(IllegalArgumentException.class, () -> orig.setRedundancyInformation(null, turn));
  }
}
