package com.quatelor.exceptions;

/**
 * Thrown if the current thread was interrupted.
 */
public class ThreadInterruptedException extends RuntimeException {
    
    /** @see java.io.Serializable */
    private static final long serialVersionUID = 7002018178357855842L;

    public ThreadInterruptedException(final String message) {
        super(message);
    }

    public ThreadInterruptedException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public ThreadInterruptedException(final Throwable cause) {
        super(cause);
    }

    public ThreadInterruptedException() {
        this("detected thread interrupt");
    }

    /**
     * Restores the interrupted state of the thread and throws a ThreadInterruptedException with
     * the given InterruptedException as root cause
     * 
     * @param e
     *            The cause of the interrupt
     * @throws ThreadInterruptedException
     */
    public static void interruptAndThrow(final InterruptedException e) {
        Thread.currentThread().interrupt();
        throw new ThreadInterruptedException(e);
    }

    /**
     * Throws an ThreadInterruptedException if the current thread is interrupted.
     * 
     * @throws ThreadInterruptedException
     */
    public static void checkInterrupted() {
        if (Thread.currentThread().isInterrupted()) {
            throw new ThreadInterruptedException();
        }
    }

}
