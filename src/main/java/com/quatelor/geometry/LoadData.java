package com.quatelor.geometry;

import com.quatelor.geometry.events.ObjectPropertyEvent;
import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.Transformation;
import com.quatelor.math.physics.Inertia;

import java.util.Locale;

/**
 * The data, that define a physical load
 */
public class LoadData
{

    private double _mass;
    private Transformation _centerOfMass;
    private Inertia _inertia;
    private SpatialObject _owner;

    /**
     * Constructs a default load with a mass of 0kg the center of mass is located at the origin of
     * the tool.
     */
    public LoadData()
    {
        this(0.0, Transformation.IDENTITY, Inertia.ZERO, null);
    }

    /**
     * Constructs a load with {@code mass}, the {@code centerOfMass} and an
     * {@code inertia}.
     * 
     * @param mass is the mass of the load
     * @param centerOfMass pose of the center of mass
     * @param inertia describes the inertia of the load defined in the center of mass. The
     * orientation of this frame must be parallel to the orientation of the {@code centerOfMass}.
     */
    public LoadData(double mass, ITransformation centerOfMass, Inertia inertia)
    {
        this(mass, centerOfMass, inertia, null);
    }

    /**
     * Constructs a load with {@code mass}, the {@code centerOfMass}, an
     * {@code inertia} and an {@code owner} of the load.
     * 
     * @param mass is the mass of the load
     * @param centerOfMass pose of the center of mass
     * @param inertia describes the inertia of the load defined in the center of mass. The
     * orientation of this frame must be parallel to the orientation of the {@code centerOfMass}.
     * @param owner Optional. Can be null.
     */
    protected LoadData(double mass, ITransformation centerOfMass, Inertia inertia, SpatialObject owner)
    {
        if (mass < 0)
        {
            throw new IllegalArgumentException("mass must be positive");
        }
        if (centerOfMass == null)
        {
            throw new IllegalArgumentException("centerOfMassMillimeter is null");
        }
        if (inertia == null)
        {
            throw new IllegalArgumentException("loadInertia is null");
        }

        this._mass = mass;
        this._centerOfMass = Transformation.of(centerOfMass);
        this._inertia = inertia;
        this._owner = owner;
    }

    /**
     * Return the load mass [kg].
     * 
     * @return load mass.
     */
    public synchronized double getMass()
    {
        return _mass;
    }

    /**
     * Returns the location of the center of mass defined by transformation from the used tool
     * frame.
     * 
     * @return Transformation from the tool to the center of mass of the used load.
     */
    public synchronized Transformation getCenterOfMass()
    {
        return _centerOfMass;
    }

    /**
     * Returns the current load inertia.
     * 
     * @return the current load inertia.
     */
    public synchronized Inertia getInertia()
    {
        return _inertia;
    }

    /**
     * Returns the current owner of this load object.
     * 
     * @return the current owner of this load object.
     */
    public synchronized SpatialObject getOwner()
    {
        return _owner;
    }

    /**
     * Sets the load mass.
     * 
     * @param mass of the load [kg] to set. This value must not be negative.
     * @throws IllegalArgumentException if {@code mass} is negative
     */
    public final synchronized void setMass(double mass)
    {
        if (Double.compare(_mass, mass) == 0)
        {
            return;
        }

        if (mass < 0)
        {
            throw new IllegalArgumentException("mass is negative");
        }

        this._mass = mass;
        firePropertyChangeEvent();
    }

    /**
     * Sets the center of mass.
     * 
     * @param centerOfMassMillimeter is the transformation to the center of mass to set. This
     * parameter is not allowed to be {@code null}.
     * @throws IllegalArgumentException if {@code centerOfMassMillimeter} is {@code null}
     */
    public final synchronized void setCenterOfMass(ITransformation centerOfMassMillimeter)
    {
        if (_centerOfMass == centerOfMassMillimeter)
        {
            return;
        }

        if (centerOfMassMillimeter == null)
        {
            throw new IllegalArgumentException("centerOfMassMillimeter is null");
        }

        this._centerOfMass = Transformation.of(centerOfMassMillimeter);
        firePropertyChangeEvent();
    }

    /**
     * Sets the center of mass.
     * 
     * @param x the x coordinate of the center of mass to set.
     * @param y the y coordinate of the center of mass to set.
     * @param z the z coordinate of the center of mass to set.
     */
    public final synchronized void setCenterOfMass(double x, double y, double z)
    {
        if (Double.compare(_centerOfMass.getX(), x) == 0 && Double.compare(_centerOfMass.getY(), y) == 0
                && Double.compare(_centerOfMass.getZ(), z) == 0)
        {
            return;
        }

        this._centerOfMass = Transformation.of(x, y, z);
        firePropertyChangeEvent();
    }

    /**
     * Set the load inertia.
     * 
     * @param loadInertia of the center of mass to set. This parameter is not allowed to be
     * {@code null}.
     * @throws IllegalArgumentException if {@code loadInertia} is {@code null}
     */
    public final synchronized void setInertia(Inertia loadInertia)
    {
        if (_inertia == loadInertia)
        {
            return;
        }

        if (loadInertia == null)
        {
            throw new IllegalArgumentException("loadInertia is null");
        }

        this._inertia = loadInertia;
        firePropertyChangeEvent();
    }

    /**
     * Sets a new owner of this LoadData. An owner may only be set once. The owner can be set back
     * to null.
     * 
     * @param newOwner the new owner
     */
    synchronized void setOwner(SpatialObject newOwner)
    {
        if (_owner != null && newOwner != null)
        {
            throw new IllegalStateException("These LoadData have already an owner. Remove the old owner first.");
        }

        this._owner = newOwner;
    }

    /**
     * Fills the current LoadData with mass, center of mass and inertia of a given load.
     * 
     * @param newData used to override the internal data
     */
    public void fill(LoadData newData)
    {
        if (newData == null)
        {
            throw new IllegalArgumentException("newData is null");
        }

        // read under newData's lock, then write under this one's: never both locks at once
        double mass;
        Transformation centerOfMass;
        Inertia inertia;
        synchronized (newData)
        {
            mass = newData._mass;
            centerOfMass = newData._centerOfMass;
            inertia = newData._inertia;
        }
        synchronized (this)
        {
            _mass = mass;
            _centerOfMass = centerOfMass;
            _inertia = inertia;

            firePropertyChangeEvent();
        }
    }

    @Override
    public synchronized String toString()
    {
        return String.format(Locale.ROOT, "(m=%.3f, com=%s, I=%s)", _mass, _centerOfMass, _inertia);
    }

    @Override
    public synchronized int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((_centerOfMass == null) ? 0 : _centerOfMass.hashCode());
        result = prime * result + ((_inertia == null) ? 0 : _inertia.hashCode());
        result = prime * result + ((_owner == null) ? 0 : _owner.hashCode());
        long temp;
        temp = Double.doubleToLongBits(_mass);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        LoadData other = (LoadData) obj;
        if (!isCenterOfMassEqualTo(other._centerOfMass))
        {
            return false;
        }
        if (!isInertiaEqualTo(other._inertia))
        {
            return false;
        }
        if (Double.doubleToLongBits(_mass) != Double.doubleToLongBits(other._mass))
        {
            return false;
        }
        if (_owner != other._owner)
        {
            return false;
        }
        return true;
    }

    private boolean isCenterOfMassEqualTo(Transformation othersCenterOfMass)
    {
        if (_centerOfMass == null)
        {
            if (othersCenterOfMass != null)
            {
                return false;
            }
        }
        else if (!_centerOfMass.equals(othersCenterOfMass))
        {
            return false;
        }
        return true;
    }

    private boolean isInertiaEqualTo(Inertia othersInertia)
    {
        if (_inertia == null)
        {
            if (othersInertia != null)
            {
                return false;
            }
        }
        else if (!_inertia.equals(othersInertia))
        {
            return false;
        }
        return true;
    }

    private void firePropertyChangeEvent()
    {
        if (_owner != null)
        {
            _owner.getEventProviderInternal().firePropertyChanged(new ObjectPropertyEvent(_owner,
                    "LoadData", this));
        }
    }

}
