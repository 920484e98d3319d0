package com.quatelor.geometry.connections;

/**
 * A {@link TrafoQueryException} is a {@link IllegalStateException} that indicates errors on
 * computing a transformation.
 */
public class TrafoQueryException extends IllegalStateException
{
    private static final long serialVersionUID = 6385195566985155331L;

    /**
     * Creates a {@link TrafoQueryException}.
     * 
     * @param cause
     *        the cause of that exception.
     */
    public TrafoQueryException(Throwable cause)
    {
        super(cause);
    }
}
