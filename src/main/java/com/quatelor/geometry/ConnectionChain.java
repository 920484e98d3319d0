package com.quatelor.geometry;

import com.quatelor.geometry.connections.IFrameConnection;
import com.quatelor.geometry.connections.StaticConnection;
import com.quatelor.geometry.internal.MultiLock;
import com.quatelor.math.geometry.Transformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.locks.Lock;

/**
 * Helper class that represents the connections along a path
 * between two frames in the geometry tree.
 * <p>
 * This uniquely defined by the root frame of the subtree containing
 * both nodes and the two branches pointing from the root to the
 * nodes.
 * <p>
 * To ensure consistency frame tree locks of both frames are acquired
 * during the construction.
 *
 *
 */
public final class ConnectionChain implements Iterable<IFrameConnection> {

    /**
     * A simple iterator that visits each connection in the chain
     * exactly once.
     * <p>
     * Does NOT support #remove.
     */
    public final class ConnectionIterator implements Iterator<IFrameConnection> {
        private final ListIterator<IFrameConnection> _itUp;
        private final Iterator<IFrameConnection> _itDown;

        private ConnectionIterator() {
            if (isConnected()) {
                _itUp = _rootToSource.listIterator(_rootToSource.size());
                _itDown = _rootToTarget.iterator();
            }
            else {
                _itUp = Collections.<IFrameConnection>emptyList().listIterator(0);
                _itDown = Collections.<IFrameConnection>emptyList().iterator();
            }
        }

        /**
         * @return
         *     {@code true} iff the next element in the chain is
         *     directed upwards in the geometry tree (next connection
         *     along the path to the source frame)
         */
        public boolean isNextUp() {
            return _itUp.hasPrevious();
        }

        @Override
        public boolean hasNext() {
            if (_itUp.hasPrevious() || _itDown.hasNext()) {
                return true;
            }
            return false;
        }

        @Override
        public IFrameConnection next() {
            return _itUp.hasPrevious() ? _itUp.previous() : _itDown.next();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove not supported by this iterator");
        }
    }

    private Frame _source;
    private Frame _target;
    private Frame _rootFrame;
    private List<IFrameConnection> _rootToSource;
    private List<IFrameConnection> _rootToTarget;

    /**
     * Creates a new connection chain from {@code source} to {@code target} and their
     * common root.
     * <p>
     * Acquires the frame tree locks of both frames.
     * <p>
     * Either frame may be {@code null} indicating that the root frame of the
     * tree containing the other frame is meant.
     * If both frames are {@code null} it is an error.
     *
     * @param source
     *     The source frame
     * @param target
     *     The target frame
     */
    public ConnectionChain(final Frame source, final Frame target) {
        if (source == null && target == null) {
            throw new IllegalArgumentException("source and target is null");
        }

        _source = source;
        _target = target;

        if (source == target) {
            // source and target are the same frame, which is then also the root of the chain.
            _rootFrame = source;
            _rootToSource = Collections.emptyList();
            _rootToTarget = Collections.emptyList();
        }
        else {
            // analyze the tree structure while holding the frame tree locks of
            // source and target to ensure consistency.
            MultiLock lock = new MultiLock(getFrameTreeLock(source), getFrameTreeLock(target));
            try {
                // check if both nodes are directly connected to each other
                // or are directly connected to the root (nodes in this
                // direct tree are the only ones that may be unconnected as
                // either node is nullable)
                // if not compute the root of both trees
                if (!initIfDirectParent(source, target)) {
                    findRootAndPaths(source, target);
                }
            }
            finally {
                lock.unlock();
            }
        }
    }

    /** @return {@code true} iff the frames are connected to each other (or a common root frame) */
    public boolean isConnected() {
        if (_rootFrame != null) {
            return true;
        }
        return false;
    }

    public Frame getSource() {
        return _source;
    }

    public Frame getTarget() {
        return _target;
    }

    /** @return the common root frame */
    public Frame getRoot() {
        return _rootFrame;
    }

    /**
     * Creates a new ConnectionIterator to walk through the chain.
     *
     * @return
     *     A new ConnectionIterator
     */
    @Override
    public ConnectionIterator iterator() {
        return new ConnectionIterator();
    }
    
    /** @return the number of connections in the chain */
    public int size() {
        return _rootToSource.size() + _rootToTarget.size();
    }

    /**
     * Checks if either source or target is a direct parent of the other
     * and creates a trivial chain in this case.
     *
     * @param source
     *     source frame
     * @param target
     *     target frame
     * @return
     *     {@code true} iff a direct connection was found
     */
    private boolean initIfDirectParent(final Frame source, final Frame target) {
        if (isDirectParent(target, source)) {
            // source is direct parent of target.
            // target or its parent is the tree root
            _rootFrame = target.getParent() != null ? target.getParent() : target;
            // if source was null source is tree root
            if (source == null) {
                _source = _rootFrame;
            }
            _rootToSource = Collections.emptyList();
            _rootToTarget = mapParentConnection(target);
            return true;
        }
        else if (isDirectParent(source, target)) {
            // target is direct parent of source.
            // source or its parent is the tree root
            _rootFrame = source.getParent() != null ? source.getParent() : source;
            // if target was null target is tree root
            if (target == null) {
                _target = _rootFrame;
            }
            _rootToSource = mapParentConnection(source);
            _rootToTarget = Collections.emptyList();
            return true;
        }
        return false;
    }

    /**
     * Maps the parent connection of the given {@code frame} to a connection
     * list of size one.
     *
     * @param frame
     *     Frame to get parent of
     * @return
     *     list with one connection to the parent or identity connection
     *     if the {@code frame} is a tree root.
     */
    private List<IFrameConnection> mapParentConnection(final Frame frame) {
        IFrameConnection connection;
        if (frame.getParent() == null) {
            // use identity if frame is tree root
            connection = StaticConnection.of(Transformation.IDENTITY);
        }
        else {
            connection = frame.getConnectionFromParent();
        }
        return Collections.singletonList(connection);
    }

    private void findRootAndPaths(final Frame source, final Frame target) {
        // get path from both frames to frame tree root
        List<Frame> path1 = getPathToRoot(source);
        List<Frame> path2 = getPathToRoot(target);

        int common;
        if (source == null) {
            // target is a connected frame (target must not be null otherwise this is the
            // identical frame case) => path2 contains the root frame
            path1 = Collections.singletonList(path2.get(path2.size() - 1));
            common = 1;
        }
        else if (target == null) {
            // source is a connected frame (because of the identical frame case) => path1 contains the root frame
            path2 = Collections.singletonList(path1.get(path1.size() - 1));
            common = 1;
        }
        else {
            // count the number of frames from root to the merging point
            common = countCommonsFromEnd(path1, path2);
        }

        if (common == 0) {
            // nodes are not connected.
            _rootFrame = null;
            _rootToSource = Collections.emptyList();
            _rootToTarget = Collections.emptyList();
        }
        else {
            // get the merging point
            _rootFrame = path1.get(path1.size() - common);

            if (source == null) {
                // null source frame represents the root frame of its tree
                _source = _rootFrame;
            }
            else if (target == null) {
                // null target frame represents the root frame of its tree
                _target = _rootFrame;
            }

            _rootToSource = takeReverseAndMapToConnection(path1, path1.size() - common);
            _rootToTarget = takeReverseAndMapToConnection(path2, path2.size() - common);
        }
    }

    /**
     * Maps a list of frames (more or less path reversed) to a list of connections
     * @param path
     *     list of frames that build the path from one node in the tree to the tree root
     * @param len
     *     path segment length (length of the prefix taken from the start of path)
     * @return
     *     the connections of the prefix in reversed order
     */
    private List<IFrameConnection> takeReverseAndMapToConnection(final List<Frame> path, final int len) {
        List<IFrameConnection> connections = new ArrayList<>(len);
        ListIterator<Frame> it = path.listIterator(len);
        while (it.hasPrevious()) {
            Frame frame = it.previous();
            connections.add(frame.getConnectionFromParent());
        }
        return connections;
    }

    /** utility: checks if the frame is in a tree directly connected to parent */
    private static boolean isDirectParent(final Frame frame, final Frame parent) {
        // check for root/terminal frame
        if (frame == null) {
            return false;
        }
        else if (frame.getParent() == parent) {
            return true;
        }
        return false;
    }

    /**
     * utility: return a list of all frames beginning at frame and going upwards to the root frame
     *
     * @param startFrame
     *     leaf frame
     */
    private static List<Frame> getPathToRoot(final Frame startFrame) {
        List<Frame> path = new ArrayList<>();
        getPathToRoot(path, startFrame);
        return path;
    }

    /**
     * utility: fills the list with the frames path to the frame tree root beginning with frame
     * and going upwards to the root frame
     *
     * @param path
     *     empty list accepting the frames path
     * @param frame
     *     leaf frame
     */
    private static void getPathToRoot(final List<Frame> path, final Frame frame) {
        if (frame == null) {
            return;
        }
        path.add(frame);
        getPathToRoot(path, frame.getParent());
    }

    /** @return the number of frames at the end of the lists that are identical */
    private static int countCommonsFromEnd(final List<Frame> list1, final List<Frame> list2) {
        ListIterator<Frame> it1 = list1.listIterator(list1.size());
        ListIterator<Frame> it2 = list2.listIterator(list2.size());
        int count = 0;
        while (it1.hasPrevious() && it2.hasPrevious()) {
            Frame frame1 = it1.previous();
            Frame frame2 = it2.previous();
            if (frame1.equals(frame2)) {
                count++;
            }
            else {
                break;
            }
        }
        return count;
    }

    /**
     * @return the frames frame tree lock or null if {@code frame} is {@code null}
     * @see Frame#getFrameTreeLock()
     */
    private static Lock getFrameTreeLock(final Frame frame) {
        return frame != null ? frame.getFrameTreeLock() : null;
    }
}
