package com.quatelor.geometry;

import com.quatelor.math.geometry.IRotation;
import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.MatrixTransformation;
import com.quatelor.math.geometry.Vector3D;
import com.quatelor.math.physics.InertiaTensor;
import com.quatelor.math.physics.LoadData;
import com.quatelor.math.physics.PhysicsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection of utility functions and methods on top of the spatial geometry framework model.
 * 
 * These helper methods are typically client convenience methods for common requirements.
 */
public final class SpatialObjectUtils
{
    private SpatialObjectUtils()
    {
    }

    /**
     * Calculates the combined load data transformed to the specified {@code reference} frame.
     * 
     * @param reference
     *        the reference {@link ObjectFrame} to which the {@link LoadData} shall be transformed
     * 
     * @return the combined {@link LoadData}
     */
    public static LoadData calculateCombinedLoadData(final ObjectFrame reference)
    {
        if (reference == null)
        {
            throw new IllegalArgumentException("reference is null");
        }

        final List<SpatialObject> recursiveChildren =
                reference.getOwner().getAllChildObjects();
        return calculateCombinedLoadData(reference, recursiveChildren);
    }

    /**
     * Calculates the combined load data of all spatial objects transformed to the specified
     * {@code reference} frame.
     * 
     * @param reference
     *        the reference {@link Frame} to which the {@link LoadData} shall be transformed
     * @param objects
     *        the collection of spatial object for which load data is combined
     * 
     * @return the combined {@link LoadData}
     */
    public static LoadData calculateCombinedLoadData(final Frame reference,
            final Collection<? extends SpatialObject> objects)
    {
        if (reference == null)
        {
            throw new IllegalArgumentException("reference is null");
        }

        if (objects == null)
        {
            throw new IllegalArgumentException("objects is null");
        }

        final LoadData load = new LoadData();

        for (SpatialObject obj : objects)
        {
            calculateLoadData(reference, obj, load);
        }

        return load;
    }

    private static void calculateLoadData(final Frame reference, final SpatialObject obj,
            final LoadData data)
    {
        if (obj.getLoadData() == null)
        {
            return;
        }

        final double mass2 = obj.getLoadData().getMass();

        // calculate load data only if obj's load data are valid load data
        if (mass2 < PhysicsUtils.ZERO_MASS_THRESHOLD_KG)
        {
            return;
        }

        final double mass1 = data.getMass();
        final ITransformation com1 = data.getCenterOfMass();
        final ITransformation com2 =
                reference.calculateTransformationTo(obj.getRootFrame()).compose(
                        obj.getLoadData().getCenterOfMass());

        final Vector3D newComTranslation =
                PhysicsUtils.combinedCenterOfMass(
                        mass1, com1.getTranslation(),
                        mass2, com2.getTranslation());

        final InertiaTensor tensor1InCom1 = InertiaTensor.of(data.getInertia(), com1.getRotation());
        final InertiaTensor tensor2InCom2 =
                InertiaTensor.of(
                        obj.getLoadData().getInertia(), com2.getRotation());

        final InertiaTensor newComTensor =
                PhysicsUtils.joinTensors(
                        mass1, com1.getTranslation(), tensor1InCom1,
                        mass2, com2.getTranslation(), tensor2InCom2);

        final IRotation newComRotation = newComTensor.getRotation();

        data.setMass(mass1 + mass2);
        data.setCenterOfMass(MatrixTransformation.of(newComTranslation, newComRotation));
        data.setInertia(newComTensor.getInertia());
    }

    /**
     * The root {@link SpatialObject} is defined as the the spatial object of a root frame if
     * connected.
     * 
     * The root frame itself is defined as the source endpoint of a connection chain that connects
     * the specified frame.
     * 
     * @param frame
     *        the source frame whose root {@link SpatialObject} shall be found.
     * 
     * @return the root spatial object
     */
    public static SpatialObject findRootObject(final Frame frame)
    {
        if (frame == null)
        {
            throw new IllegalArgumentException("frame is null");
        }

        Frame current = frame;

        // exit loop if spatial object is connected as frame has owner assigned
        Frame parent = current.getParent();

        while (!(parent instanceof ObjectFrame))
        {
            if (parent == null)
            {
                return null;
            }

            current = parent;
            parent = current.getParent();
        }

        final SpatialObject object = ((ObjectFrame) parent).getOwner();

        return object.findRootObject();
    }

    /**
     * Finds the root {@link ObjectFrame} of a connection chain given any object in the chain.
     * 
     * Precondition: The topmost object frame (owned by root object) of the connection chain is
     * returned as the root object frame
     * 
     * @param object
     *        an arbitrary geometry object connected in the same chain as the root object frame
     * 
     * @return ObjectFrame the root object frame, never null
     * 
     * @throws IllegalArgumentException
     *         if the given geometry object is null
     * @throws IllegalStateException 
     *         if the root frame owned by the root object is not of type ObjectFrame. 
     * 
     */
    public static ObjectFrame findRootFrame(final SpatialObject object)
    {
        if (object == null)
        {
            throw new IllegalArgumentException("object is null");
        }

        final Frame root = findRootFrame(object.getRootFrame());
        if (!(root instanceof ObjectFrame))
        {
            throw new IllegalStateException("The root frame is not of type ObjectFrame");
        }
        return (ObjectFrame) root;
    }

    /**
     * Finds the root frame of a connection chain given any frame in the chain.
     * 
     * The topmost frame of the connection chain is returned as the root frame
     * 
     * @param frame
     *        an arbitrary geometry object connected in the same chain as the root object frame
     * 
     * @return T the root frame, never null
     * 
     * @throws IllegalArgumentException
     *         if the given geometry object is null
     */
    public static Frame findRootFrame(final Frame frame)
    {
        if (frame == null)
        {
            throw new IllegalArgumentException("frame is null");
        }
        ConnectionChain connection = new ConnectionChain(null, frame);
        return connection.getSource();
    }

    /**
     * Tries to get a spatial object that is attached directly or indirectly to the specified root
     * object.
     * 
     * The specified {@code path} may be a single object name or a path expression to access an
     * object in a project-relative hierarchy.
     * 
     * <p>
     * Examples:
     * <ul>
     * <li>"{Object Name}" Simple object name to access a direct child in the hierarchy</li>
     * <li>"{Object 1 Name}/{Object 2 Name}/{...}" Multiple chained object names express a path to
     * access nested objects in the hierarchy</li>
     * <li>"/{Object 1 Name}/{Object 2 Name}/{...}" A preceding slash addresses an absolute path
     * from project root</li>
     * </ul>
     * <i> It is the callers responsibility to encode the path correctly, i.e. separate object names
     * by "/" and escape names that contain the slash by repeated slashes. For example the object
     * named <code>my/Object</code> is encoded as <code>my//Object</code>.</i>
     * 
     * @param root
     *        the root object to search in
     * @param path
     *        the object path or name to access the requested spatial object
     * 
     * @return the requested object or null if no such object exists
     */
    public static SpatialObject tryGetObject(final SpatialObject root, final String path)
    {
        if (root == null)
        {
            throw new IllegalArgumentException("root is null");
        }

        if (path == null)
        {
            throw new IllegalArgumentException("path is null");
        }

        if (path.isEmpty())
        {
            throw new IllegalArgumentException("path is empty");
        }

        return root.tryGetChild(path);
    }

    /**
     * Finds all existing objects that are directly or indirectly attached to the specified root
     * with the specified {@code name}. If no such objects are found, the returned list of object is
     * empty.
     * 
     * @param root
     *        the root object to search in
     * @param name
     *        the name of the spatial object(s)
     * 
     * @return the list of geometry objects with the specified {@code name}, never {@code null}
     */
    public static List<SpatialObject> findObjects(final SpatialObject root, final String name)
    {
        if (root == null)
        {
            throw new IllegalArgumentException("root is null");
        }

        if (name == null)
        {
            throw new IllegalArgumentException("name is null");
        }

        if (name.isEmpty())
        {
            throw new IllegalArgumentException("name is empty");
        }

        final List<SpatialObject> result = new ArrayList<SpatialObject>();

        final List<SpatialObject> allChildren = root.getAllChildObjects();

        for (SpatialObject child : allChildren)
        {
            if (name.equals(child.getName()))
            {
                result.add(child);
            }
        }

        return result;
    }

    /**
     * Finds the first existing object that is directly or indirectly attached to the specified root
     * with the specified {@code name}.
     * 
     * @param root
     *        the root object to search in
     * @param name
     *        the name of the spatial object(s)
     * 
     * @return the geometry object with the specified {@code name} or {@code null} if no such
     *         object exists
     */
    public static SpatialObject findFirstObject(final SpatialObject root, final String name)
    {
        if (root == null)
        {
            throw new IllegalArgumentException("root is null");
        }

        if (name == null)
        {
            throw new IllegalArgumentException("name is null");
        }

        if (name.isEmpty())
        {
            throw new IllegalArgumentException("name is empty");
        }

        final List<SpatialObject> allChildren = root.getAllChildObjects();

        for (SpatialObject child : allChildren)
        {
            if (name.equals(child.getName()))
            {
                return child;
            }
        }

        return null;
    }

    /**
     * Tries to get an object frame that is attached directly or indirectly to the specified owner
     * object.
     * 
     * The specified {@code path} may be a single object name or a path expression to access a
     * object frame in a project-relative hierarchy.
     * 
     * <p>
     * Examples:
     * <ul>
     * <li>"{Frame Name}" Simple frame name to access a direct child frame in the hierarchy</li>
     * <li>"{Frame 1 Name}/{Frame 2 Name}/{...}" Multiple chained frame names express a path to
     * immediate child frames in the hierarchy</li>
     * <li>"{Object 1 Name}/{Frame 1 Name}/{Frame 2 Name}/{...}" The same as addressing frames but
     * starting at an object name to address its root frame</li>
     * <li>"/{Object 1 Name}/{Frame 1 Name}/{...}" A preceding slash addresses an absolute path from
     * project root</li>
     * </ul>
     * <i> It is the callers responsibility to encode the path correctly, i.e. separate object and
     * frame names by "/" and escape names that contain the slash by repeated slashes. For example
     * the frame named <code>my/Frame</code> is encoded as <code>my//Frame</code>.</i>
     * 
     * @param owner
     *        the owner object to search in its object tree
     * @param path
     *        the object path or name to access the requested object frame beneath the owner object
     * 
     * @return the requested object frame or null if no such frame exists
     */
    public static ObjectFrame tryGetFrame(final SpatialObject owner, final String path)
    {
        if (owner == null)
        {
            throw new IllegalArgumentException("owner is null");
        }

        if (path == null)
        {
            throw new IllegalArgumentException("path is null");
        }

        if (path.isEmpty())
        {
            throw new IllegalArgumentException("path is empty");
        }

        return owner.getRootFrame().tryGetChild(path);
    }

    /**
     * Finds all object frames directly or indirectly beneath the specified {@code owner} object
     * with the specified {@code name}. If no such frames are found, the returned list of frames is
     * empty.
     * 
     * @param owner
     *        the source object to search its object tree
     * @param name
     *        the name of the object frame(s)
     * 
     * @return the list of object frames with the specified {@code name}, never {@code null}
     */
    public static List<ObjectFrame> findFrames(final SpatialObject owner, final String name)
    {
        if (owner == null)
        {
            throw new IllegalArgumentException("owner is null");
        }

        if (name == null)
        {
            throw new IllegalArgumentException("name is null");
        }

        if (name.isEmpty())
        {
            throw new IllegalArgumentException("name is empty");
        }

        final List<ObjectFrame> result = new ArrayList<ObjectFrame>();

        final List<ObjectFrame> allChildren = owner.getAllFrames();

        for (ObjectFrame child : allChildren)
        {
            if (name.equals(child.getName()))
            {
                result.add(child);
            }
        }

        return result;
    }

    /**
     * Finds the first existing object frame directly or indirectly beneath the specified
     * {@code owner} with the specified {@code name}.
     * 
     * @param owner
     *        the source object to search its object tree
     * @param name
     *        the name of the object frame(s)
     * 
     * @return the object frame with the specified {@code name} or {@code null} if no such frame
     *         exists
     */
    public static ObjectFrame findFirstFrame(final SpatialObject owner, final String name)
    {
        if (owner == null)
        {
            throw new IllegalArgumentException("owner is null");
        }

        if (name == null)
        {
            throw new IllegalArgumentException("name is null");
        }

        if (name.isEmpty())
        {
            throw new IllegalArgumentException("name is empty");
        }

        final List<ObjectFrame> allChildren = owner.getAllFrames();

        for (ObjectFrame child : allChildren)
        {
            if (name.equals(child.getName()))
            {
                return child;
            }
        }

        return null;
    }

    /**
     * Convenience method to identify a root frame of any object. This might be helpful in a custom
     * loop through all geometry objects.
     * 
     * A root frame is identified by being the root frame of its owner object.
     * 
     * @param frame
     *        the frame to check
     *        
     * @return bool an indicator if the given frame is a root frame or not
     */
    public static boolean isRootFrame(ObjectFrame frame)
    {
        SpatialObject owner = frame.getOwner();
        if(owner ==null || owner.getRootFrame() != frame){
            return false;
        }
        return true;
    }

}
