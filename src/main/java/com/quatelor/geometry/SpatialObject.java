package com.quatelor.geometry;

import com.quatelor.capabilities.CapabilitySupport;
import com.quatelor.capabilities.ICapabilityContainer;
import com.quatelor.geometry.connections.IFrameConnection;
import com.quatelor.geometry.connections.StaticConnection;
import com.quatelor.geometry.events.FrameCreateEvent;
import com.quatelor.geometry.events.FrameRemoveEvent;
import com.quatelor.geometry.events.ObjectAttachEvent;
import com.quatelor.geometry.events.ObjectDetachEvent;
import com.quatelor.geometry.internal.GeometryImplFactory;
import com.quatelor.geometry.internal.MultiLock;
import com.quatelor.geometry.internal.TreeLock;
import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.Transformation;
import com.quatelor.motion.IMotion;
import com.quatelor.motion.IMotionContainer;
import com.quatelor.motion.IMotionContainerListener;
import com.quatelor.motion.IMovable;
import com.quatelor.objectparameter.IObjectParameters;
import com.quatelor.parameters.user.IUserParameters;
import com.quatelor.parameters.user.internal.UserParameters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Defines an object with a coordinate system inside.
 * 
 */
public class SpatialObject implements IMovable, ICapabilityContainer {

	public static final String PATH_SEPARATOR = "/";

	/**
	 * Map that contains information about objects.
	 */
	private final Map<String, Object> _additionalInformation = new HashMap<String, Object>();

	/**
	 * Name of the coordinate system.
	 */
	private String _name;

	/**
	 * The reference to the parent object. If null, we are at the root.
	 */
	private SpatialObject _parent;

	/**
	 * The root frame of the spatial object.
	 */
	private final ObjectRootFrame _rootFrame;

	/**
	 * The node id.
	 */
	private String _id;

	/**
	 * Children
	 */
	private final List<SpatialObject> _children = new ArrayList<>();

	/**
	 * Form of the coordinate system.
	 */
	private SpatialForm _form;

	/**
	 * User parameters of the coordinate system.
	 */
	private IUserParameters _userParameters;

	/**
	 * LoadData of the coordinate system.
	 */
	private LoadData _loadData = new LoadData();

	/**
	 * The default frame for motions relative to this object. By default, it's the root frame.
	 */
	private ObjectFrame _defaultMotionFrame;

	/**
	 * All properties of the object tree are accessed using the tree lock. I.e. reading and writing of the tree.
	 */
	private final TreeLock _objectTreeLock = new TreeLock(true);

	/**
	 * This lock is used to protect the frame tree from multi threaded access.
	 */
	private final ReadWriteLock _frameLock = new ReentrantReadWriteLock(true);

	/**
	 * The capabilities offered by this object.
	 */
	private final CapabilitySupport _capabilities = new CapabilitySupport();

	/**
	 * Whether this object is transient.
	 */
	private boolean _isTransient;

	/**
	 * The provider of the change events of this object.
	 */
	private final ObjectEventProvider _eventProvider;

	/**
	 * The object parameters of this object.
	 */
	private final IObjectParameters _objectParameters;

	/**
	 * The frame to which children are attached by default.
	 */
	private ObjectFrame _defaultAttachmentFrameForChildren;

	/**
	 * The root frame of a spatial object. The root frame is fixed to the object and its path is empty.
	 *
	 */
	private final static class ObjectRootFrame extends ObjectFrame {

		private final static String ROOT_FRAME_NAME = "ROOT";

		private ObjectRootFrame(final SpatialObject owner) {
			super(owner, ROOT_FRAME_NAME);
		}

		@Override
		public String getPath() {
			return "";
		}
	}

	/**
	 * Create a coordinate system with the given name
	 * 
	 * @param name
	 *            Name of the coordinate system.
	 */
	public SpatialObject(final String name) {
		this(name, UUID.randomUUID().toString());
	}

	/**
	 * Create a coordinate system with the given name and an given id.
	 * 
	 * @param name
	 *            Name of the coordinate system.
	 * @param id
	 *            The id of the coordinate system.
	 */
	protected SpatialObject(final String name, final String id) {
		checkStringIsNullOrEmpty(name, "name");
		this._id = id;
		this._name = name;

		this._rootFrame = new ObjectRootFrame(this);
		this._rootFrame.setId(id);
		this._defaultMotionFrame = _rootFrame;
		this._userParameters = new UserParameters();
		this._eventProvider = GeometryImplFactory.getInstance().createObjectEventProvider(this);
		this._objectParameters = GeometryImplFactory.getInstance().createObjectParameterContainer(this);
	}

	/**
	 * Create a coordinate system with the given name and a new id.
	 * 
	 * @param name
	 *            Name of the coordinate system.
	 * @param isTransient
	 *            Whether the coordinate system is transient.
	 */
	protected SpatialObject(final String name, final boolean isTransient) {
		this(name);
		this._isTransient = isTransient;
	}

	/**
	 * Returns the name of the coordinate system (object).
	 * 
	 * @return The name of the coordinate system (object).
	 * 
	 */
	public String getName() {
		final Lock lock = _objectTreeLock.getSafeReadLock();
		try {
			return _name;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Returns a frame attached to the object's root frame.
	 * 
	 * @return The object`s root {@code ObjectFrame} object.
	 * 
	 * @see ObjectFrame
	 */
	public ObjectFrame getRootFrame() {
		return _rootFrame;
	}

	/**
	 * Creates a new {@link ObjectFrame} with the given name and local
	 * transformation. The root frame of the object is used as the default
	 * parent of the new frame.
	 *
	 * @param name
	 *            The name of the object frame.
	 * @param transformationFromParent
	 *            The transformation between the new frame and the parent frame
	 *            of the object.
	 *
	 * @return The created {@link ObjectFrame}.
	 *
	 */
	public ObjectFrame createFrame(final String name, final ITransformation transformationFromParent) {
		return createFrame(name, getRootFrame(), StaticConnection.of(transformationFromParent));
	}

	/**
	 * Creates a new {@link ObjectFrame} with the given name, parent
	 * and local transformation.
	 * <p>
	 * The new frame belongs to the same object as the given parent frame.
	 *
	 * @param name
	 *            The name of the object frame.
	 * @param parent
	 *            The parent object frame.
	 * @param transformationFromParent
	 *            The transformation between the new frame and the parent frame
	 *            of the object.
	 * @return The created {@link ObjectFrame}.
	 *
	 */
	public ObjectFrame createFrame(final String name, final ObjectFrame parent, final ITransformation transformationFromParent) {
		return createFrame(name, parent, StaticConnection.of(transformationFromParent));
	}

	/**
	 * Creates a new {@link ObjectFrame} with the given name and local
	 * transformation. The root frame of the object is used as the default
	 * parent of the new frame.
	 *
	 * @param name
	 *            The name of the object frame.
	 * @param parentConnection
	 *            The connection to the parent, which provides the
	 *            transformations between the new frame and the parent frame of
	 *            the object.
	 *
	 * @return The created {@link ObjectFrame}.
	 *
	 */
	public ObjectFrame createFrame(final String name, final IFrameConnection parentConnection) {
		return createFrame(name, getRootFrame(), parentConnection);
	}

	/**
	 * Creates a new {@link ObjectFrame} with the given name, parent and
	 * connection to the parent. The parent must belong to this object.
	 *
	 * @param name
	 *            The name of the object frame.
	 * @param parent
	 *            The parent object frame.
	 * @param parentConnection
	 *            The connection to the parent, which provides the
	 *            transformations between the new frame and the parent frame of
	 *            the object.
	 *
	 * @return The created {@link ObjectFrame}.
	 *
	 */
	public ObjectFrame createFrame(final String name, final ObjectFrame parent, final IFrameConnection parentConnection) {
		if ((name == null) || name.isEmpty()) {
			throw new IllegalArgumentException("NULL or empty string as name is not allowed for object frame");
		}
		if (parent == null) {
			throw new IllegalArgumentException("object frame parent is null");
		}

		final ObjectFrame objectFrame;

		enterFrameWriteLock();
		try {
			final SpatialObject owner = parent.getOwner();
			if (owner == null) {
				throw new IllegalArgumentException("owner is null");
			} else if (owner != this) {
				throw new IllegalArgumentException("cannot create frame with a parent that has an owner other than this object");
			}

			objectFrame = new ObjectFrame(name, parent, parentConnection);
		} finally {
			releaseFrameWriteLock();
		}
		_eventProvider.fireTreeChanged(new FrameCreateEvent(this, objectFrame, parent));
		return objectFrame;
	}

	/**
	 * Creates a new frame attached to the object's root frame as a copy of the given
	 * source frame. The name and the connection from the parent are taken from the source frame.
	 *
	 * @param source
	 *            The reference frame.
	 *            
	 * @return A new frame, which is a copy of the given one.
	 */
	public ObjectFrame createFrameFrom(final Frame source) {
		final ObjectFrame objectFrame;

		enterFrameWriteLock();
		try {
			objectFrame = new ObjectFrame(source.getName(), getRootFrame(), source.getConnectionFromParent());
		} finally {
			releaseFrameWriteLock();
		}
		_eventProvider.fireTreeChanged(new FrameCreateEvent(this, objectFrame, getRootFrame()));
		return objectFrame;
	}

	/**
	 * Removes the given frame from the object.
	 * 
	 * @param frame
	 *            The frame to be removed.
	 */
	public void removeFrame(final ObjectFrame frame) {
		if (frame == null) {
			throw new IllegalArgumentException("frame is null");
		} else if (_rootFrame == frame) {
			throw new IllegalArgumentException("root frame can't be removed from its object");
		}

		final ObjectFrame oldParent = frame.getParent();
		Lock objectTreeReadLock = this._objectTreeLock.getSafeReadLock();
		try {
			enterFrameWriteLock();
			try {
				// check frame owner tree
				final SpatialObject owner = frame.getOwner();
				if (owner == null) {
					return; // Frame without owner, nothing to remove.
				} else if (owner != this) {
					throw new IllegalArgumentException("cannot remove a frame that belongs to another object");
				}

				checkFrameSubTreeHasConnectedObjects(frame);

				// release the tree read lock before disconnecting the frame from its parent
				objectTreeReadLock.unlock();
				objectTreeReadLock = null;

				frame.disconnectFromParent();
			} finally {
				releaseFrameWriteLock();
			}
		} finally {
			if (objectTreeReadLock != null) {
				objectTreeReadLock.unlock();
			}
		}
		_eventProvider.fireTreeChanged(new FrameRemoveEvent(this, frame, oldParent));
	}

	private void checkFrameSubTreeHasConnectedObjects(final ObjectFrame frame) {
		for (final SpatialObject childObject : _children) {
			final Frame parent = childObject.getRootFrame().getParent();
			if (isFrameInSubTree(frame, parent)) {
				throw new IllegalStateException("disconnect frame " + frame.getName() + " would disconnect child object " + childObject.getName());
			}
		}
	}

	private boolean isFrameInSubTree(final ObjectFrame subTreeRootFrame, final Frame frame) {
		if (subTreeRootFrame.equals(frame)) {
			return true;
		} else {
			Frame parent = frame.getParent();
			if (parent == null) {
				return false;
			} else {
				return isFrameInSubTree(subTreeRootFrame, parent);
			}
		}
	}

	/**
	 * Finds the topmost ancestor of this object, or this object itself if it has no parent.
	 *
	 * @return The root object of the object tree.
	 */
	protected SpatialObject findRootObject() {
		getTreeLock().readLock().lock();
		try {
			SpatialObject root = this;
			for (SpatialObject current = _parent; current != null; current = current._parent) {
				root = current;
			}
			return root;
		} finally {
			getTreeLock().readLock().unlock();
		}
	}

	/**
	 * Tries to get a reference to the object frame by the given path and
	 * returns it.
	 * <p>
	 * The path separator is '/', frame at the path does not need to be
	 * fixed/connected to the object. Leading '/' will be simply ignored due to
	 * search in child frames of the object`s root frame.
	 * </p>
	 * 
	 * @param framePath
	 *            The path to the object frame.
	 * 
	 * @return The object frame found by the given path.
	 */
	public ObjectFrame getFrame(final String framePath) {
		checkStringIsNullOrEmpty(framePath, "framePath");

		final ObjectFrame frame = _rootFrame.tryGetChild(framePath);
		if (frame == null) {
			throw new IllegalArgumentException("No object frame under the path '" + framePath + "' found in the object " + this);
		}
		return frame;
	}

	/**
	 * Gets a list with all frames of the object.
	 * 
	 * @return All object frames in a list.
	 */
	public List<ObjectFrame> getAllFrames() {
		final List<ObjectFrame> children = new ArrayList<>();
		children.add(_rootFrame);
		children.addAll(_rootFrame.getAllChildren());
		return children;
	}

	/**
	 * Gets the user parameters of the object.
	 * 
	 * @return The user parameters.
	 */
	public IUserParameters getUserParameters() {
		return _userParameters;
	}

	/**
	 * Tries to find a child object in the given path. If the child cannot be found, an exception will be thrown, instead the method
	 * {@link #tryGetChild} can be used, which will return {@code null} otherwise.
	 *
	 * @param path
	 *            The path starting with the child name and followed by all names of the objects in the hierarchy.
	 * @return The found object.
	 */
	public SpatialObject getChildObject(final String path) {
		checkStringIsNullOrEmpty(path, "path");
		final SpatialObject child = tryGetChild(path);
		if (child == null) {
			throw new IllegalArgumentException("Object " + this + " does not have a child among '" + path + "'");
		} else {
			return child;
		}
	}

	/**
	 * Tries to find a child object in the given path. If the child can be found, the found child will be returned, and <code>null</code>
	 * otherwise.
	 *
	 * @param path
	 *            The path starting with the child name and followed by all names of the objects in the hierarchy.
	 * @return The found object.
	 */
	protected SpatialObject tryGetChild(final String path) {
		final Lock lock = _objectTreeLock.getSafeReadLock();
		try {
			assert path != null;
			assert !path.isEmpty();
			// Remove leading '/'
			String strippedPath = path;
			if (strippedPath.startsWith(PATH_SEPARATOR)) {
				strippedPath = strippedPath.substring(PATH_SEPARATOR.length());
			}
			final String[] pathParts = strippedPath.split(PATH_SEPARATOR);

			SpatialObject current = this;
			SpatialObject nextChild = null;
			for (int i = 0; i < pathParts.length; i++) {
				nextChild = null;
				for (final SpatialObject child : current._children) {
					if (pathParts[i].equals(child._name)) {
						nextChild = child;
						break;
					}
				}
				if (nextChild == null) {
					return null;
				}
				current = nextChild;
			}
			return current;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Checks if the given string is null or empty.
	 * 
	 * @param variableContent
	 *            The string to check.
	 * @param variableName
	 *            The name of the variable to check. This name is used in thrown exception.
	 *
	 * @throws IllegalArgumentException
	 *             In case the string is null or empty.
	 */
	private void checkStringIsNullOrEmpty(final String variableContent, final String variableName) {
		if (variableContent == null) {
			throw new IllegalArgumentException(variableName + " is null");
		} else if (variableContent.isEmpty()) {
			throw new IllegalArgumentException(variableName + " is empty");
		}
	}

	/**
	 * Gets a read-only list of all the child objects of this object. Only the immediate children of this object get returned.
	 *
	 * @return A read-only list of all child objects connected to this object.
	 */
	public List<SpatialObject> getChildObjects() {
		// Lock the object hierarchy. Parent changes will not be possible any longer.
		final Lock lock = _objectTreeLock.getSafeReadLock();
		final List<SpatialObject> returnList;
		try {
			returnList = new ArrayList<>(_children);
		} finally {
			lock.unlock();
		}
		return Collections.unmodifiableList(returnList);
	}

	/**
	 * Finds a child object in the given path, like {@link #getChildObject(String)}.
	 *
	 * @param path
	 *            The path starting with the child name and followed by all names of the objects in the hierarchy.
	 * @return The found object.
	 */
	public SpatialObject findObject(final String path) {
		return getChildObject(path);
	}

	/**
	 * Gets the immediate child objects, like {@link #getChildObjects()}.
	 *
	 * @return A read-only collection of all child objects connected to this object.
	 */
	public Collection<? extends SpatialObject> getChildren() {
		return getChildObjects();
	}

	/**
	 * Returns all child objects unfolded.
	 *
	 * @return All child objects, including children of children.
	 */
	public List<SpatialObject> getAllChildObjects() {
		final Lock lock = _objectTreeLock.getSafeReadLock();
		try {
			final List<SpatialObject> list = new ArrayList<>();
			collectAllChildren(list, this);
			return list;
		} finally {
			lock.unlock();
		}
	}

	private void collectAllChildren(final List<SpatialObject> list, final SpatialObject object) {
		final List<SpatialObject> directChildren = object._children;
		list.addAll(directChildren);
		for (final SpatialObject child : directChildren) {
			collectAllChildren(list, child);
		}
	}

	/**
	 * Gets the parent object or {@code null} if this object is the root of the object tree of the affected application, which is the World
	 * object normally.
	 *
	 * @return The parent object or {@code null}.
	 */
	public SpatialObject getParentObject() {
		final Lock lock = _objectTreeLock.getSafeReadLock();
		try {
			return _parent;
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Set a new name for the spatial object. An object cannot change its name, if another object with the same name already exist within the
	 * scope of its parent object. For example if World contains two robots with different names, none of these robots can change its name to
	 * the name of the other. This is not allowed to assure, that the names of an object are always unique within one hierarchy of objects.
	 * This way it is always possible to find an object by its name.
	 *
	 * @param name
	 *            The new name.
	 *
	 * @throws IllegalStateException
	 *             If another object with this name already exists as child of the parent of this object.
	 */
	public void setName(final String name) {
		checkStringIsNullOrEmpty(name, "name");

		final Lock lock = _objectTreeLock.getSafeWriteLock();
		try {
			final SpatialObject parent = getParentObject();
			if (parent != null) {
				if (hasNameConflicts(name, parent._children)) {
					throw new IllegalStateException(String.format(
							"Cannot set name of '%s' to '%s' because another object with this name already exists as child of '%s'", _name,
							name, parent._name));
				}
			}
			this._name = name;
		} finally {
			lock.unlock();
		}
	}

	private boolean hasNameConflicts(final String name, final List<SpatialObject> siblings) {
		for (final SpatialObject obj : siblings) {
			if (obj != this && obj._name.equals(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds the given object to the list of children of this object. This method neither sets the parent of the child, nor changes the tree
	 * lock.
	 *
	 * @param child
	 *            The child to add.
	 */
	private void addChildObject(final SpatialObject child) {
		_children.add(child);
	}

	/**
	 * Removes the given child from the list of children of this object. This method neither sets the parent of the child, nor changes the
	 * tree lock.
	 *
	 * @param child
	 *            The child to remove.
	 */
	private void removeChildObject(final SpatialObject child) {
		_children.remove(child);
	}

	/**
	 * The tree lock is a lock, which is used when changing the parent object of an object. To change a parent of an object, you need to
	 * lock this lock in write mode. This way it can be assured, that the hierarchy does not change while a message is propagated through
	 * the hierarchy or otherwise traversing the hierarchy.
	 *
	 * @return The tree lock.
	 */
	private ReentrantReadWriteLock getTreeLock() {
		return this._objectTreeLock.getTreeLock();
	}

	/**
	 * Sets the tree lock of this object. This is necessary, so that all objects in the same tree are using the same tree lock. Otherwise it
	 * cannot be assured that a SpatialObject is always locked appropriately, even when the parent object is changing, while a traverse is
	 * processing the SpatialObject.
	 *
	 * @param treeLock
	 *            The new lock for this object.
	 */
	private void setTreeLock(final ReentrantReadWriteLock treeLock) {
		this._objectTreeLock.setTreeLock(treeLock);
	}

	/**
	 * Locks the frame lock in write mode.
	 */
	private void enterFrameWriteLock() {
		this._frameLock.writeLock().lock();
	}

	/**
	 * Releases the frame write lock.
	 */
	private void releaseFrameWriteLock() {
		this._frameLock.writeLock().unlock();
	}

	/**
	 * Gets the frame lock of this object. The frame lock ensures that no two threads write to the frame tree of the object and it ensures,
	 * that no thread read from this frame tree, while another thread writes to it.
	 *
	 * @return The frame lock of this object.
	 */
	protected ReadWriteLock getFrameLock() {
		return this._frameLock;
	}

	/**
	 * Gets the load data of the spatial object.
	 * 
	 * @return The load data.
	 */
	public synchronized LoadData getLoadData() {
		return _loadData;
	}

	/**
	 * Sets the load data of the spatial object.
	 * 
	 * @param load
	 *            The load data to set.
	 */
	public synchronized void setLoadData(final LoadData load) {
		_loadData = load;
	}

	/**
	 * Attach this object to the target frame.
	 *
	 * @param target
	 *            The object frame, the coordinates of this object will be attached to.
	 *
	 * @throws IllegalStateException
	 *             If the target frame has no owner object or belongs to this object.
	 */
	public void attachTo(final ObjectFrame target) {
		attachTo(target, Transformation.IDENTITY);
	}

	/**
	 * Attach this object to the target frame with the transformation rootDelta. The delta is defined from the target frame
	 * to this object's root frame. To attach to the exactly same position, call {@link #attachTo(ObjectFrame)}.
	 *
	 * @param target
	 *            The object frame, the coordinates of this object will be attached to.
	 * @param rootDelta
	 *            The transformation between the target and the object's root frame. It is defined from the target frame to this object's
	 *            root frame.
	 */
	public void attachTo(final ObjectFrame target, final ITransformation rootDelta) {
		if (rootDelta == null) {
			throw new IllegalArgumentException("rootDelta is null");
		} else if (target == null) {
			throw new IllegalArgumentException("target is null");
		}
		final SpatialObject newParent = target.getOwner();
		if (newParent == null) {
			throw new IllegalStateException("target frame has no owner object");
		} else if (this == newParent) {
			throw new IllegalStateException("cannot attach to a frame of the same object");
		}
		newParent.checkAttachTo(this);

		final SpatialObject oldParent = getParentObject();
		final ObjectFrame oldParentFrame = _rootFrame.getParent();
		final MultiLock multilock = this._objectTreeLock.getMultiWriteLock(newParent._objectTreeLock);
		try {
			enterFrameWriteLock();
			try {
				attachToInternal(target, rootDelta, newParent);
			} finally {
				releaseFrameWriteLock();
			}
		} finally {
			multilock.unlock();
		}
		if (oldParent != newParent) {
			fireDetachEvent(oldParent, oldParentFrame);
			_eventProvider.fireTreeChanged(new ObjectAttachEvent(this, newParent));
		}
	}

	/**
	 * Fires the detach event of this object, if it had a parent.
	 *
	 * @param oldParent
	 *            The former parent or {@code null}.
	 * @param oldParentFrame
	 *            The frame of the former parent this object was attached to.
	 */
	private void fireDetachEvent(final SpatialObject oldParent, final ObjectFrame oldParentFrame) {
		if (oldParent != null) {
			_eventProvider.fireTreeChanged(new ObjectDetachEvent(this, oldParent, oldParentFrame));
		}
	}

	/**
	 * Checks whether the given object may be attached to this object. Called on the new parent before anything changes.
	 *
	 * @param child
	 *            The object to attach.
	 */
	protected void checkAttachTo(final SpatialObject child) {
		// every child is accepted by default
	}

	/**
	 * Internal attach method to attach this object to an other object. It's assumed, that the caller of this method did lock all locks
	 * appropriately by itself.
	 *
	 * @param target
	 *            The target frame of the parent.
	 * @param rootDelta
	 *            The delta transformation to set between the given target and this objects root frame.
	 * @param newParent
	 *            The new parent to attach to.
	 */
	private void attachToInternal(final ObjectFrame target, final ITransformation rootDelta, final SpatialObject newParent) {
		if (newParent == _parent) {
			// We're only changing the connection
			// only need to call connect from parent
			_rootFrame.connectToParent(target, StaticConnection.of(rootDelta));
		} else {
			final ReentrantReadWriteLock newParentLock = newParent.getTreeLock();

			if (newParent.hasAncestor(this)) {
				throw new IllegalStateException(
						String.format("Cannot attach '%s' to '%s' because '%1$s' is an ancestor of '%2$s'", this._name, newParent._name));
			}

			if (!(newParent instanceof World)) {
				if (hasNameConflicts(_name, newParent._children)) {
					throw new IllegalStateException(
							String.format("Cannot attach '%s' to '%s' because another object of this name already exists as child of '%2$s'",
									this._name, newParent._name));
				}
			}

			detachInternal();
			_rootFrame.connectToParent(target, StaticConnection.of(rootDelta));
			_parent = newParent;
			newParent.addChildObject(this);
			if (newParentLock != this.getTreeLock()) {
				setLockRecursive(newParentLock);
			}
		}
	}

	/**
	 * Sets the given lock as the tree lock of this object and all of its descendants.
	 *
	 * @param lock
	 *            The new tree lock.
	 */
	private void setLockRecursive(final ReentrantReadWriteLock lock) {
		setTreeLock(lock);
		for (final SpatialObject child : _children) {
			child.setLockRecursive(lock);
		}
	}

	/**
	 * Attach to the target and match the matchPosition with the object's root frame. The geometry of the object must be the same in both
	 * coordinate systems.
	 * 
	 * @param target
	 *            The object frame, the coordinates of this object will be attached to.
	 * @param matchPosition
	 *            The frame in the geometry of this object, which is matched with the root frame position.
	 * 
	 * @throws IllegalArgumentException
	 *             If the position to match is {@code null}. If target is {@code null}.
	 */
	public void attachTo(final ObjectFrame target, final Frame matchPosition) {
		if (matchPosition == null) {
			throw new IllegalArgumentException("matchPosition is null");
		}
		final Transformation trafo = matchPosition.calculateTransformationTo(getRootFrame());
		attachTo(target, trafo);
	}

	/**
	 * Attach this object to the target frame, using the transformation from the target frame to this object's root frame as
	 * the delta, so the object keeps its current position.
	 *
	 * @param target
	 *            The object frame, the coordinates of this object will be attached to.
	 * 
	 * @throws IllegalArgumentException
	 *             If target is {@code null}.
	 */
	public void attachWithCurrentPositionTo(final ObjectFrame target) {
		if (target == null) {
			throw new IllegalArgumentException("target is null");
		}
		final Transformation trafo = target.calculateTransformationTo(getRootFrame());
		attachTo(target, trafo);
	}

	/**
	 * Detaches this object from its parent. The position of this object does not change in the world.
	 */
	public void detach() {
		final SpatialObject oldParent = getParentObject();
		final ObjectFrame oldParentFrame = _rootFrame.getParent();
		final Lock lock = _objectTreeLock.getSafeWriteLock();
		try {
			enterFrameWriteLock();
			try {
				detachInternal();
			} finally {
				releaseFrameWriteLock();
			}
		} finally {
			setLockRecursive(new ReentrantReadWriteLock(true));
			lock.unlock();
		}
		fireDetachEvent(oldParent, oldParentFrame);
	}

	/**
	 * The internal detach method. It is assumed, that all object and frame locks are properly locked in write mode.
	 */
	private void detachInternal() {
		if (_parent != null) {
			_parent.removeChildObject(this);
		}
		_parent = null;

		_rootFrame.disconnectFromParent();
	}

	/**
	 * Try to set a form at the coordinate system.
	 * 
	 * @param form
	 *            The form to set.
	 * 
	 * @param reference
	 *            The reference frame for the form.
	 * @throws IllegalArgumentException
	 *             If the given form is {@code null}. If the {@code reference} is {@code null} or does not belong to this object.
	 *             
	 * @throws IllegalStateException
	 *             If the form is already assigned to another object. If the reference frame of the form is assigned to another object.
	 */
	public synchronized void setForm(final SpatialForm form, final ObjectFrame reference) {
		validateForm(form);
		validateReferenceFrame(reference);

		if (_form != null) {
			removeForm();
		}
		this._form = form;
		this._form.setOwnerObject(this);
		this._form.setReferenceFrame(reference);
	}

	private void validateForm(final SpatialForm form) {
		if (form == null) {
			throw new IllegalArgumentException("form is null");
		}
		if (form.getOwnerObject() != null) {
			if (this != form.getOwnerObject()) {
				throw new IllegalStateException("form belongs to another object");
			}
		}
		if (belongsToAnotherObject(form.getReferenceFrame())) {
			throw new IllegalStateException("form has a reference frame which belongs to another object");
		}
	}

	private void validateReferenceFrame(final ObjectFrame atFrame) {
		if (atFrame == null) {
			throw new IllegalArgumentException("atFrame is null");
		} else if (this != atFrame.getOwner()) {
			throw new IllegalArgumentException("atFrame does not belong to this object");
		}
	}

	private boolean belongsToAnotherObject(final Frame frame) {
		if (frame instanceof ObjectFrame) {
			if (this != ((ObjectFrame) frame).getOwner()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gets the form of the coordinate system.
	 * 
	 * @return The form.
	 */
	public synchronized SpatialForm getForm() {
		return _form;
	}

	/**
	 * Removes the form of the object.
	 */
	public synchronized void removeForm() {
		if (_form != null) {
			_form.setOwnerObject(null);
			_form.setReferenceFrame(null);
			_form = null;
		}
	}

	/**
	 * Checks if this object has the given {@link SpatialObject} as a descendant.
	 * 
	 * @param obj
	 *            The object to check.
	 * @return {@code True} if the given {@link SpatialObject} is a descendant of this object. It returns {@code false}, if the given object
	 *         is the same, as this object.
	 */
	public boolean hasDescendant(SpatialObject obj) {
		if (obj == null) {
			throw new IllegalArgumentException("the given object is null");
		}
		if (this == obj) {
			return false;
		} else {
			final Lock readLock = this.getTreeLock().readLock();
			readLock.lock();
			try {
				return obj.hasAncestorInternal(this);
			} finally {
				readLock.unlock();
			}
		}
	}

	/**
	 * Checks if this object has the given {@link SpatialObject} as an ancestor.
	 * 
	 * @param obj
	 *            The object to check.
	 * @return {@code True} if the given {@link SpatialObject} is an ancestor of this object. It returns {@code false}, if the given object is
	 *         the same, as this object.
	 */
	public boolean hasAncestor(final SpatialObject obj) {
		if (obj == null) {
			throw new IllegalArgumentException("the given object is null");
		}
		if (this == obj) {
			return false;
		} else {
			final Lock readLock = this.getTreeLock().readLock();
			readLock.lock();
			try {
				return hasAncestorInternal(obj);
			} finally {
				readLock.unlock();
			}
		}
	}

	/**
	 * It is assumed, that the calling method did lock all necessary locks.
	 *
	 * @param object
	 *            The object to calculate the information for.
	 * @return True, if and only if the given object is an ancestor of this object.
	 */
	private boolean hasAncestorInternal(final SpatialObject object) {
		if (_parent == null) {
			return false;
		} else if (_parent == object) {
			return true;
		} else {
			return _parent.hasAncestorInternal(object);
		}
	}

	@Override
	public String toString() {
		return _name;
	}

	/**
	 * Gets the object stored with the given key in the internal dictionary of additional informations.
	 *
	 * @param key
	 *            The key to get the object. Must not be {@code null}.
	 *
	 * @return The object which was stored for the given key. If there is no object stored for the key, {@code null} will be returned.
	 */
	public Object getTag(final String key) {
		if (key == null) {
			throw new IllegalArgumentException("key is null");
		}
		return _additionalInformation.get(key);
	}

	/**
	 * Sets the object to be stored at the internal dictionary of additional informations with the given key. If there is already an object
	 * with same key stored, it will be overridden.
	 *
	 * @param key
	 *            The key for the value to set. Must not be {@code null}.
	 * @param value
	 *            The value to set. Must not be {@code null}.
	 */
	public void setTag(final String key, final Object value) {
		if (key == null) {
			throw new IllegalArgumentException("key is null" );
		}
		if (value == null) {
			throw new IllegalArgumentException("value is null");
		}
		_additionalInformation.put(key, value);
	}

	/**
	 * Sets the reference frame for this object in which all position and movement data must be transformed, before it gets send to the
	 * controller. By default all motions move relative to the root frame of this object. By using this method, you get the possibility to
	 * define, that all motion must be done relative to other frames. After calling this method, all motions relative to this object are
	 * using the given {@code defaultMotionFrame}, unless you explicitly define a motion frame for a relative motion.
	 *
	 * @param defaultMotionFrame
	 *            The default motion frame for this object.
	 */
	public void setDefaultMotionFrame(final ObjectFrame defaultMotionFrame) {
		if (defaultMotionFrame == null) {
			throw new IllegalArgumentException("defaultMotionFrame is null");
		}
		if (_defaultMotionFrame.equals(getRootFrame())) {
			if (defaultMotionFrame.getOwner() != this) {
				throw new IllegalArgumentException("only a frame belonging to this object can be it's defaultMotionFrame");
			}
			this._defaultMotionFrame = defaultMotionFrame;
		} else {
			throw new IllegalStateException("The defaultMotionFrame of " + this
					+ " was already set. It is possible to set the defaultMotionFrame of an object only once.");
		}
	}

	/**
	 * Gets the default reference frame for motions at this object.
	 *
	 * @return The default motion frame.
	 */
	public ObjectFrame getDefaultMotionFrame() {
		return this._defaultMotionFrame;
	}

	@Override
	public IMotionContainer move(IMotion motion) {
		return getDefaultMotionFrame().move(motion);
	}

	@Override
	public IMotionContainer moveAsync(IMotion motion) {
		return getDefaultMotionFrame().moveAsync(motion);
	}

	@Override
	public IMotionContainer move(IMotion motion, IMotionContainerListener listener) {
		return getDefaultMotionFrame().move(motion, listener);
	}

	@Override
	public IMotionContainer moveAsync(IMotion motion, IMotionContainerListener listener) {
		return getDefaultMotionFrame().moveAsync(motion, listener);
	}

	public String getId() {
		return _id;
	}

	@Override
	public boolean hasCapability(final Class<?> capability) {
		return _capabilities.hasCapability(capability);
	}

	@Override
	public <T> T getCapability(final Class<T> clazz) {
		return _capabilities.getCapability(clazz);
	}

	/**
	 * Gets the event provider of this object, to which change listeners can be added.
	 *
	 * @return The event provider.
	 */
	public IObjectEventProvider getEventProvider() {
		return _eventProvider;
	}

	ObjectEventProvider getEventProviderInternal() {
		return _eventProvider;
	}

	/**
	 * Gets the object parameters of this object.
	 *
	 * @return The object parameters.
	 */
	public IObjectParameters getObjectParameters() {
		return _objectParameters;
	}

	/**
	 * Sets the frame to which children are attached by default.
	 *
	 * @param frame
	 *            The default attachment frame for children.
	 */
	protected void setDefaultAttachmentFrameForChildren(final ObjectFrame frame) {
		this._defaultAttachmentFrameForChildren = frame;
	}

	protected void setId(final String id) {
		this._id = id;
	}

}
