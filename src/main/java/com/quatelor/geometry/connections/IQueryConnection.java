package com.quatelor.geometry.connections;

/**
 * A frame connection that provides a query processor between its source frame and the parent frame.
 * 
 * 
 * @param <T>
 *        the implementation specific connection type
 */
public interface IQueryConnection<T extends IQueryConnection<T>> extends IFrameConnection
{
    /**
     * Gets the transformation query routine for processing query connection types.
     * 
     * @return the query routine
     */
    ITrafoQueryProcessor<T> getQueryProcessor();
}
