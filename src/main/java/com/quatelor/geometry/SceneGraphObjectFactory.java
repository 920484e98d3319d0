/*
 * Creates spatial objects and their frames with identifiers chosen by the caller; each new frame
 * hangs below its parent through a StaticConnection built from the given transformation, and its
 * generated id is then replaced.
 */
package com.quatelor.geometry;

import com.quatelor.geometry.connections.StaticConnection;
import com.quatelor.math.geometry.ITransformation;

public final class SceneGraphObjectFactory {

    private SceneGraphObjectFactory() {
    }

    public static SpatialObject createSpatialObject(String name, String id) {
        return new SpatialObject(name, id);
    }

    public static ObjectFrame createFrame(SpatialObject spatialObject, String name, ObjectFrame parent, ITransformation transformationFromParent, String id) {
        ObjectFrame frame = spatialObject.createFrame(name, parent, StaticConnection.of(transformationFromParent));
        frame.setId(id.toString());
        return frame;
    }

}
