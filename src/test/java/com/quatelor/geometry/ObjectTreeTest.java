/*
 * Checks the object tree under a World. Objects hang on frames of other objects, are found by name
 * or by slash-separated path, and are bound by rules on names, cycles and frame removal. The
 * constructor builds Robot at x = 100 on the world root, frame Arm 300 up, frame Flange 200 above
 * Arm and Gripper on Flange, so Gripper sits at (100, 0, 500) in World. The finder tests run
 * SpatialObjectUtils and SpatialObjectPredicates over that tree plus objects added inside each
 * test. The World object itself is expected to refuse renaming, tags, load data, a default motion
 * frame and detaching.
 */
package com.quatelor.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quatelor.functional.SpatialObjectPredicates;
import com.quatelor.math.geometry.MathUtils;
import com.quatelor.math.geometry.Transformation;
import java.util.List;
import org.junit.jupiter.api.Test;

class ObjectTreeTest {

  private final World world = new World();
  private final SpatialObject robot = new SpatialObject("Robot");
  private final SpatialObject gripper = new SpatialObject("Gripper");

  ObjectTreeTest() {
    robot.attachTo(world.getRootFrame(), Transformation.of(100, 0, 0));
    robot.createFrame("Arm", Transformation.of(0, 0, 300));
    // Flange is placed relative to Arm, so its path is Arm/Flange and its 200 adds to Arm's 300.
    robot.createFrame("Flange", robot.getFrame("Arm"), Transformation.of(0, 0, 200));
    gripper.attachTo(robot.getFrame("Arm/Flange"));
  }

  @Test
  void framesAndObjectsAreFoundByPathAndRemovedOnlyWhenFree() {
    assertSame(gripper, robot.getChildObject("Gripper"));
    // The path starts with a slash and is read from the world down. A path with a missing segment
    // throws here, whereas tryGetObject returns null for one.
    assertSame(gripper, world.getChildObject("/Robot/Gripper"));
    assertThrows(IllegalArgumentException.class, () -> world.getChildObject("Robot/Nothing"));
    assertTrue(MathUtils.elementEqual(Transformation.of(100, 0, 500),
        world.getRootFrame().calculateTransformationTo(gripper.getRootFrame()), 1e-12));

    ObjectFrame arm = robot.getFrame("Arm");
    // Arm cannot be removed while Gripper hangs on its child frame Flange.
    assertThrows(IllegalStateException.class, () -> robot.removeFrame(arm));
    gripper.detach();
    assertNull(gripper.getParentObject());
    assertFalse(gripper.getRootFrame().hasPathTo(world.getRootFrame()));
    // Removing Arm also takes Flange with it, leaving only Robot's root frame.
    robot.removeFrame(arm);
    assertThrows(IllegalArgumentException.class, () -> robot.getFrame("Arm/Flange"));
    assertEquals(List.of(robot.getRootFrame()), robot.getAllFrames());
  }

  @Test
  void attachingKeepsOrResetsThePosition() {
    SpatialObject table = new SpatialObject("Table");
    table.attachTo(world.getRootFrame(), Transformation.of(0, 50, 0));
    // the gripper stays where it is, (100, 0, 500) in World: (100, -50, 500) from the table
    gripper.attachWithCurrentPositionTo(table.getRootFrame());
    assertSame(table, gripper.getParentObject());
    // Moving Gripper to the table removes it from Robot's children.
    assertTrue(robot.getChildObjects().isEmpty());
    assertTrue(MathUtils.elementEqual(Transformation.of(100, -50, 500),
        table.getRootFrame().calculateTransformationTo(gripper.getRootFrame()), 1e-12));

    // Attaching without a transformation places Gripper at the table's root frame, with an
    // identity pose.
    gripper.attachTo(table.getRootFrame());
    assertTrue(MathUtils.elementEqual(Transformation.IDENTITY,
        table.getRootFrame().calculateTransformationTo(gripper.getRootFrame()), 1e-12));
  }

  @Test
  void treeRulesAreKept() {
    SpatialObject second = new SpatialObject("Gripper");
    // The name Gripper is already taken by a child of Robot, so the second Gripper may not attach
    // there.
    assertThrows(IllegalStateException.class, () -> second.attachTo(robot.getRootFrame()));
    // a root frame that hangs nowhere has no siblings to clash with
    second.getRootFrame().setName("Base");
    assertEquals("Base", second.getRootFrame().getName());
    second.setName("Camera");
    second.attachTo(robot.getRootFrame());
    // Once Camera hangs under Robot, renaming it to Gripper would clash with its sibling, so the
    // rename throws.
    assertThrows(IllegalStateException.class, () -> second.setName("Gripper"));
    // World allows two children of one name
    SpatialObject otherRobot = new SpatialObject("Robot");
    otherRobot.attachTo(world.getRootFrame());

    // Robot would end up below its own child, which would close a cycle.
    assertThrows(IllegalStateException.class, () -> robot.attachTo(gripper.getRootFrame()));
    // Robot cannot hang on one of its own frames.
    assertThrows(IllegalStateException.class, () -> robot.attachTo(robot.getFrame("Arm")));

    assertThrows(UnsupportedOperationException.class, () -> world.setName("Earth"));
    assertThrows(UnsupportedOperationException.class, () -> world.setTag("key", "value"));
    assertThrows(UnsupportedOperationException.class, () -> world.setLoadData(new LoadData()));
    assertThrows(UnsupportedOperationException.class, () -> world.setDefaultMotionFrame(world.getRootFrame()));
    assertThrows(UnsupportedOperationException.class, world::detach);
  }

  @Test
  void findersSearchTheTree() {
    SpatialObject otherGripper = new SpatialObject("Gripper");
    SpatialObject table = new SpatialObject("Table");
    table.attachTo(world.getRootFrame());
    otherGripper.attachTo(table.getRootFrame());
    gripper.createFrame("TCP", Transformation.IDENTITY);
    ObjectFrame deepTcp = gripper.createFrame("Tip", Transformation.IDENTITY);
    // There are now two frames named TCP: one directly on Gripper's root and one below Tip. The
    // path Tip/TCP picks the inner one.
    ObjectFrame innerTcp = gripper.createFrame("TCP", deepTcp, Transformation.IDENTITY);

    // Both grippers are found, with Robot's gripper, attached first, listed before the table's.
    assertEquals(List.of(gripper, otherGripper), SpatialObjectUtils.findObjects(world, "Gripper"));
    assertSame(gripper, SpatialObjectUtils.findFirstObject(world, "Gripper"));
    assertNull(SpatialObjectUtils.findFirstObject(world, "Camera"));
    assertSame(otherGripper, SpatialObjectUtils.tryGetObject(world, "Table/Gripper"));
    assertNull(SpatialObjectUtils.tryGetObject(world, "Table/Camera"));
    assertSame(innerTcp, SpatialObjectUtils.tryGetFrame(gripper, "Tip/TCP"));
    assertNull(SpatialObjectUtils.tryGetFrame(gripper, "Tip/Nothing"));
    assertEquals(List.of(gripper.getFrame("TCP"), innerTcp), SpatialObjectUtils.findFrames(gripper, "TCP"));
    // The search climbs from Gripper up to the world's root frame.
    assertSame(world.getRootFrame(), SpatialObjectUtils.findRootFrame(gripper));
    assertTrue(SpatialObjectUtils.isRootFrame(gripper.getRootFrame()));
    assertFalse(SpatialObjectUtils.isRootFrame(innerTcp));
    // An empty name is rejected rather than matching nothing.
    assertThrows(IllegalArgumentException.class, () -> SpatialObjectUtils.findObjects(world, ""));

    assertTrue(SpatialObjectPredicates.name("Table").test(table));
    assertFalse(SpatialObjectPredicates.name("Table").test(robot));
    assertTrue(SpatialObjectPredicates.instanceOf(World.class).test(world));
    assertFalse(SpatialObjectPredicates.instanceOf(World.class).test(table));
  }
}
