/*
 * Checks kinds of spatial objects placed in a World. It covers tool loads combined over the frames
 * they hang on, virtual objects that accept only virtual children, the events the world's event
 * provider passes on, and a capability predicate. Each test starts from a fresh World holding one
 * object, Base, with a frame Mount, built in the constructor. The event tests register a recorder
 * on the world's event provider. They then check the count, order, kind and content of what it
 * heard, including which events stop once an object has left the world.
 */
package com.quatelor.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quatelor.functional.SpatialObjectPredicates;
import com.quatelor.geometry.connections.ITransformationConnection;
import com.quatelor.geometry.events.FrameConnectionEvent;
import com.quatelor.geometry.events.FrameCreateEvent;
import com.quatelor.geometry.events.FrameRemoveEvent;
import com.quatelor.geometry.events.ObjectAttachEvent;
import com.quatelor.geometry.events.ObjectConnectionEvent;
import com.quatelor.geometry.events.ObjectDetachEvent;
import com.quatelor.geometry.events.PropertyEvent;
import com.quatelor.geometry.events.RedundancyInformationEvent;
import com.quatelor.geometry.events.TreeEvent;
import com.quatelor.geometry.listeners.IFrameStructureListener;
import com.quatelor.geometry.listeners.IObjectStructureListener;
import com.quatelor.geometry.listeners.IPositionChangeListener;
import com.quatelor.geometry.listeners.IPropertyChangeListener;
import com.quatelor.geometry.listeners.IRedundancyInformationListener;
import com.quatelor.math.geometry.MathUtils;
import com.quatelor.math.geometry.Transformation;
import com.quatelor.math.geometry.Vector3D;
import com.quatelor.math.physics.Inertia;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ObjectKindsTest {

  /**
   * JUnit's default lifecycle makes a new instance per test method, so each test gets its own
   * world and Base.
   */
  private final World world = new World();
  private final SpatialObject base = new SpatialObject("Base");

  ObjectKindsTest() {
    // Base stands at x = 1000 mm, turned by 90 degrees about z; its frame Mount is 500 mm above.
    base.attachTo(world.getRootFrame(), Transformation.ofDeg(1000, 0, 0, 90, 0, 0));
    // Mount is placed relative to Base's root frame, so its axes share Base's 90 degree turn about
    // z.
    base.createFrame("Mount", Transformation.of(0, 0, 500));
  }

  @Test
  void toolLoadsCombineOnTheFrameTheyHangAt() {
    ObjectFrame mount = base.getFrame("Mount");
    // The gripper carries 2 kg with its centre of mass 100 above its root frame and no inertia,
    // matching the numbers expected below.
    Tool gripper = new Tool("Gripper", new LoadData(2.0, Transformation.of(0, 0, 100), Inertia.ZERO));
    gripper.attachTo(mount, Transformation.of(100, 0, 0));
    Tool part = new Tool("Part", new LoadData(1.0, Transformation.IDENTITY, Inertia.ZERO));
    // The part carries 1 kg at its own origin and hangs 200 above the gripper's root frame, so it
    // also lies 200 above Mount's point (100, 0, 0).
    part.attachTo(gripper.getRootFrame(), Transformation.of(0, 0, 200));

    // Mount's x axis is World's y axis: the gripper stands at (1000, 100, 500), turned by 90 degrees.
    assertTrue(MathUtils.elementEqual(Transformation.ofDeg(1000, 100, 500, 90, 0, 0),
        world.getRootFrame().calculateTransformationTo(gripper.getRootFrame()), 1e-9));

    // In Mount: gripper's centre of mass at (100, 0, 100), the part's at (100, 0, 200):
    // 3 kg at (100, 0, (2 * 100 + 200) / 3).
    LoadData onMount = PhysicalObjectUtils.calculateLoadDataOnFrame(mount);
    assertEquals(3.0, onMount.getMass(), 1e-12);
    // Only the translation of the combined centre of mass is compared; its rotation is not
    // checked.
    assertTrue(MathUtils.elementEqual(Vector3D.of(100, 0, 400.0 / 3), onMount.getCenterOfMass().getTranslation(), 1e-9));

    // The gripper's load includes the part hanging below it, so the mass is again 3 kg. It is
    // expressed from the gripper's root frame: (0, 0, (2 * 100 + 200) / 3).
    LoadData ofGripper = PhysicalObjectUtils.calculateLoadData(gripper);
    assertEquals(3.0, ofGripper.getMass(), 1e-12);
    assertTrue(MathUtils.elementEqual(Vector3D.of(0, 0, 400.0 / 3), ofGripper.getCenterOfMass().getTranslation(), 1e-9));
  }

  @Test
  void virtualObjectTakesOnlyVirtualChildren() {
    VirtualObject fixture = new VirtualObject("Fixture");
    Tool tool = new Tool("Tool");
    // Attaching a non-virtual Tool under a virtual object throws. The tool keeps no parent, so the
    // failed attach leaves no partial link.
    assertThrows(IllegalStateException.class, () -> tool.attachTo(fixture.getRootFrame()));
    assertEquals(null, tool.getParentObject());

    VirtualObject marker = new VirtualObject("Marker");
    // A virtual child is accepted and can then be found by name from its parent.
    marker.attachTo(fixture.getRootFrame());
    assertSame(marker, fixture.findObject("Marker"));
    // Copying into an ArrayList makes the comparison with List.of depend only on the elements, not
    // on the collection type getChildren returns.
    assertEquals(List.of(marker), new ArrayList<>(fixture.getChildren()));
  }

  /** Records every event it hears. */
  private static final class Recorder implements IObjectStructureListener, IFrameStructureListener, IPropertyChangeListener,
      IPositionChangeListener, IRedundancyInformationListener {
    /**
     * Events are kept in arrival order and shared by all callbacks, so a test can check how events
     * of different kinds interleave.
     */
    final List<TreeEvent> heard = new ArrayList<>();

    @Override
    public void onObjectAttached(ObjectAttachEvent event) {
      heard.add(event);
    }

    @Override
    public void onObjectDetached(ObjectDetachEvent event) {
      heard.add(event);
    }

    @Override
    public void onFrameCreated(FrameCreateEvent evt) {
      heard.add(evt);
    }

    @Override
    public void onFrameRemoved(FrameRemoveEvent evt) {
      heard.add(evt);
    }

    @Override
    public void onPropertyChanged(PropertyEvent event) {
      heard.add(event);
    }

    @Override
    public void onObjectConnectionChanged(ObjectConnectionEvent event) {
      heard.add(event);
    }

    @Override
    public void onFrameConnectionChanged(FrameConnectionEvent event) {
      heard.add(event);
    }

    @Override
    public void onRedundancyInformationChanged(RedundancyInformationEvent event) {
      heard.add(event);
    }
  }

  @Test
  void worldHearsTheEventsOfObjectsBelowItUntilTheyLeave() {
    Recorder recorder = new Recorder();
    // The cast selects the addListener overload that takes an Object. An Object implementing no
    // listener interface is rejected, as checked at the end of this test.
    world.getEventProvider().addListener((Object) recorder);
    // The tool is created outside the world, so its creation reaches no listener there.
    Tool tool = new Tool("Tool", new LoadData());

    tool.attachTo(base.getFrame("Mount"));
    // Changing the mass on the tool's own LoadData is still reported, as a PropertyEvent named
    // LoadData, without calling setLoadData.
    tool.getLoadData().setMass(4.0);
    ObjectFrame tcp = tool.createFrame("TCP", Transformation.of(0, 0, 100));
    tool.detach();
    // The tool has left the world by now, so this frame creation is not heard and the count stays
    // at four rather than five.
    tool.createFrame("Unheard", Transformation.IDENTITY);

    // The four expected events are the attach, the load data change, the TCP creation and the
    // detach, in that order.
    assertEquals(4, recorder.heard.size(), recorder.heard.toString());
    assertSame(base, ((ObjectAttachEvent) recorder.heard.get(0)).getParent());
    assertEquals("LoadData", ((PropertyEvent) recorder.heard.get(1)).getPropertyName());
    assertSame(tcp, ((FrameCreateEvent) recorder.heard.get(2)).getFrame());
    ObjectDetachEvent detach = (ObjectDetachEvent) recorder.heard.get(3);
    // The detach event still names Mount, the frame the tool hung on before it left.
    assertSame(base.getFrame("Mount"), detach.getOldParentObjectFrame());
    assertSame(tool, detach.getSpatialObject());

    IObjectEventProvider provider = world.getEventProvider();
    assertThrows(IllegalArgumentException.class, () -> provider.addListener(new Object()));
    // A null event is rejected with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> provider.firePropertyChanged(null));
    // Removing a listener that was never added throws instead of passing silently.
    assertThrows(IllegalStateException.class, () -> provider.removeListener((IPropertyChangeListener) event -> { }));
  }

  @Test
  void worldHearsFramesMoveAndTakeRedundancyInformation() {
    Tool tool = new Tool("Tool");
    tool.attachTo(base.getFrame("Mount"));
    ObjectFrame tcp = tool.createFrame("TCP", Transformation.of(0, 0, 100));
    Recorder recorder = new Recorder();
    // The recorder is registered only after the attach and the TCP creation, so neither of those
    // events is heard.
    world.getEventProvider().addListener((Object) recorder);
    // The redundancy collection is kept minimal: copy returns itself and it has no parameters.
    // Only its identity is checked, with assertSame.
    IRedundancyCollection turn = new IRedundancyCollection() {
      @Override
      public IRedundancyCollection copy() {
        return this;
      }

      @Override
      public <T> T getParameter(Class<T> parameterType) {
        return null;
      }
    };

    // The shift follows TCP's own z, adding 50 to its 100 from the parent.
    tcp.translate(Vector3D.of(0, 0, 50));
    tcp.setRedundancyInformation("turn", turn);

    // each event comes once as a property change and once to the listener of its kind
    assertEquals(4, recorder.heard.size(), recorder.heard.toString());
    FrameConnectionEvent moved = (FrameConnectionEvent) recorder.heard.get(0);
    assertSame(moved, recorder.heard.get(1));
    assertSame(tcp, moved.getFrame());
    // 100 from the creation plus 50 from the translate gives 150 from the parent.
    assertEquals(Transformation.of(0, 0, 150), ((ITransformationConnection) moved.getPropertyValue()).getTransformationFromParent());
    RedundancyInformationEvent redundancy = (RedundancyInformationEvent) recorder.heard.get(2);
    assertSame(redundancy, recorder.heard.get(3));
    assertEquals("turn", redundancy.getKey());
    assertSame(turn, redundancy.getPropertyValue());
  }

  @Test
  void capabilitiesPredicateKeepsToolsOnly() {
    // A Tool passes the predicate for Tool capabilities; a plain SpatialObject fails it.
    assertTrue(SpatialObjectPredicates.capabilities(Tool.class).test(new Tool("Tool")));
    assertFalse(SpatialObjectPredicates.capabilities(Tool.class).test(new SpatialObject("Plain")));
  }
}
