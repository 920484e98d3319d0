/*
 * Single-method contract that IDisposablesRegistry stores under a key.
 */
package com.quatelor.threading;

public interface IDisposable
{

    void dispose();
}
