package com.quatelor.geometry;

import com.quatelor.geometry.events.PropertyEvent;
import com.quatelor.geometry.listeners.IFrameStructureListener;
import com.quatelor.geometry.listeners.IObjectParameterListener;
import com.quatelor.geometry.listeners.IObjectStructureListener;
import com.quatelor.geometry.listeners.IPositionChangeListener;
import com.quatelor.geometry.listeners.IPropertyChangeListener;
import com.quatelor.geometry.listeners.IRedundancyInformationListener;
import com.quatelor.geometry.listeners.IUserParametersListener;

/**
 * Represents an event provider interface for objects used within a
 * CartesianSystem.
 */
public interface IObjectEventProvider
{

	/**
	 * Fires a property change event which is received by the related listeners.
	 * 
	 * @param evt
	 *            event to fire
	 * @throws IllegalArgumentException
	 *             {@code evt} is {@code null}
	 */
	void firePropertyChanged(PropertyEvent evt);

	/**
	 * Adds a new listener for object changes of these objects.
	 * 
	 * @param listener
	 *            the listener to add.
	 * @throws IllegalArgumentException
	 *             if {@code listener} is {@code null} or not instance of one of
	 *             the listener classes inside the geometry package
	 */
	void addListener(Object listener);

	/**
	 * Adds a object structure listener.
	 * 
	 * @param listener
	 *            is the listener to be added
	 */
	void addListener(IObjectStructureListener listener);

	/**
	 * Adds a frame structure listener.
	 * 
	 * @param frameStructureListener
	 *            is the listener to be added
	 */
	void addListener(IFrameStructureListener frameStructureListener);

	/**
	 * Adds a property change listener.
	 * 
	 * @param listener
	 *            is the listener to be added
	 */
	void addListener(IPropertyChangeListener listener);

	/**
	 * Adds a object parameter listener.
	 * 
	 * @param listener
	 *            is the listener to be added
	 */
	void addListener(IObjectParameterListener listener);

	/**
	 * Adds an user parameter listener.
	 * 
	 * @param listener
	 *            is the listener to be added
	 */
	void addListener(IUserParametersListener listener);

	/**
	 * Adds an position change listener.
	 * 
	 * @param listener
	 *            is the listener to be added
	 */
	void addListener(IPositionChangeListener listener);

	/**
	 * Adds an redundancy listener.
	 *
	 * @param listener
	 *            is the listener to be added
	 */
	void addListener(IRedundancyInformationListener listener);

	/**
	 * Removes an already registered listener.
	 * 
	 * @param listener
	 *            the listener to remove.
	 * @throws IllegalArgumentException
	 *             if {@code listener} is not instance of one of the listener
	 *             classes inside the geometry package
	 * @throws IllegalStateException
	 *             listener should be removed but was not added
	 */
	void removeListener(Object listener);

}
