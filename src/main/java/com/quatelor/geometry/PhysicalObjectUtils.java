package com.quatelor.geometry;

import com.quatelor.math.geometry.IRotation;
import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.MatrixTransformation;
import com.quatelor.math.geometry.Vector3D;
import com.quatelor.math.physics.InertiaTensor;
import com.quatelor.math.physics.PhysicsUtils;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Utility class for physical objects.
 */
public final class PhysicalObjectUtils
{

    private PhysicalObjectUtils()
    {
        // Nothing to do
    }

    /**
     * Calculates a combined load data according to the attached load data. After calculation this
     * summed load data will be relative to {@code reference}. Note that all combined objects are
     * assumed to be rigid.
     * 
     * @param reference the reference.
     * @return Load data.
     */
    public static LoadData calculateLoadDataOnFrame(ObjectFrame reference)
    {
        return calculateLoadDataOnFrame(reference, false);
    }

    /**
     * Calculates a combined load data according to the attached load data. After calculation this
     * summed load data will be relative to {@code reference}. Note that all combined objects are
     * assumed to be rigid.
     * 
     * @param reference the reference.
     * @param includeOwner Indicate whether the owner of the {@code reference} frame should also be
     * included in the calculations.
     * @return a new combined {@link LoadData} of all {@link PhysicalObject}
     */
    public static LoadData calculateLoadDataOnFrame(ObjectFrame reference, boolean includeOwner)
    {
        if (reference == null)
        {
            throw new IllegalArgumentException("reference is null");
        }

        Collection<SpatialObject> collection = reference.findDependentObjects(so -> true);

        if (includeOwner)
        {
            collection.add(reference.getOwner());
        }

        return calculateCombinedLoadData(reference, collection);
    }

    /**
     * Calculates a summed load data according to all loads attached to the children of the given
     * {@code object}.
     * 
     * @param object the object containing the {@link LoadData}
     * @return {@link LoadData}
     */
    public static LoadData calculateLoadData(SpatialObject object)
    {
        if (object == null)
        {
            throw new IllegalArgumentException("object is null");
        }

        Collection<SpatialObject> objects = new ArrayList<SpatialObject>(object.getAllChildObjects());
        objects.add(object);
        return calculateCombinedLoadData(object.getRootFrame(), objects);
    }

    /**
     * Calculates a combined load data according to the attached load data. After calculation this
     * summed load data will be relative to {@code reference}. This reference is used to transform
     * the load data from different objects to the given coordinate system. Note all combined
     * objects are assumed to be rigid.
     * 
     * @param reference is the reference of all attached physical objects.
     * @param objects a collection of physical objects.
     * @return a new combined {@link LoadData} of all {@link PhysicalObject}
     */
    public static LoadData calculateCombinedLoadData(Frame reference, Collection<? extends SpatialObject> objects)
    {
        if (reference == null)
        {
            throw new IllegalArgumentException("reference is null");
        }
        if (objects == null)
        {
            throw new IllegalArgumentException("objects is null");
        }

        LoadData load = new LoadData();

        for (SpatialObject obj : objects)
        {
            if (obj instanceof PhysicalObject)
            {
                calculateLoadData(reference, (PhysicalObject) obj, load);
            }
        }

        return load;
    }

    private static void calculateLoadData(Frame reference, PhysicalObject obj, LoadData data)
    {
        if (obj.getLoadData() == null)
        {
            return;// nothing to do
        }

        final double objMass = obj.getLoadData().getMass();

        // negligible masses are ignored
        if (objMass < PhysicsUtils.ZERO_MASS_THRESHOLD_KG)
        {
            return;
        }

        final double dataMass = data.getMass();
        final ITransformation dataCom = data.getCenterOfMass();

        final ITransformation objCom = reference.calculateTransformationTo(obj.getRootFrame()).
                compose(obj.getLoadData().getCenterOfMass());

        final Vector3D newComTranslation = PhysicsUtils.combinedCenterOfMass(
                dataMass, dataCom.getTranslation(),
                objMass, objCom.getTranslation());

        final InertiaTensor dataTensorInCom = InertiaTensor.of(data.getInertia(), dataCom.getRotation());
        final InertiaTensor objTensorInCom = InertiaTensor.of(obj.getLoadData().getInertia(), objCom.getRotation());

        final InertiaTensor newComTensor = PhysicsUtils.joinTensors(
                dataMass, dataCom.getTranslation(), dataTensorInCom,
                objMass, objCom.getTranslation(), objTensorInCom);

        // the rotation of the combined inertia tensor defines the new coordinate system.
        final IRotation newComRotation = newComTensor.getRotation();

        data.setMass(dataMass + objMass);
        data.setCenterOfMass(MatrixTransformation.of(newComTranslation, newComRotation));
        data.setInertia(newComTensor.getInertia());
    }
}
