package com.quatelor.geometry;

import com.quatelor.geometry.connections.IFrameConnection;
import com.quatelor.geometry.connections.ITransformationConnection;
import com.quatelor.geometry.connections.QueryType;
import com.quatelor.math.geometry.ITransformation;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Represents an element of the frame chain within a tree of frames. An element of a frame chain is
 * defined by a frame, the connection to the next frame and if that connection is inverted.
 */
public final class FrameChainElement
{

    private final FrameChain _chain;
    private final List<FrameChain.FrameChainData> _path;
    private final int _currentIdx;

    /**
     * Constructor.
     * 
     * @param index index of this element in the path
     * @param path frame chain path which is connect to this element
     * @param chain frame chain which is connect to this element
     */
    FrameChainElement(int index, List<FrameChain.FrameChainData> path, FrameChain chain)
    {
        _chain = chain;
        _path = path;
        _currentIdx = index;

        if (_currentIdx < 0 || _currentIdx >= _path.size())
        {
            throw new IndexOutOfBoundsException("Invalid frame chain index");
        }
    }

    /**
     * Returns the frame chain owning this frame chain element.
     * 
     * @return the frame chain owning this frame chain element.
     */
    FrameChain getFrameChain()
    {
        return _chain;
    }

    /**
     * Returns the index of this element in the frame chain.
     * 
     * @return the frame chain index
     */
    int getIndex()
    {
        return _currentIdx;
    }

    /**
     * Returns {@code true} if there is a next element in the frame chain.
     * 
     * @return {@code true} if there is a next element in the frame chain.
     */
    public boolean hasNext()
    {
        if ((_currentIdx + 1) < _path.size())
        {
            return true;
        }
        return false;
    }

    /**
     * Returns {@code true} if there is a previous element in the frame chain.
     * 
     * @return {@code true} if there is a previous element in the frame chain.
     */
    public boolean hasPrevious()
    {
        if (_currentIdx > 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Checks if there is a next frame available and throws an exception otherwise.
     */
    private void checkNext()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException("No next frame available");
        }
    }

    /**
     * Checks if there is a previous frame available and throws an exception otherwise.
     */
    private void checkPrevious()
    {
        if (!hasPrevious())
        {
            throw new NoSuchElementException("No previous frame available");
        }
    }

    /**
     * Returns the next element in the frame chain.
     * 
     * @return the next element in the frame chain.
     */
    public FrameChainElement getNext()
    {
        checkNext();
        return new FrameChainElement(_currentIdx + 1, _path, _chain);
    }

    /**
     * Returns the previous element in the frame chain.
     * 
     * @return the previous element in the frame chain.
     */
    public FrameChainElement getPrevious()
    {
        checkPrevious();
        return new FrameChainElement(_currentIdx - 1, _path, _chain);
    }

    /**
     * Returns the frame associated with this frame chain element.
     * 
     * @return the frame associated with this frame chain element.
     */
    public Frame getFrame()
    {
        return _path.get(_currentIdx)._frame;
    }

    /**
     * Returns the connection to the next frame in the frame chain.
     * 
     * @return The connection to the next frame in the frame chain.
     */
    public IFrameConnection getConnectionToNextFrame()
    {
        checkNext();
        return _path.get(_currentIdx)._connectionToNextFrame;
    }

    /**
     * Returns {@code true} if there is a static connection to the next frame. A static connection is
     * a connection which defines a constant transformation and does not depend on the state of the
     * environment.
     * 
     * @return {@code true} if there is a static connection to the next frame.
     */
    public boolean hasStaticConnectionToNextFrame()
    {
        checkNext();
        return _path.get(_currentIdx)._connectionToNextFrame instanceof ITransformationConnection;
    }

    /**
     * @return true if the connection is inverted
     */
    public boolean isConnectionToNextFrameInverted()
    {
        checkNext();
        return _path.get(_currentIdx)._isConnectionInversed;
    }

    /**
     * Returns the connection from the previous frame in the frame chain.
     * 
     * @return The connection from the previous frame in the frame chain.
     */
    public IFrameConnection getConnectionFromPreviousFrame()
    {
        checkPrevious();
        return _path.get(_currentIdx - 1)._connectionToNextFrame;
    }

    /**
     * Returns {@code true} if there is a static connection from the previous frame. A static
     * connection is a connection which defines a constant transformation and does not depend on the
     * state of the environment.
     * 
     * @return {@code true} if there is a static connection from the previous frame.
     */
    public boolean hasStaticConnectionFromPreviousFrame()
    {
        checkPrevious();
        return _path.get(_currentIdx - 1)._connectionToNextFrame instanceof ITransformationConnection;
    }

    /**
     * @return true if the connection is inverted
     */
    public boolean isConnectionFromPreviousFrameInverted()
    {
        checkPrevious();
        return _path.get(_currentIdx - 1)._isConnectionInversed;
    }

    /**
     * Returns the transformation to the following frame in the frame chain. The system will
     * calculate a result as fast as possible with given default query limits.
     * 
     * @return transformation to the following frame
     */
    public ITransformation getTransformationToNextFrame()
    {
        return getTrafoToNextFrame(false, null);
    }

    /**
     * Returns the transformation to the following frame in the frame chain. The system will
     * calculate a result with the given limits for the query.
     * 
     * @param queryType limits for query calculation
     * @return transformation to the following frame
     */
    public ITransformation getTransformationToNextFrame(QueryType queryType)
    {
        return getTrafoToNextFrame(false, queryType);
    }

    /**
     * Returns the transformation from the following frame in the frame chain. The system will
     * calculate a result as fast as possible with given default query limits.
     * 
     * @return transformation from the following frame
     */
    public ITransformation getTransformationFromNextFrame()
    {
        return getTrafoToNextFrame(true, null);
    }

    /**
     * Returns the transformation from the following frame in the frame chain. The system will
     * calculate a result with the given limits for the query.
     * 
     * @param queryType limits for query calculation
     * @return transformation from the following frame
     */
    public ITransformation getTransformationFromNextFrame(QueryType queryType)
    {
        return getTrafoToNextFrame(true, queryType);
    }

    /**
     * Returns the transformation to the previous frame in the frame chain. The system will
     * calculate a result as fast as possible with given default query limits.
     * 
     * @return transformation to the previous frame
     */
    public ITransformation getTransformationToPreviousFrame()
    {
        return getTrafoFromPreviousFrame(true, null);
    }

    /**
     * Returns the transformation to the previous frame in the frame chain. The system will
     * calculate a result with the given limits for the query.
     * 
     * @param queryType limits for query calculation
     * @return transformation to the previous frame
     */
    public ITransformation getTransformationToPreviousFrame(QueryType queryType)
    {
        return getTrafoFromPreviousFrame(true, queryType);
    }

    /**
     * Returns the transformation from the previous frame in the frame chain. The system will
     * calculate a result as fast as possible with given default query limits.
     * 
     * @return transformation from the previous frame
     */
    public ITransformation getTransformationFromPreviousFrame()
    {
        return getTrafoFromPreviousFrame(false, null);
    }

    /**
     * Returns the transformation from the previous frame in the frame chain. The system will
     * calculate a result with the given limits for the query.
     * 
     * @param queryType limits for query calculation
     * @return transformation from the previous frame
     */
    public ITransformation getTransformationFromPreviousFrame(QueryType queryType)
    {
        return getTrafoFromPreviousFrame(false, queryType);
    }

    /**
     * Returns the transformation to the following frame.
     * 
     * @param invert if {@code true} the inverted transformation will be returned
     * @param queryType Limits for query calculation or {@code null} for default limits
     * @return the transformation to the following frame.
     */
    private ITransformation getTrafoToNextFrame(boolean invert, QueryType queryType)
    {
        checkNext();

        FrameChain.FrameChainData current = _path.get(_currentIdx);

        ITransformation trafo;
        if (current._connectionToNextFrame instanceof ITransformationConnection)
        {
            ITransformationConnection conn = (ITransformationConnection) current._connectionToNextFrame;
            trafo = conn.getTransformationFromParent();
        }
        else
        {
            QueryConnectionChain qcc = QueryConnectionChain.create(FrameChain.create(this, getNext()));
            trafo = qcc.getTransformation(queryType);
        }

        boolean mustInvert = current._isConnectionInversed ^ invert;
        if (mustInvert)
        {
            return trafo.invert();
        }

        return trafo;
    }

    /**
     * Returns the transformation from the previous frame.
     * 
     * @param invert if {@code true} the inverted transformation will be returned
     * @param queryType Limits for query calculation or {@code null} for default limits
     * @return the transformation from the previous frame.
     */
    private ITransformation getTrafoFromPreviousFrame(boolean invert, QueryType queryType)
    {
        checkPrevious();

        FrameChain.FrameChainData previous = _path.get(_currentIdx - 1);

        ITransformation trafo;
        if (previous._connectionToNextFrame instanceof ITransformationConnection)
        {
            ITransformationConnection conn = (ITransformationConnection) previous._connectionToNextFrame;
            trafo = conn.getTransformationFromParent();
        }
        else
        {
            QueryConnectionChain qcc = QueryConnectionChain.create(FrameChain.create(getPrevious(), this));
            trafo = qcc.getTransformation(queryType);
        }

        boolean mustInvert = previous._isConnectionInversed ^ invert;
        if (mustInvert)
        {
            return trafo.invert();
        }

        return trafo;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + _chain.hashCode();
        result = prime * result + _currentIdx;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        FrameChainElement other = (FrameChainElement) obj;
        if (!_chain.equals(other._chain))
        {
            return false;
        }
        if (_currentIdx != other._currentIdx)
        {
            return false;
        }
        return true;
    }
}
