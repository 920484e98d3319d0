package com.quatelor.geometry;

/**
 * Interface for redundant data.
 * <p>
 * <strong>Thread Safety</strong><br>
 * Implementations of this interface <em>must</em> be immutable for thread safe use.
 */
public interface IRedundancyCollection {
    
    /**
     * Obtain a deep copy of this instance if necessary to ensure this instance is thread safely
     * immutable.
     * 
     * @return Either a deep copy of this instance or this instance, if this redundancy information is known to be
     *         thread safely immutable
     */
    IRedundancyCollection copy();

    /**
     * Gets the parameter of the given type of this redundancy collection.
     * 
     * @param parameterType
     *         the type of the requested parameter
     * @return the parameter of this redundancy collection
     *         or {@code null} if no such parameter is present
     */
    <T> T getParameter(final Class<T> parameterType);
}
