package com.quatelor.capabilities;

/**
 * Signals that the capability requested is not available.
 */
public class CapabilityNotAvailableException extends RuntimeException
{
    /**
     * Constructor.
     * @param message Informative message to be available by {@link #getMessage}
     */
    public CapabilityNotAvailableException(final String message)
    {
        super(message);
    }

    /**
     * Constructor constructing an informative message based on the class requested.
     * @param capability The requested capability that can't be returned.
     */
    public CapabilityNotAvailableException(final Class<?> capability)
    {
        super(capability.getCanonicalName());
    }

    /**
     * Standard constructor.
     * @param cause See {@link #getCause()}.
     */
    public CapabilityNotAvailableException(final Throwable cause)
    {
        super(cause);
    }

    /**
     * Standard constructor.
     * @param message See {@link #getMessage}
     * @param cause See {@link #getCause()}.
     */
    public CapabilityNotAvailableException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    private static final long serialVersionUID = -6640607763436411058L;
}
