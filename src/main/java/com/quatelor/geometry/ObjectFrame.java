package com.quatelor.geometry;

import com.quatelor.geometry.connections.IFrameConnection;
import com.quatelor.geometry.events.FrameConnectionEvent;
import com.quatelor.geometry.events.RedundancyInformationEvent;
import com.quatelor.geometry.internal.MultiLock;
import com.quatelor.math.geometry.ITransformation;
import com.quatelor.motion.IMotion;
import com.quatelor.motion.IMotionContainer;
import com.quatelor.motion.IMotionContainerListener;
import com.quatelor.motion.IMotionExecutor;
import com.quatelor.motion.IMovable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.function.Predicate;

public class ObjectFrame extends Frame implements IMovable {

    public static final String PATH_SEPARATOR = "/";

    private final Map<String, Object> _additionalData = new LinkedHashMap<>();
    private final List<ObjectFrame> _children = new ArrayList<>();

    private SpatialObject _owner;
    private String _id;

    /**
     * Constructor which sets the name of the {@code ObjectFrame} to {@code name} and creates a new connection between the {@code ObjectFrame} to the {@code parent} frame using
     * {@code connection}.
     * 
     * @param name
     *            a {@link String} to name the {@code ObjectFrame}
     * @param parent
     *            a {@link ObjectFrame} as the parent of the {@code ObjectFrame}
     * @param connection
     *            an {@link IFrameConnection} defining the connection between the {@code ObjectFrame} and {@code parent} frame
     */
    ObjectFrame(String name, ObjectFrame parent, IFrameConnection connection) {
        super();

        if (parent == null) {
            throw new IllegalArgumentException("object frame parent is null");
        }
        if (parent.tryGetChild(name) != null) {
            throw new IllegalArgumentException("Object frame '" + parent.getName() + "' already has a child with name '" + name + "'");
        }

        _owner = parent.getOwner();
        _id = UUID.randomUUID().toString();
        super.setName(name);

        MultiLock lock = new MultiLock(getFrameTreeWriteLock(), parent.getFrameTreeWriteLock());
        try {
            super.connectToParent(parent, connection);
            parent.addChildUnchecked(this);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Constructor which sets the {@code owner} and creates an {@code ObjectFrame} with specific name.
     * 
     * @param owner
     *            specify the {@code SpatialObject} that will own the new {@code ObjectFrame}
     * @param name
     *            specify the name of the {@code ObjectFrame}
     */
    ObjectFrame(SpatialObject owner, String name) {
        super();
        _owner = owner;
        _id = UUID.randomUUID().toString();
        super.setName(name);
    }

    /**
     * Gets the additional frame data map. <br/>
     * The additional parameters should be retrieved using the {@link #getAdditionalParameter(String)} method.
     * 
     * @return the map with additional parameters by key string.
     */
    public Map<String, Object> getAdditionalFrameData() {
        return _additionalData;
    }

    /**
     * Gets an additional parameter of the frame data map by a key string. <br/>
     * The result must be cast to its corresponding type.
     * 
     * @param key
     *            the key string
     * @return the value of the additional parameter with the given key from additional frame data map
     */
    public Object getAdditionalParameter(String key) {
        return _additionalData.get(key);
    }

    /**
     * Adds an additional parameter with a given key string and its value to the data map.
     * 
     * @param key
     *            the key string
     * @param value
     *            the value of the additional parameter
     */
    public void setAdditionalParameter(String key, Object value) {
        _additionalData.put(key, value);
    }

    /**
     * Removes an additional parameter with a given key string from the data map.
     * 
     * @param key
     *            the key string
     */
    public void removeAdditionalParameter(String key) {
        _additionalData.remove(key);
    }

    /**
     * Returns the {@link SpatialObject} of {@code ObjectFrame}.
     * 
     * @return the {@link SpatialObject} of {@code ObjectFrame}
     */
    public SpatialObject getOwner() {
        Lock lock = enterReadLock();
        try {
            return _owner;
        } finally {
            releaseConditionalLock(lock);
        }
    }

    /**
     * Returns an immutable list of children of {@code ObjectFrame}.
     * 
     * The list corresponds to the first level children. No further iteration occurs.
     * 
     * @return an immutable list of children of {@code ObjectFrame}
     */
    public List<ObjectFrame> getChildren() {
        Lock lock = enterReadLock();
        try {
            return Collections.unmodifiableList(new ArrayList<ObjectFrame>(_children));
        } finally {
            releaseConditionalLock(lock);
        }
    }

    /**
     * Returns a list of all children of current {@code ObjectFrame}.
     * 
     * The iteration over the {@code Frames} starts from the current {@code ObjectFrame}.
     * 
     * @return a list of all children of current {@code ObjectFrame}
     */
    public List<ObjectFrame> getAllChildren() {
        Lock lock = enterReadLock();
        try {
            List<ObjectFrame> children = new ArrayList<ObjectFrame>();

            collectAllChildren(children, this);

            return children;
        } finally {
            releaseConditionalLock(lock);
        }
    }

    /**
     * Finds the objects attached at this frame or at a frame below it in the same owner, together with all their descendant objects.
     *
     * @param filter
     *            The predicate the returned objects match.
     * @return A new collection of the matching dependent objects, without the owner.
     */
    public Collection<SpatialObject> findDependentObjects(Predicate<SpatialObject> filter) {
        List<ObjectFrame> frames = getAllChildren();
        frames.add(this);
        List<SpatialObject> result = new ArrayList<>();
        for (SpatialObject child : getOwner().getChildObjects()) {
            if (frames.contains(child.getRootFrame().getParent())) {
                result.add(child);
                result.addAll(child.getAllChildObjects());
            }
        }
        result.removeIf(filter.negate());
        return result;
    }

    private void collectAllChildren(List<ObjectFrame> frameList, ObjectFrame objectFrame) {
        List<ObjectFrame> directChildren = objectFrame._children;
        frameList.addAll(directChildren);
        for (ObjectFrame child : directChildren) {
            collectAllChildren(frameList, child);
        }
    }

    public ObjectFrame getChild(String fullPath) {
        if (fullPath == null) {
            throw new IllegalArgumentException("childName is null");
        }
        if (fullPath.isEmpty()) {
            throw new IllegalArgumentException("childName is empty");
        }

        ObjectFrame child = tryGetChild(fullPath);
        if (child == null) {
            throw new IllegalArgumentException("Object frame " + this.getName() + " does not have a child with name '" + fullPath + "'");
        }
        return child;
    }

    ObjectFrame tryGetChild(String fullPath) {
        assert fullPath != null;
        assert !fullPath.isEmpty();

        Lock lock = enterReadLock();
        try {
            String strippedPath = fullPath.startsWith(PATH_SEPARATOR) ? fullPath.substring(PATH_SEPARATOR.length()) : fullPath;
            String[] pathParts = strippedPath.split(PATH_SEPARATOR);

            ObjectFrame current = this;
            ObjectFrame nextChild = null;
            for (int i = 0; i < pathParts.length; i++) {
                nextChild = null;
                for (ObjectFrame child : current._children) {
                    if (pathParts[i].equals(child.getNameInternal())) {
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
            releaseConditionalLock(lock);
        }
    }

    private void addChildUnchecked(ObjectFrame child) {
        _children.add(child);
    }

    private void removeChildUnchecked(ObjectFrame child) {
        _children.remove(child);
    }

    private void removeFramesFromOwnerRecursive() {
        _owner = null;

        for (ObjectFrame child : _children) {
            child.removeFramesFromOwnerRecursive();
        }
    }

    public String getPath() {
        Lock lock = enterReadLock();
        try {
            if (_owner != null) {
                return createPath();
            } else {
                throw new IllegalStateException("Object frame has no owner");
            }
        } finally {
            releaseConditionalLock(lock);
        }
    }

    private String createPath() {
        return getParent().getPath() + PATH_SEPARATOR + getNameInternal();
    }

    private Lock getFrameTreeWriteLock() {
        SpatialObject owner = _owner;
        if (owner != null) {
            return owner.getFrameLock().writeLock();
        } else {
            return null;
        }
    }

    private Lock enterWriteLock() {
        SpatialObject owner = _owner;
        if (owner != null) {
            Lock lock = owner.getFrameLock().writeLock();
            lock.lock();
            return lock;
        } else {
            return null;
        }
    }

    private Lock enterReadLock() {
        SpatialObject owner = _owner;
        if (owner != null) {
            Lock lock = owner.getFrameLock().readLock();
            lock.lock();
            return lock;
        } else {
            return null;
        }
    }

    private void releaseConditionalLock(Lock lock) {
        if (lock != null) {
            lock.unlock();
        }
    }

    @Override
    public ObjectFrame getParent() {
        Lock lock = enterReadLock();
        try {
            return (ObjectFrame) super.getParent();
        } finally {
            releaseConditionalLock(lock);
        }
    }

    @Override
    public void setConnectionFromParent(IFrameConnection connection) {
        Lock lock = enterWriteLock();
        try {
            super.setConnectionFromParent(connection);
        } finally {
            releaseConditionalLock(lock);
        }
        SpatialObject owner = getOwner();
        if (owner != null) {
            owner.getEventProviderInternal().firePropertyChanged(new FrameConnectionEvent(owner, this, connection));
        }
    }

    @Override
    void setTransformationFromParent(ITransformation transformation) {
        Lock lock = enterWriteLock();
        try {
            super.setTransformationFromParent(transformation);
        } finally {
            releaseConditionalLock(lock);
        }
        SpatialObject owner = getOwner();
        if (owner != null) {
            owner.getEventProviderInternal().firePropertyChanged(new FrameConnectionEvent(owner, this, getConnectionFromParent()));
        }
    }

    @Override
    public void setRedundancyInformation(String redundancyKey, IRedundancyCollection redundancyInformation) {
        super.setRedundancyInformation(redundancyKey, redundancyInformation);
        SpatialObject owner = getOwner();
        if (owner != null) {
            owner.getEventProviderInternal().firePropertyChanged(new RedundancyInformationEvent(owner, this, redundancyKey, redundancyInformation));
        }
    }

    @Override
    public String getName() {
        Lock lock = enterReadLock();
        try {
            return this.getNameInternal();
        } finally {
            releaseConditionalLock(lock);
        }
    }

    private String getNameInternal() {
        return super.getName();
    }

    @Override
    public IFrameConnection getConnectionFromParent() {
        Lock lock = enterReadLock();
        try {
            return super.getConnectionFromParent();
        } finally {
            releaseConditionalLock(lock);
        }
    }

    @Override
    public void translateTo(Frame target) {
        MultiLock multilock = new MultiLock(getFrameTreeWriteLock(), target.getFrameTreeLock());
        try {
            super.translateTo(target);
        } finally {
            multilock.unlock();
        }
    }

    @Override
    public void transform(Frame reference, ITransformation delta) {
        MultiLock multilock = new MultiLock(getFrameTreeWriteLock(), reference.getFrameTreeLock());
        try {
            super.transform(reference, delta);
        } finally {
            multilock.unlock();
        }
    }

    @Override
    public void transformTo(Frame target) {
        MultiLock multilock = new MultiLock(getFrameTreeWriteLock(), target.getFrameTreeLock());
        try {
            super.transformTo(target);
        } finally {
            multilock.unlock();
        }
    }

    @Override
    public void setName(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Cannot set an object frame's name to null!");
        }

        Lock lock = enterWriteLock();
        try {
            ObjectFrame parent = getParent();
            ObjectFrame sibling = parent == null ? null : parent.tryGetChild(name);
            if (sibling != null && sibling != this) {
                throw new IllegalArgumentException(String.format("Cannot set name of '%s' to '%s' because another frame with this name already exists as child of '%s'",
                    this.getNameInternal(), name, parent.getNameInternal()));
            }
            super.setName(name);
        } finally {
            releaseConditionalLock(lock);

        }
    }

    @Override
    void disconnectFromParent() {
        ObjectFrame parent = (ObjectFrame) super.getParent();

        if (parent == null) {
            return;
        }

        if (_owner.getRootFrame() != this) {
            removeFramesFromOwnerRecursive();
        }
        parent.removeChildUnchecked(this);

        super.disconnectFromParent();
    }

    @Override
    void connectToParent(Frame parent, IFrameConnection connection) {
        Lock treeLock = parent == null ? null : parent.getFrameTreeLock();
        MultiLock lock = new MultiLock(getFrameTreeWriteLock(), treeLock);
        try {
            super.connectToParent(parent, connection);
        } finally {
            lock.unlock();
        }
    }

    @Override
    Lock getFrameTreeLock() {
        SpatialObject owner = _owner;
        if (owner == null) {
            return null;
        }

        return owner.getFrameLock().readLock();
    }

    @Override
    public IMotionContainer move(IMotion motion) {
        return move(motion, null);
    }

    @Override
    public IMotionContainer moveAsync(IMotion motion) {
        return moveAsync(motion, null);
    }

    @Override
    public IMotionContainer move(IMotion motion, IMotionContainerListener listener) {
        return findMotionExecutor().execute(this, motion, listener);
    }

    @Override
    public IMotionContainer moveAsync(IMotion motion, IMotionContainerListener listener) {
        return findMotionExecutor().executeAsync(this, motion, listener);
    }

    /**
     * finds the IMotionExecutor for the movement
     * 
     * @throws IllegalStateException
     *             if the object hierarchie does not provide a MotionExecutor
     */
    private IMotionExecutor findMotionExecutor() {
        for (SpatialObject currentObject = this.getOwner(); currentObject != null; currentObject = currentObject.getParentObject()) {
            if (currentObject instanceof IMotionExecutor) {
                return (IMotionExecutor) currentObject;
            }
        }
        throw new IllegalStateException("object hierarchie doesn't provide a motion executor");
    }

    public String getId() {
        return _id;
    }

    protected void setId(String id) {
        this._id = id;
    }
}
