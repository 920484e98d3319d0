package com.quatelor.geometry.connections;

import com.quatelor.math.geometry.ITransformation;

/**
 * Frame connections that connect object frames by a transformation to the parent frame.
 * <p>
 * Contrary to {@link IQueryConnection} this information is not dependent on motion data.
 */
public interface ITransformationConnection extends IFrameConnection
{
    /**
     * Gets the transformation from the parent frame to this connection.
     * 
     * @return the transformation from the parent frame
     */
    ITransformation getTransformationFromParent();
}
