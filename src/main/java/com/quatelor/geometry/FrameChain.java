package com.quatelor.geometry;

import com.quatelor.geometry.connections.IFrameConnection;
import com.quatelor.geometry.connections.QueryType;
import com.quatelor.geometry.connections.StaticConnection;
import com.quatelor.geometry.internal.MultiLock;
import com.quatelor.math.geometry.Transformation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.stream.Collectors;

/**
 * An ordered sequence of {@linkplain Frame frames}, between a source and a target.
 * <p>
 * Using {@link FrameChainElement} objects provides access to the frames and connections located within the FrameChain.
 * <p>
 * In general, the path between the source and the target frame is being determined using their tree structures.
 * In case of {@link ObjectFrame} entities (see {@link SpatialObject}),
 * the connections of the spatial objects are used for the path determination.
 * </p>
 *
 * <p>
 * The creation via {@link #create(Frame, Frame)} returns <code>null</code>, if no connection between the source
 * and the target frame could be found.
 * </p>
 *
 * @see Frame
 * @see SpatialObject
 */
public final class FrameChain
{
	private Frame _source;
	private Frame _target;
	private Frame _rootFrame;
	private int _rootIdx;
	private List<FrameChainData> _path;
	private QueryConnectionChain _queryChain;

	//--------------------------------------------------------------------------------
	// public methods
	//--------------------------------------------------------------------------------

	/**
	 * Creates frame chain between source- and target-frame.
	 * <p>
	 * Transformations met in this frame chain can be dynamic and change over time.
	 * </p>
	 *
	 * @param source
	 *            the source frame
	 * @param target
	 *            the target frame
	 * @return the frame chain, or <code>null</code> if source and target are not connected
	 */
	public static FrameChain create(Frame source, Frame target)
	{
		FrameChain frameChain = new FrameChain(source, target);
		if(frameChain.isConnected()) return frameChain;
		else return null;
	}

	/**
	 * Creates a frame chain between source- and target-frame.
	 * <p>Transformations met in this frame chain can be dynamic and change over time.</p>
	 *
	 * @param source
	 *            the source frame chain element
	 * @param target
	 *            the target frame chain element
	 */
	public static FrameChain create(FrameChainElement source, FrameChainElement target)
	{
		return new FrameChain(source, target);
	}

	/**
	 * Erzeuge Frame kette zwischen source- und target-Frame.<br/>
	 * Transformationen, die in dieser Kette auftreten sind dynamisch und können
	 * sich zu jeder Zeit ändern.
	 *
	 * @param source
	 *            Quellkoordinatensystem
	 * @param target
	 *            Zielkoordinatensystem
	 */
	private FrameChain(Frame source, Frame target)
	{
		if(source==null && target==null)
		{
			throw new IllegalArgumentException("source and target is null");
		}
		_source = source;
		_target = target;

		//source and target frames are equal
		if(source == target)
		{
			_rootFrame = source;
			createChainSourceEqualsTarget();
			return;
		}

		final MultiLock lock = new MultiLock(getFrameTreeLock(source),
				getFrameTreeLock(target));
		try
		{
			// zuerst prüfen, ob einer der beiden FAs directer Parent ist
			if(initIfDirectParent(source, target))
			{
				return;
			}

			findRootAndPaths(source, target);
		}
		finally
		{
			lock.unlock();
		}
	}

	private FrameChain(FrameChainElement source, FrameChainElement target)
	{
		if(source == null || target == null)
		{
			throw new IllegalArgumentException(
					"source and target parameters must not be null");
		}

		//source and target from different chains
		if (!source.getFrameChain().equals(target.getFrameChain()))
		{
			throw new IllegalArgumentException("Source and target chain " +
					"elements from different frame chain");
		}

		final FrameChainElement root = source.getFrameChain().getRoot();
		_source = source.getFrame();
		_target = target.getFrame();
		_rootFrame = root.getFrame();
		final boolean isDirectionInversed = source.getIndex() > target.getIndex();

		//set size and root, depending on the source/target elements positions related to the frame chain root
		final int size = updateSizeAndRoot(isDirectionInversed, source, root, target);

		//create the frame chain path
		_path = new ArrayList<>(size);
		FrameChainElement it = source;
		while( !it.equals(target))
		{
			final Frame frame = it.getFrame();
			final IFrameConnection nextConn;
			final boolean nextInverted;
			if(isDirectionInversed)
			{
				nextConn = it.getConnectionFromPreviousFrame();
				nextInverted = !it.isConnectionFromPreviousFrameInverted();
				it = it.getPrevious();
			}
			else
			{
				nextConn = it.getConnectionToNextFrame();
				nextInverted = it.isConnectionToNextFrameInverted();
				it = it.getNext();
			}
			_path.add(new FrameChainData(frame, nextConn, nextInverted));
		}

		//add last frame and final connection to the target
		_path.add(new FrameChainData(target.getFrame(), StaticConnection.of(Transformation.IDENTITY),
				false));
	}

	private int updateSizeAndRoot(final boolean isDirectionInversed,
			FrameChainElement source,
			FrameChainElement root,
			FrameChainElement target)
	{
		final int size;

		if( isDirectionInversed)
		{
			size = (1 + source.getIndex() - target.getIndex());
			if(root.getIndex() > source.getIndex())
			{
				_rootFrame = source.getFrame();
				_rootIdx = 0;
			}
			else if(root.getIndex() < target.getIndex())
			{
				_rootFrame = target.getFrame();
				_rootIdx = size - 1;
			}
			else
			{
				_rootIdx = source.getIndex() - root.getIndex();
			}
		}
		else
		{
			size = (1 + target.getIndex() - source.getIndex());
			if(root.getIndex() > target.getIndex())
			{
				_rootFrame = target.getFrame();
				_rootIdx = size - 1;
			}
			else if(root.getIndex() < source.getIndex())
			{
				_rootFrame = source.getFrame();
				_rootIdx = 0;
			}
			else
			{
				_rootIdx = root.getIndex() - source.getIndex();
			}
		}
		return size;
	}

	private void checkIsConnected()
	{
		if(_path.isEmpty())
		{
			throw new IllegalStateException("No connection exists between frames '"
					+ _source + "' and '" + _target + "'");
		}
	}

	/**
	 * Returns the {@link FrameChainElement} of the FrameChain's source frame.
	 *
	 * @return {@link FrameChainElement} of the FrameChain's source frame.
	 *
	 * @throws IllegalStateException in case there is no connection between the source and the target frames.
	 */
	public FrameChainElement getSource()
	{
		checkIsConnected();
		return new FrameChainElement(0, _path, this);
	}

	/**
	 * Returns the {@link FrameChainElement} of the FrameChain's target frame.
	 *
	 * @return {@link FrameChainElement} of the FrameChain's target frame.
	 *
	 * @throws IllegalStateException in case there is no connection between the source and the target frames.
	 */
	public FrameChainElement getTarget()
	{
		checkIsConnected();
		return new FrameChainElement(_path.size() - 1, _path, this);
	}

	/**
	 * Returns the {@link FrameChainElement} of the FrameChain's root frame.
	 *
	 * @return {@link FrameChainElement} of the FrameChain's root frame.
	 *
	 * @throws IllegalStateException in case there is no connection between the source and the target frames.
	 */
	public FrameChainElement getRoot()
	{
		checkIsConnected();
		return new FrameChainElement(_rootIdx, _path, this);
	}

	/**
	 * Returns the number of frame chain elements.
	 *
	 * A empty FrameChain has a size of 0.
	 *
	 * @return number of frame chain elements.
	 */
	public int size()
	{
		return _path.size();
	}


	/**
	 * Erstelle Frame-Kette mit nur einem Element (source gleich target).
	 */
	private void createChainSourceEqualsTarget()
	{
		_path = new ArrayList<>(1);
		_path.add(new FrameChainData(_source, StaticConnection.of(Transformation.IDENTITY), false));
		_rootIdx = 0;
	}

	/**
	 * create a path, where the anchor frame is the same as root
	 *
	 * <pre>
	 *      Anchor (source)
	 *        |
	 *        |
	 *       Frame1 (root)
	 *         V
	 *      (anchor,frame1)
	 * </pre>
	 */
	private void createChainSourceOnly(Frame source)
	{
		_path = new ArrayList<>(2);
		_rootIdx = 0;
		if(_rootFrame != source)
		{
			_path.add(new FrameChainData(source, source.getConnectionFromParent(), true));
			_rootIdx = 1;
		}
		_path.add(new FrameChainData(_rootFrame, StaticConnection.of(Transformation.IDENTITY), false));
	}

	/**
	 * create a path, where the position frame is the same as root
	 *
	 * <pre>
	 *     Position Frame (target)
	 *         |
	 *     Frame1 (root)
	 *          ^
	 *     (position,frame1)
	 * </pre>
	 * @param target the target
	 */
	private void createChainTargetOnly(final Frame target)
	{
		_path = new ArrayList<>(2);
		_rootIdx = 0;
		if(_rootFrame != target)
		{
			_path.add(new FrameChainData(_rootFrame, target.getConnectionFromParent(), false));
		}
		_path.add(new FrameChainData(target, StaticConnection.of(Transformation.IDENTITY), false));
	}

	/**
	 * Erzeuge Frame-Kette ohne Inhalt (leer).
	 *
	 * <pre>
	 *     Source
	 *     Target
	 * </pre>
	 */
	private void createEmptyChain()
	{
		_path = new ArrayList<>();
		_rootIdx = -1;
	}

	/**
	 * Erzeuge Frame-Kette. Nimm alle Elemente vor dem gemeinsamen Root aus dem
	 * Pfad1 und die Elemente ab dem Root aus dem Pfad2 in umgekehrter Reihenfolge.
	 *
	 */
	private void createChain(final List<FrameChainData> path1,
			final List<FrameChainData> path2,
			final int common)
	{
		final int sizePath1 = (path1.size() - common);
		final int sizePath2 = (path2.size() - common);
		_path = new ArrayList<>(sizePath1 + sizePath2 + 1);
		_rootIdx = sizePath1;

		takeAndAdd(path1, sizePath1);
		if( sizePath2 == 0)
		{
			_path.add(new FrameChainData(_rootFrame, StaticConnection.of(Transformation.IDENTITY), false));
		}
		else
		{
			takeReverseAndAdd(path2, sizePath2 + 1);
		}
	}

	/**
	 * Gets a value indicating whether a {@linkplain Transformation} exists between the source frame and the target frame.
	 *
	 * @return <code>true</code> if a {@linkplain Transformation} exists between the source frame and the target frame; <code>false</code> otherwise.
	 */
	private boolean isConnected()
	{
		if( _rootFrame != null)
		{
			return true;
		}

		return false;
	}

	/**
	 * Gets a copy of the list of frames in the frame chain.
	 *
	 * @return A copy of the list of frames in the frame chain.
	 */
	public List<Frame> getFrames()
	{
		return _path.stream()
				.map(chainData -> chainData._frame)
				.collect(Collectors.toList());
	}

	/**
	 * Gets the source frame.
	 *
	 * @return The source frame.
	 */
	public Frame getSourceFrame()
	{
		return _source;
	}

	/**
	 * Gets the target frame.
	 *
	 * @return The target frame.
	 */
	public Frame getTargetFrame()
	{
		return _target;
	}

	/**
	 * Gets the root frame.
	 *
	 * @return The root frame.
	 */
	public Frame getRootFrame()
	{
		return _rootFrame;
	}


	/**
	 * Initialisierung für den Fall, dass ein Frame der direkte Parent vom andern
	 * Frame ist.
	 *
	 * <pre>
	 *   one
	 *    |
	 *    two
	 * </pre>
	 *
	 * oder
	 *
	 * <pre>
	 *   one
	 *    ^
	 *    |
	 *   two
	 * </pre>
	 *
	 * @param source
	 *            Source-Frame
	 * @param target
	 *            Target-Frame
	 * @return true, wenn einer der Frames direkter Parent des anderen ist
	 */
	private boolean initIfDirectParent(final Frame source, final Frame target)
	{
		// Sonderfall 1: source ist direkter Parent von target
		// target --parent-> source
		if(isDirectParent(target, source))
		{
			// source ist direkter Parent
			_rootFrame = target.getParent() != null ? target.getParent() : target;
			if( source == null)
			{
				_source = _rootFrame;
			}
			createChainTargetOnly(target);
			return true;
		}

		// Sonderfall 2: target ist direkter Parent von source
		// source --parent-> target
		if(isDirectParent(source, target))
		{
			// target ist direkter Parent
			_rootFrame = source.getParent() != null ? source.getParent() : source;
			if( target == null)
			{
				_target = _rootFrame;
			}
			createChainSourceOnly(source);
			return true;
		}

		return false;
	}

	/**
	 * 1. Finde Pfad von source zum Root. Repräsentiert als Liste von
	 * {@link FrameChainData} Objekten s. {@link #getPathToRoot(Frame)}.
	 * 2. Finde Pfad von target zum Root (wiederum Liste von {@link FrameChainData} Objekten)
	 * 3. Finde root.
	 * 4. Erzeuge Liste von {@link FrameChainData} Objekten von source zum target (über root)
	 * {@link #createChain(List, List, int)}
	 */
	private void findRootAndPaths(final Frame source, final Frame target)
	{
		int common;
		List<FrameChainData> path1 = getPathToRoot(source);
		List<FrameChainData> path2 = getPathToRoot(target);

		// no source given: the root of the target path is used as source
		if(source == null)
		{
			path1 = Collections.singletonList(path2.get(path2.size() - 1));
			common = 1;
			_rootFrame = path1.get(path1.size() - common)._frame;
			_source = _rootFrame;

			if(path2.size() == common)
			{
				createChainTargetOnly(_target);
				return;
			}
		}

		// no target given: the root of the source path is used as target
		else if(target == null)
		{
			path2 = Collections.singletonList(path1.get(path1.size() - 1));
			common = 1;
			_rootFrame = path1.get(path1.size() - common)._frame;
			_target = _rootFrame;

			if(path1.size() == common)
			{
				createChainSourceOnly(_source);
				return;
			}
		}
		else
		{
			// gemeinsame Elemente vom Root her zählen
			common = countCommonsFromEnd(path1, path2);
		}

		//frames are in different trees and no connection between the source/target could be found
		if(common == 0)
		{
			_rootFrame = null;
			createEmptyChain();
			return;
		}

		_rootFrame = path1.get(path1.size() - common)._frame;
		createChain(path1, path2, common);
	}

	/**
	 * return true if the given parent is the direct parent of the frame
	 * @param frame
	 * @param parent
	 * @return true if parent is the parent of frame, else false
	 */
	private static boolean isDirectParent(final Frame frame, final Frame parent)
	{
		if(frame == null)
		{
			return false;
		}

		if(frame.getParent() == null)
		{
			return false;
		}

		if(frame.getParent() == parent)
		{
			return true;
		}

		return false;
	}

	/**
	 * Ermittle Pfad von startFrame zum Root in der FrameTree. Zurückgegeben
	 * wird eine Liste von der Typ {@link FrameChainData}.
	 *
	 * @param startFrame
	 *            Koordinatensystem, von dem der Pfad zum Root "hochgezählt"
	 *            wird.
	 * @return Pfad als Liste von {@link FrameChainData} Objekten
	 */
	private static List<FrameChainData> getPathToRoot(final Frame startFrame)
	{
		final List<FrameChainData> path = new ArrayList<>();
		getPathToRoot(path, startFrame);
		return path;
	}

	/**
	 * Recursive method to find the path
	 *
	 * @param path
	 *            List to store path.
	 * @param frame
	 *            Ersteinsprung Frame
	 */
	private static void getPathToRoot(final List<FrameChainData> path, final Frame frame)
	{
		if(frame == null)
		{
			return;
		}

		if(frame instanceof ObjectFrame)
		{
			getPathToRoot(path, (ObjectFrame) frame);
			return;
		}
		path.add(new FrameChainData(frame, frame.getConnectionFromParent(), true));
		getPathToRoot(path, frame.getParent());
	}

	/**
	 * Recursive method to find the path
	 *
	 * @param path
	 *            List to store path.
	 * @param objectFrame
	 *            Ersteinsprung objectFrame
	 */
	private static void getPathToRoot(final List<FrameChainData> path, final ObjectFrame objectFrame)
	{
		if(objectFrame == null)
		{
			return;
		}

		final ObjectFrame target;
		if(objectFrame.getChildFrameLeadingToParentObject() != null)
		{
			target = objectFrame.getChildFrameLeadingToParentObject();
			path.add(new FrameChainData(objectFrame, target.getConnectionFromParent(), false));
		}
		else if(objectFrame.getOwner().getParentObjectConnection() != null
				&& objectFrame.equals(objectFrame.getOwner().getParentObjectConnection().getChildObjectFrame()))
		{
			target = objectFrame.getOwner().getParentObjectConnection().getParentObjectFrame();
			path.add(new FrameChainData(objectFrame,
					objectFrame.getOwner().getParentObjectConnection().getConnectionFromParentObject(),
					true));
		}
		else
		{
			target = objectFrame.getParent();
			path.add(new FrameChainData(objectFrame, objectFrame.getConnectionFromParent(), true));
		}

		getPathToRoot(path, target);
	}

	/**
	 * Zähle, wie viele Pfad-Objekte {@link FrameChainData} vom Ende (vom
	 * Root-Element) der Pfade übereinstimmen.
	 *
	 * @param list1
	 *            Liste an Pfad-Objekte {@link FrameChainData}
	 * @param list2
	 *            Liste an Pfad-Objekte {@link FrameChainData}
	 * @return Anzahl gemeinsamer Elemente
	 */
	private static int countCommonsFromEnd(final List<FrameChainData> list1, final List<FrameChainData> list2)
	{
		int count = 0;
		final ListIterator<FrameChainData> it1 = list1.listIterator(list1.size());
		final ListIterator<FrameChainData> it2 = list2.listIterator(list2.size());
		while(it1.hasPrevious() && it2.hasPrevious())
		{
			final FrameChainData a = it1.previous();
			final FrameChainData b = it2.previous();

			if(a._frame.equals(b._frame))
			{
				count++;
			}
			else
			{
				break;
			}
		}

		return count;
	}

	/**
	 * static Helper method.
	 */
	private static Lock getFrameTreeLock(final Frame frame)
	{
		return frame != null ? frame.getFrameTreeLock() : null;
	}

	/**
	 * Kopiere Objekte in einer Liste {@link FrameChainData} invers in einen
	 * Pfad dieser Klasse.
	 *
	 */
	private void takeReverseAndAdd(final List<FrameChainData> path, final int len)
	{
		final ListIterator<FrameChainData> it = path.listIterator(len);
		FrameChainData prev = it.previous();
		while(it.hasPrevious())
		{
			final FrameChainData curr = it.previous();
			_path.add(new FrameChainData(prev._frame, curr._connectionToNextFrame, !curr._isConnectionInversed));
			prev = curr;
		}

		_path.add(new FrameChainData(prev._frame, StaticConnection.of(Transformation.IDENTITY), false));
	}

	/**
	 * Kopiere Objekte in einer Liste {@link FrameChainData} in einen Pfad
	 * dieser Klasse.
	 *
	 * @param path
	 *            Quellpfad
	 * @param len
	 *            Anzahl von Elementen aus dem Quellpfad
	 */
	private void takeAndAdd(final List<FrameChainData> path, final int len)
	{
		for(int i = 0; i < len; ++i)
		{
			_path.add(path.get(i));
		}
	}

	//------------------------------------------------------------------------------------------------------------------
	// Query Methods
	//------------------------------------------------------------------------------------------------------------------

	/**
	 * Gets the transformation from the source frame to the target frame.
	 *
	 * @return The transformation from the source frame to the target frame.
	 */
	public Transformation getTransformation()
	{
		return getTransformation(null);
	}

	/**
	 * Gets the transformation from the source frame to the target frame, using the given query type.
	 *
	 * @param queryType
	 *            The query type.
	 * @return The transformation from the source frame to the target frame, using the provided query type.
	 */
	public Transformation getTransformation(final QueryType queryType)
	{
		return getTransformations(Collections.singleton(queryType), null).get(queryType);
	}

	/**
	 * Gets the transformations for the provided query types from the source frame to the target frame.
	 *
	 * @param queryTypes
	 *            The query types.
	 * @param queryContext
	 *            An optional context object.
	 * @return An map with for any given query type a corresponding transformation from the source frame to the target frame, using the provided query type.
	 */
	public Map<QueryType, Transformation> getTransformations(final Collection<? extends QueryType> queryTypes, final Object queryContext)
	{
		checkIsConnected();
		return provideQueryConnectionChain().getTransformations(queryTypes, queryContext);
	}

	private QueryConnectionChain provideQueryConnectionChain()
	{
		if(_queryChain == null)
		{
			_queryChain = QueryConnectionChain.create(this);
		}

		return _queryChain;
	}

	/**
	 * Gets a value indicating whether the transformation from the source frame to the target frame is static.
	 *
	 * @return <code>true</code> if the transformation is static; <code>false</code> otherwise.
	 */
	public boolean isStatic()
	{
		checkIsConnected();
		return provideQueryConnectionChain().isStatic();
	}

	/**
	 * Finds a {@link FrameChainElement} for the given {@link Frame} on this frame chain.
	 *
	 * @param frame
	 *            Frame see {@link Frame} as {@link Frame}
	 * @return The corresponding {@link FrameChainElement} on this frame chain, if the frame is part of the frame chain; <code>null</code> otherwise
	 */
	public  FrameChainElement find(final Frame frame)
	{
		checkIsConnected();
		for(int i=0; i < _path.size(); ++i)
		{
			if( _path.get(i)._frame.equals(frame))
			{
				return new FrameChainElement(i,_path,this);
			}
		}
		return null;
	}

	/**
	 * Checks if the given {@link Frame} is contained within this frame chain.
	 *
	 * @param frame
	 *            the frame to look for
	 * @return <code>true</code>, if the given {@link Frame} is contained within this frame chain; <code>false</code> otherwise.
	 */
	public boolean isOnPath(final Frame frame)
	{
		checkIsConnected();
		for(int i=0; i<_path.size(); ++i)
		{
			if( _path.get(i)._frame.equals(frame))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public String toString()
	{
		if (_path.isEmpty())
		{
			return "Empty frame chain (no connection between source and target frame)";
		}

		FrameChainElement e = getSource();
		final StringBuilder bld = new StringBuilder();
		elementToString(e, bld);
		while (e.hasNext())
		{
			e = e.getNext();
			elementToString(e, bld);
		}
		return bld.toString();
	}

	private void elementToString(final FrameChainElement e, final StringBuilder bld)
	{
		final boolean isRoot = (e.getIndex() == _rootIdx);
		bld.append(isRoot ? "[" : "(");
		if (e.getFrame() instanceof ObjectFrame)
		{
			bld.append(((ObjectFrame) e.getFrame()).getOwner().getName() + ".");
		}
		bld.append(e.getFrame().getName());
		bld.append(isRoot ? "]" : ")");
		if (e.hasNext())
		{
			if( e.isConnectionToNextFrameInverted())
			{
				bld.append(" <" + (e.hasStaticConnectionToNextFrame() ? "-- " : "~~ "));
			}
			else
			{
				bld.append((e.hasStaticConnectionToNextFrame() ? " --" : " ~~") + "> ");
			}
		}
	}

	//--------------------------------------------------------------------------------
	// Data Container
	//--------------------------------------------------------------------------------

	/**
	 * Data container class, containing all necessary data needed for a single {@link FrameChain} element.
	 */
	static final class FrameChainData
	{
		final Frame _frame;
		final IFrameConnection _connectionToNextFrame;
		boolean _isConnectionInversed;

		FrameChainData(final Frame frame, final IFrameConnection connectionToNextFrame, final boolean isConnectionInversed)
		{
			_frame = frame;
			_connectionToNextFrame = connectionToNextFrame;
			_isConnectionInversed = isConnectionInversed;
		}
	}
}
