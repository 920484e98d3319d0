/*
 * Computes the transformation from a source frame to a target frame by walking a connection chain
 * once at construction and keeping, per connection, either a fixed transformation or a promise
 * that a query processor fills later. Each getTransformations call starts one asynchronous query
 * per distinct processor, waits for all of them, then composes the root-to-source and
 * root-to-target lists for every requested query type. The promises are reset and refilled on
 * every call, so their contents are instance state shared between the query step and the
 * composition step.
 */
package com.quatelor.geometry;

import com.quatelor.exceptions.ThreadInterruptedException;
import com.quatelor.geometry.connections.IFrameConnection;
import com.quatelor.geometry.connections.IQueryConnection;
import com.quatelor.geometry.connections.ITrafoQueryProcessor;
import com.quatelor.geometry.connections.ITransformationConnection;
import com.quatelor.geometry.connections.QueryType;
import com.quatelor.geometry.connections.StaticConnection;
import com.quatelor.geometry.connections.TrafoQueryException;
import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.Transformation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Creates a QueryConnectionChain which provides further methods on a {@link ConnectionChain}.
 */
public final class QueryConnectionChain {

    /**
     * Answers one transformation per query type for a single connection of the chain.
     */
    private static interface IConnectionResult {

        ITransformation getTransformation(QueryType queryType);

    }

    /**
     * Used for plain transformation connections: the transformation is read once when the chain is
     * built and answers every query type.
     */
    private static final class StaticConnectionResult implements IConnectionResult {

        private final ITransformation _result;

        private StaticConnectionResult(ITransformation result) {
            _result = result;
        }

        @Override
        public ITransformation getTransformation(QueryType queryType) {
            return _result;
        }

    }

    /**
     * Stands in for a query connection's result until its processor answers, holding one
     * transformation per query type from the latest query.
     */
    private static final class SensorResultPromise<T extends IQueryConnection<T>> implements IConnectionResult {

        private final T _connection;

        /**
         * Stays null until invokeQuery calls initialize, so getTransformation may only be used
         * after a query has run.
         */
        private Map<QueryType, ITransformation> _result;

        private SensorResultPromise(T connection) {
            _connection = connection;
        }

        /**
         * Replaces any earlier results so each query starts empty; the size hint is the number of
         * query types and load factor 1.0 lets that many entries fit without rehashing.
         */
        private void initialize(int sizeHint) {
            _result = new HashMap<QueryType, ITransformation>(sizeHint, 1.0f);
        }

        private T getConnection() {
            return _connection;
        }

        private void setResult(QueryType queryType, ITransformation result) {
            _result.put(queryType, result);
        }

        @Override
        public ITransformation getTransformation(QueryType queryType) {
            ITransformation result = _result.get(queryType);
            // Every requested query type must have been filled by awaitResult; a type missing from
            // the processor's answer returns null here.
            assert result != null;

            return result;
        }

    }

    /**
     * Batches all promises whose connections share one processor so that processor is queried
     * once; promises keep the order in which their connections were met in the chain, and result
     * lists are matched to them by index.
     */
    private static final class TrafoQueryInvoker<T extends IQueryConnection<T>> {

        private final ITrafoQueryProcessor<T> _processor;
        private final List<SensorResultPromise<T>> _promises;

        /**
         * Null until invokeQuery runs.
         */
        private Future<Map<QueryType, List<ITransformation>>> _future;

        private TrafoQueryInvoker(ITrafoQueryProcessor<T> processor) {
            _processor = processor;
            _promises = new ArrayList<SensorResultPromise<T>>();
        }

        private void addResultPromise(SensorResultPromise<T> resultPromise) {
            _promises.add(resultPromise);
        }

        /**
         * Collects the connections in promise order and resets each promise before handing the
         * batch over; the processor returns a future, so several processors can work at the same
         * time.
         */
        private void invokeQuery(Collection<QueryType> queryTypes, Object queryContext) {
            List<T> connections = new ArrayList<T>(_promises.size());

            for (SensorResultPromise<T> promise : _promises) {
                connections.add(promise.getConnection());
                promise.initialize(queryTypes.size());
            }

            _future = _processor.processQuery(queryTypes, connections, queryContext);
        }

        /**
         * Blocks until the processor finishes; a failure inside the processor is rethrown as
         * TrafoQueryException carrying the original cause.
         */
        private void awaitResult() throws InterruptedException {
            Map<QueryType, List<ITransformation>> resultMap;
            try {
                resultMap = _future.get();
            } catch (ExecutionException e) {
                throw new TrafoQueryException(e.getCause());
            }

            for (Map.Entry<QueryType, List<ITransformation>> entry : resultMap.entrySet()) {
                QueryType queryType = entry.getKey();
                List<ITransformation> results = entry.getValue();
                // Result i belongs to promise i, e.g. with promises for connections A and B and
                // results [tA, tB] for one query type, A gets tA and B gets tB.
                for (int i = 0; i < results.size(); i++) {
                    _promises.get(i).setResult(queryType, results.get(i));
                }
            }
        }

        /**
         * Cancels with interruption; runs after every query run, and cancelling a future that has
         * already completed has no effect.
         */
        private void finishNow() {
            if (_future != null) {
                _future.cancel(true);
            }
        }

    }

    private final ConnectionChain _chain;
    /**
     * True only while every connection seen is a StaticConnection; any query connection or other
     * transformation connection clears it.
     */
    private boolean _isStatic;

    /**
     * Ordered from the common root down to the source, so composing front to back gives the
     * root-to-source transformation.
     */
    private List<IConnectionResult> _rootToSource;
    private List<IConnectionResult> _rootToTarget;

    /**
     * One batch per distinct processor, so a processor used by several connections is queried once
     * per call.
     */
    private Map<ITrafoQueryProcessor<?>, TrafoQueryInvoker<?>> _processors;

    /**
     * Creates a QueryConnectionChain from two frames.
     *
     * @param source
     *            a {@link Frame} as the source
     * @param target
     *            a {@link Frame} as the target
     */
    public QueryConnectionChain(Frame source, Frame target) {
        this(new ConnectionChain(source, target));
    }

    /**
     * Creates a QueryConnectionChain from a {@link ConnectionChain}.
     *
     * @param chain
     *            a {@link ConnectionChain} on which QueryConnectionChain will be created
     */
    public QueryConnectionChain(ConnectionChain chain) {
        if (chain == null) {
            throw new IllegalArgumentException("chain is null");
        }

        _chain = chain;

        // For unconnected frames the lists and map stay null; getTransformations then fails in
        // checkIsConnected before touching them.
        if (_chain.isConnected()) {
            _rootToSource = new ArrayList<IConnectionResult>();
            _rootToTarget = new ArrayList<IConnectionResult>();
            _processors = new HashMap<ITrafoQueryProcessor<?>, TrafoQueryInvoker<?>>();

            _isStatic = true;

            ConnectionChain.ConnectionIterator it = _chain.iterator();
            while (it.hasNext()) {
                // Read before next() because it describes the connection that next() returns.
                boolean up = it.isNextUp();
                IFrameConnection connection = it.next();
                IConnectionResult queryResult;

                // Query connections get a promise filled on each call, while transformation
                // connections have their value captured now.
                if (connection instanceof IQueryConnection<?>) {
                    queryResult = addProcessorConnection((IQueryConnection<?>) connection);

                    _isStatic = false;
                } else if (connection instanceof ITransformationConnection) {
                    ITransformationConnection conn = (ITransformationConnection) connection;
                    queryResult = new StaticConnectionResult(conn.getTransformationFromParent());

                    // A transformation connection that is not a StaticConnection clears the flag
                    // even though its value is captured here.
                    _isStatic = _isStatic && connection instanceof StaticConnection;
                } else {
                    throw new IllegalStateException("Unknown connection type " + connection.getClass());
                }

                // Prepending reverses the arrival order of up connections so the list runs root to
                // source, while down connections keep their order from root to target.
                if (up) {
                    _rootToSource.add(0, queryResult);
                } else {
                    _rootToTarget.add(queryResult);
                }
            }
        }
    }

    /**
     * An unconnected chain is never static, whatever the flag holds.
     */
    public boolean isStatic() {
        if (_chain.isConnected() && _isStatic) {
            return true;
        }

        return false;
    }

    /**
     * Returns a {@link Transformation} between the source and target frame.
     *
     * @throws TrafoQueryException
     */
    public Transformation getTransformation() throws TrafoQueryException {
        // The null query type is passed through unchanged to the processors and used as the result
        // key.
        return getTransformation(null);
    }

    /**
     * Returns a {@link Transformation} of a specified {@link QueryType} between the source and target frame.
     *
     * @param queryType
     *            a {@link QueryType} (defines the kind of queries, which are sent to the connections)
     * 
     * @throws TrafoQueryException
     */
    public Transformation getTransformation(QueryType queryType) throws TrafoQueryException {
        // Runs a full query with one type and no context, then picks that type's entry.
        return getTransformations(Collections.singleton(queryType), null).get(queryType);
    }

    /**
     * Returns a Map with the {@link Transformation}s between the source and target frame, one for each given {@link QueryType}.
     *
     * @param queryTypes
     *            a List of {@link QueryType}s
     * @param queryContext
     *            an optional context passed on to the query processors. May be null.
     *
     * @throws TrafoQueryException
     */

    public Map<QueryType, Transformation> getTransformations(Collection<? extends QueryType> queryTypes, Object queryContext) throws TrafoQueryException {
        checkIsConnected();

        // Copies the types so later changes to the caller's collection do not reach the
        // processors; duplicate types end up as one entry in the result map.
        List<QueryType> qtypes = new ArrayList<QueryType>(queryTypes);
        runTrafoProcessorQueries(Collections.<QueryType> unmodifiableList(qtypes), queryContext);

        Map<QueryType, Transformation> results = new HashMap<QueryType, Transformation>(qtypes.size(), 1.0f);
        for (QueryType queryType : qtypes) {
            Transformation trafo = calculateTransformation(queryType);
            results.put(queryType, trafo);
        }

        return results;
    }

    private void checkIsConnected() {
        if (!_chain.isConnected()) {
            throw new IllegalStateException("No connection exists between frames '" + _chain.getSource() + "' and '" + _chain.getTarget() + "'");
        }
    }

    /**
     * The unchecked cast binds the connection's self type to its processor's type; a processor
     * only ever receives connections that returned it.
     */
    private <T extends IQueryConnection<T>> SensorResultPromise<T> addProcessorConnection(IQueryConnection<?> conn) {
        @SuppressWarnings("unchecked")
        T connection = (T) conn;

        ITrafoQueryProcessor<T> processor = connection.getQueryProcessor();

        @SuppressWarnings("unchecked")
        TrafoQueryInvoker<T> procConnections = (TrafoQueryInvoker<T>) _processors.get(processor);
        if (procConnections == null) {
            procConnections = new TrafoQueryInvoker<T>(processor);
            _processors.put(processor, procConnections);
        }

        SensorResultPromise<T> promise = new SensorResultPromise<T>(connection);
        procConnections.addResultPromise(promise);

        return promise;
    }

    /**
     * Builds source-to-target as the inverse of root-to-source composed with root-to-target; the
     * reference checks against IDENTITY skip work, e.g. when the source is the root its list is
     * empty, calculateTransformation returns IDENTITY and root-to-target is returned as is.
     */
    private Transformation calculateTransformation(QueryType queryType) {
        Transformation rootToSourceTrafo = calculateTransformation(queryType, _rootToSource);
        Transformation rootToTargetTrafo = calculateTransformation(queryType, _rootToTarget);

        if (rootToSourceTrafo == Transformation.IDENTITY) {
            return rootToTargetTrafo;
        }

        if (rootToTargetTrafo == Transformation.IDENTITY) {
            return rootToSourceTrafo.invert();
        }

        // Inverting root-to-source gives source-to-root, and composing with root-to-target
        // continues from the root down to the target.
        return rootToSourceTrafo.invert().compose(rootToTargetTrafo);
    }

    private Transformation calculateTransformation(QueryType queryType, List<IConnectionResult> connResults) {
        // An empty list yields the IDENTITY constant itself, which the caller's reference checks
        // rely on; a single entry is wrapped without composing.
        if (connResults.size() == 1) { // performance shortcut
            IConnectionResult connResult = connResults.get(0);
            return Transformation.of(connResult.getTransformation(queryType));
        } else {
            Transformation result = Transformation.IDENTITY;
            for (IConnectionResult connResult : connResults) {
                result = result.compose(connResult.getTransformation(queryType));
            }
            return result;
        }
    }

    /**
     * Starts every processor before waiting on any so they run at the same time; the finally block
     * cancels all futures, so an interrupt or failure while waiting on one does not leave the
     * others running.
     */
    private void runTrafoProcessorQueries(Collection<QueryType> queryTypes, Object queryContext) throws TrafoQueryException {
        ThreadInterruptedException.checkInterrupted();

        Collection<TrafoQueryInvoker<?>> queries = _processors.values();
        // A chain without query connections has no processors and needs no querying.
        if (queries.isEmpty()) {
            return;
        }

        try {
            for (TrafoQueryInvoker<?> query : queries) {
                query.invokeQuery(queryTypes, queryContext);
            }

            for (TrafoQueryInvoker<?> query : queries) {
                query.awaitResult();
            }
        } catch (InterruptedException e) {
            ThreadInterruptedException.interruptAndThrow(e);
        } finally {
            for (TrafoQueryInvoker<?> query : queries) {
                query.finishNow();
            }
        }
    }
}
