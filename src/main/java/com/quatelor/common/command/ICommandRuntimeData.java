package com.quatelor.common.command;

/**
 * Interface for data transferred during execution of a command.
 * 
 * <p>
 * <b>Usage</b><br>
 * Intended to be used as marker interface for the data that can be transferred with a command.
 */
public interface ICommandRuntimeData {
    
}
