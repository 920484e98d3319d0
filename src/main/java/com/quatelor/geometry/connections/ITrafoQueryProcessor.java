package com.quatelor.geometry.connections;

import com.quatelor.math.geometry.ITransformation;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Interface class for trafo query processors to be called by the geometry connection type
 * implementation to obtain a specific transformation query result.
 * <p>
 * The caller provides a possibly empty list of specific transformation query parameters.
 * <p>
 * The implementation of the query processor is specific for each connection type.
 * 
 * @param <T>
 *        the implementation specific connection type
 */
public interface ITrafoQueryProcessor<T extends IQueryConnection<T>>
{
    /**
     * Query method to be implemented by the actual query processor.
     * <p>
     * 
     * Returns a future result asynchronously for the query of all requested types.
     * 
     * @param queryTypes
     *        the types to be included in the query result
     * @param connections
     *        the connections of the frame tree between source and destination frame
     * @param inData
     *        the input information passed through all query calls along the transformation
     * 
     * @return the query result
     */
    public Future<Map<QueryType, List<ITransformation>>> processQuery(
            Collection<QueryType> queryTypes, List<T> connections, Object inData);
}
