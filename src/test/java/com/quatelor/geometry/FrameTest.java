/*
 * Checks how frames hang in a tree under one root LocalFrame. Frames are moved in their own axes
 * or in another frame's axes, placed onto another frame, and queried for points, distances and
 * paths. Every pose is checked by computing the transformation from the root to the frame. A
 * second test hangs a frame on a query connection that reports a fixed measurement. Frames below
 * it take their pose from that measurement, and their path stops counting as static.
 */
package com.quatelor.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quatelor.geometry.connections.IQueryConnection;
import com.quatelor.geometry.connections.ITrafoQueryProcessor;
import com.quatelor.geometry.connections.QueryType;
import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.MathUtils;
import com.quatelor.math.geometry.Point3D;
import com.quatelor.math.geometry.Rotation;
import com.quatelor.math.geometry.Transformation;
import com.quatelor.math.geometry.Vector3D;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import org.junit.jupiter.api.Test;

class FrameTest {

  private final LocalFrame root = new LocalFrame("root");

  /**
   * Poses are always expressed from root. Each element is compared to 1e-9, and the message prints
   * both transformations when they differ.
   */
  private void assertPose(Transformation expected, Frame frame) {
    Transformation actual = root.calculateTransformationTo(frame);
    assertTrue(MathUtils.elementEqual(expected, actual, 1e-9), "expected " + expected + " but was " + actual);
  }

  @Test
  void framesMoveInTheirOwnAndInAReferencesAxes() {
    LocalFrame a = new LocalFrame("a", root, Transformation.ofDeg(100, 0, 0, 90, 0, 0));
    // a's x axis is root's y axis
    a.translate(Vector3D.of(10, 0, 0));
    assertPose(Transformation.ofDeg(100, 10, 0, 90, 0, 0), a);
    // Given root as reference, the 10 mm shift follows root's x whatever a's turn is, so x goes
    // from 100 to 110 and y stays 10.
    a.translate(root, Vector3D.of(10, 0, 0));
    assertPose(Transformation.ofDeg(110, 10, 0, 90, 0, 0), a);
    // Without a reference the turn is about a's own axes, so the 90 degrees about z add to the 90
    // already there.
    a.rotate(Rotation.ofDeg(90, 0, 0));
    assertPose(Transformation.ofDeg(110, 10, 0, 180, 0, 0), a);
    // a turn about root's x axis and root's origin: Rx(90) * Rz(180), a's origin (110, 10, 0) goes to (110, 0, 10)
    a.rotate(root, Rotation.ofDeg(0, 0, 90));
    assertPose(Transformation.of(Vector3D.of(110, 0, 10), Rotation.ofDeg(0, 0, 90).compose(Rotation.ofDeg(180, 0, 0))), a);
    // a shift of 5 along root's z in root's axes, whatever a's orientation
    a.transform(root, Transformation.of(0, 0, 5));
    assertPose(Transformation.of(Vector3D.of(110, 0, 15), Rotation.ofDeg(0, 0, 90).compose(Rotation.ofDeg(180, 0, 0))), a);

    LocalFrame b = new LocalFrame("b", root, Transformation.of(0, 0, 50));
    // The expected pose is exactly b's (0, 0, 50), so a's earlier turns and shifts are all
    // replaced.
    a.transformTo(b);
    assertPose(Transformation.of(0, 0, 50), a);
    // Point (100, 0, 0) is given in root's axes and read in a's axes. a now sits unturned at z =
    // 50, so only z changes, to -50.
    assertTrue(MathUtils.elementEqual(Point3D.of(100, 0, -50), a.representationOf(root, Point3D.of(100, 0, 0)), 1e-9));
    LocalFrame c = new LocalFrame("c", root, Transformation.of(30, 40, 50));
    // c minus b is (30, 40, 0), whose length is 50 by the 3-4-5 triangle.
    assertEquals(50.0, b.distanceTo(c), 1e-12);
  }

  /** A query connection whose processor answers every query with one transformation. */
  @SuppressWarnings("rawtypes")
  private static final class Sensor implements IQueryConnection, ITrafoQueryProcessor {
    /**
     * Returned unchanged for every query, whatever is asked.
     */
    private final ITransformation _measured;

    Sensor(ITransformation measured) {
      _measured = measured;
    }

    @Override
    public ITrafoQueryProcessor getQueryProcessor() {
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public CompletableFuture processQuery(java.util.Collection queryTypes, List connections, Object inData) {
      // Query types, connections and input are ignored. The future is already complete, mapping
      // MEASURED to a one-element list, so the pose is known at once.
      return CompletableFuture.completedFuture(Map.of(QueryType.MEASURED, List.of(_measured)));
    }
  }

  @Test
  void queriedAndUnconnectedFrames() {
    LocalFrame base = new LocalFrame("base", root, Transformation.of(0, 0, 10));
    LocalFrame tracked = new LocalFrame(base, new Sensor(Transformation.ofDeg(1, 2, 3, 90, 0, 0)));
    // Base at z = 10 plus the measured (1, 2, 3) gives (1, 2, 13) with a 90 degree turn about z;
    // tip's 5 along x then turns into +5 along y.
    LocalFrame tip = new LocalFrame("tip", tracked, Transformation.of(5, 0, 0));
    // tip's 5 mm along the tracked frame's x, which is base's y
    assertPose(Transformation.ofDeg(1, 7, 13, 90, 0, 0), tip);
    // Tip's path to root crosses the queried connection, so it is not static; base's path holds
    // only a fixed transformation.
    assertFalse(tip.hasStaticPathTo(root));
    assertTrue(base.hasStaticPathTo(root));

    LocalFrame loose = new LocalFrame("loose");
    assertFalse(loose.hasPathTo(root));
    // loose has no parent, so computing a transformation to root throws rather than returning a
    // value.
    assertThrows(IllegalStateException.class, () -> loose.calculateTransformationTo(root));
  }
}
