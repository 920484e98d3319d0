package com.quatelor.geometry.connections;

/**
 * The type identifications for query results.
 */
public class QueryType
{
    /** query request for measured position, such as from robot encoders */
    public static final QueryType MEASURED = new QueryType();

    /** query request for commanded position, such as from a robot motion commands */
    public static final QueryType COMMANDED = new QueryType();
}
