package com.quatelor.geometry;

import java.util.Map;

/**
 * Provides helper methods for handling redundancy data.
 */
public final class RedundancyUtils {

    private RedundancyUtils() {
    }

    /**
     * Creates a copy of a frame with its redundancy data under another frame.
     * 
     * @param orig
     *            the original frame to copy
     * @param newParent
     *            new parent frame
     * @return new local frame
     */
    public static LocalFrame copyWithRedundancy(Frame orig, Frame newParent) {
        LocalFrame frame = LocalFrame.copyOf(orig, newParent);

        for (Map.Entry<String, IRedundancyCollection> entry : orig.getRedundancyDataMap().entrySet()) {
            frame.setRedundancyInformation(entry.getKey(), entry.getValue().copy());
        }

        return frame;
    }

}
