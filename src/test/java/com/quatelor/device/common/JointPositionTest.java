/*
 * Tests joint positions: construction from degrees, access by JointEnum or index, builder copies,
 * and comparison within a tolerance. It also tests TeachInformation's check that a taught TCP is
 * close to a given pose.
 */
package com.quatelor.device.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quatelor.math.geometry.AxisAngleRotation;
import com.quatelor.math.geometry.Rotation;
import com.quatelor.math.geometry.Transformation;
import com.quatelor.math.geometry.Vector3D;
import org.junit.jupiter.api.Test;

class JointPositionTest {

  @Test
  void jointPositionsAreBuiltAndCompared() {
    JointPosition home = JointPosition.ofDeg(0, 90, 180);
    // 90 degrees is converted to π/2, and J2 reads the second value.
    assertEquals(Math.PI / 2, home.get(JointEnum.J2), 1e-15);
    // The expected text shows the values shortened: π/2 as 1.5708 and π as 3.14159.
    assertEquals("[0.0, 1.5708, 3.14159]", home.toString());

    JointPosition changed = home.createBuilder().set(JointEnum.J1, 0.5).set(2, 1.0).build();
    assertEquals(new JointPosition(0.5, Math.PI / 2, 1.0), changed);
    assertEquals(0.0, home.get(0), 0.0);

    // These two asserts put the default tolerance between 5e-6 and 2e-5. An explicit 1e-4 accepts
    // the 2e-5 difference, and positions with different joint counts never count as nearly equal.
    assertTrue(home.isNearlyEqual(new JointPosition(5e-6, Math.PI / 2, Math.PI)));
    assertFalse(home.isNearlyEqual(new JointPosition(2e-5, Math.PI / 2, Math.PI)));
    assertTrue(home.isNearlyEqual(new JointPosition(2e-5, Math.PI / 2, Math.PI), 1e-4));
    assertFalse(home.isNearlyEqual(new JointPosition(0, Math.PI / 2)));

    // A 3-joint position has no J4, and a 2-joint builder has no J3. Builders and positions with
    // zero joints are rejected.
    assertThrows(IllegalArgumentException.class, () -> home.get(JointEnum.J4));
    assertThrows(IllegalArgumentException.class, () -> new JointPositionBuilder(2).set(JointEnum.J3, 1));
    assertThrows(IllegalArgumentException.class, () -> new JointPositionBuilder(0));
    assertThrows(IllegalArgumentException.class, JointPosition::new);
  }

  @Test
  void taughtTcpIsCloseWithinOneMillimetreAndOneDegree() {
    TeachInformation info = new TeachInformation();
    // With no TCP taught yet, not even the identity counts as close.
    assertFalse(info.isTcpCloseTo(Transformation.IDENTITY));
    info.setTcpTransformation(Transformation.ofDeg(100, 0, 0, 10, 0, 0));
    // 0.9 mm and 0.9 degrees off pass; 1.1 mm or 1.1 degrees off fail.
    assertTrue(info.isTcpCloseTo(Transformation.ofDeg(100.9, 0, 0, 10.9, 0, 0)));
    assertFalse(info.isTcpCloseTo(Transformation.ofDeg(101.1, 0, 0, 10, 0, 0)));
    assertFalse(info.isTcpCloseTo(Transformation.ofDeg(100, 0, 0, 11.1, 0, 0)));
    // Same position, but turned a further 180 degrees about (1, 1, 1), so the orientation is far
    // off.
    Transformation upsideDown = Transformation.of(Vector3D.of(100, 0, 0),
        Rotation.ofDeg(10, 0, 0).compose(AxisAngleRotation.of(Vector3D.of(1, 1, 1), Math.PI)));
    assertFalse(info.isTcpCloseTo(upsideDown));
  }
}
