package com.quatelor.geometry.connections;

/**
 * A frame connection that connects object frames by a defined connection type to the parent frame.
 * 
 * Frame connections are typically described by a transformation that is defined by a geometric
 * relation to its parent frame, a symbolic query on a chain of frames, or specific query providers
 * for connections between frames of dynamic objects that are in motion.
 * 
 */
public interface IFrameConnection
{
}
