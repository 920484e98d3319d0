package com.quatelor.logging;

/**
 * Logger for messages of different severity.
 */
public interface ILogger
{
    /**
     * Logs an error message
     * 
     * @param msg
     *            the message
     */
    void error(String msg);

    /**
     * Logs an error message
     * 
     * @param msg
     *            the message
     * @param cause
     *            the cause of the message
     */
    void error(String msg, Throwable cause);

    /**
     * Logs a warning message
     * 
     * @param msg
     *            the message
     */
    void warn(String msg);

    /**
     * Logs a warning message
     * 
     * @param msg
     *            the message
     * @param cause
     *            the cause of the message
     */
    void warn(String msg, Throwable cause);

    /**
     * Logs an informational message
     * 
     * @param msg
     *            the message
     */
    void info(String msg);

    /**
     * Logs a detailed message with additional information
     * 
     * @param msg
     *            the message
     */
    void fine(String msg);
}
