/*
 * Supplies an ExecutorService to callers through a single getter.
 */
package com.quatelor.threading;

import java.util.concurrent.ExecutorService;

public interface IExecutorProvider
{

    ExecutorService getExecutor();
}
