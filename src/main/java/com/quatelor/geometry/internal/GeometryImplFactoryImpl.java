/*
 * Supplies, for each SpatialObject, an event provider and an empty parameter container. The event
 * provider keeps its listeners in a copy-on-write list and handles every event the same way. It
 * walks each listener and each of the seven listener interfaces that listener implements, and
 * reflectively invokes that interface's methods annotated with Subscribe whose first parameter
 * type accepts the event. Every typed addListener overload funnels into addListener(Object), so
 * they share the same validation. A listener implementing several interfaces is stored once and
 * served through all of them. The parameter container is a name-keyed map kept in insertion order;
 * nothing here puts entries into it.
 */
package com.quatelor.geometry.internal;

import com.quatelor.eventbus.Subscribe;
import com.quatelor.geometry.ObjectEventProvider;
import com.quatelor.geometry.SpatialObject;
import com.quatelor.geometry.events.PropertyEvent;
import com.quatelor.geometry.events.TreeEvent;
import com.quatelor.geometry.listeners.IFrameStructureListener;
import com.quatelor.geometry.listeners.IObjectParameterListener;
import com.quatelor.geometry.listeners.IObjectStructureListener;
import com.quatelor.geometry.listeners.IPositionChangeListener;
import com.quatelor.geometry.listeners.IPropertyChangeListener;
import com.quatelor.geometry.listeners.IRedundancyInformationListener;
import com.quatelor.geometry.listeners.IUserParametersListener;
import com.quatelor.objectparameter.IObjectParameter;
import com.quatelor.objectparameter.IObjectParameters;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The implementation of {@link GeometryImplFactory}, loaded by its class name. */
public class GeometryImplFactoryImpl extends GeometryImplFactory
{
    /** The listener types an event provider accepts. */
    private static final List<Class<?>> LISTENER_TYPES = List.of(IObjectStructureListener.class, IFrameStructureListener.class,
            IPropertyChangeListener.class, IObjectParameterListener.class, IUserParametersListener.class, IPositionChangeListener.class,
            IRedundancyInformationListener.class);

    /**
     * Each call makes a new provider owned by the given object, with no listeners at start.
     */
    @Override
    public ObjectEventProvider createObjectEventProvider(SpatialObject object)
    {
        return new ListenerEventProvider(object);
    }

    /**
     * The object argument is not used; each call returns a new, empty container.
     */
    @Override
    public IObjectParameters createObjectParameterContainer(SpatialObject object)
    {
        return new ObjectParameters();
    }

    /** Event provider which hands each event to the {@link Subscribe} methods of its listeners that accept it. */
    private static final class ListenerEventProvider extends ObjectEventProvider
    {
        /**
         * Copy-on-write means callListeners iterates a snapshot. A listener that adds or removes
         * listeners while handling an event causes no ConcurrentModificationException, and the
         * change applies from the next event. Duplicates are kept, so a listener added twice is
         * called twice per event.
         */
        private final List<Object> _listeners = new CopyOnWriteArrayList<>();

        private ListenerEventProvider(SpatialObject owner)
        {
            super(owner);
        }

        @Override
        public void firePropertyChanged(PropertyEvent evt)
        {
            // A null event is refused here, before the base class handles it.
            if (evt == null)
            {
                throw new IllegalArgumentException("evt is null");
            }
            super.firePropertyChanged(evt);
        }

        @Override
        protected void callListeners(TreeEvent evt)
        {
            // Listeners are served in the order they were added. For each listener, the types are
            // tried in LISTENER_TYPES order.
            for (Object listener : _listeners)
            {
                for (Class<?> type : LISTENER_TYPES)
                {
                    if (type.isInstance(listener))
                    {
                        // A listener implementing, for example, three of the types is searched
                        // once per type. A handler is therefore reached through whichever of its
                        // interfaces declares it.
                        callSubscribers(type, listener, evt);
                    }
                }
            }
        }

        private static void callSubscribers(Class<?> type, Object listener, TreeEvent evt)
        {
            // getMethods on an interface yields its public methods, inherited ones included, and
            // only those carrying Subscribe are used. The isInstance test lets a handler whose
            // parameter is a general event type also receive subtypes of it.
            for (Method method : type.getMethods())
            {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes()[0].isInstance(evt))
                {
                    try
                    {
                        method.invoke(listener, evt);
                    }
                    catch (InvocationTargetException e)
                    {
                        // Unwrapping passes the listener's own runtime exception to the caller
                        // unchanged; checked exceptions and errors are wrapped in
                        // IllegalStateException. Either way, the loops stop, and later subscribers
                        // and listeners are not called for this event.
                        if (e.getCause() instanceof RuntimeException)
                        {
                            throw (RuntimeException) e.getCause();
                        }
                        throw new IllegalStateException("listener failed", e.getCause());
                    }
                    catch (IllegalAccessException e)
                    {
                        throw new IllegalStateException("listener not accessible", e);
                    }
                }
            }
        }

        @Override
        public void addListener(Object listener)
        {
            // Only non-null objects implementing at least one listener type ever reach the list.
            checkListener(listener);
            _listeners.add(listener);
        }

        @Override
        public void addListener(IObjectStructureListener listener)
        {
            // The cast selects the Object overload. Without it, overload resolution would pick
            // this same method and it would call itself forever. The typed overloads below rely on
            // the same cast.
            addListener((Object) listener);
        }

        @Override
        public void addListener(IFrameStructureListener frameStructureListener)
        {
            addListener((Object) frameStructureListener);
        }

        @Override
        public void addListener(IPropertyChangeListener listener)
        {
            addListener((Object) listener);
        }

        @Override
        public void addListener(IObjectParameterListener listener)
        {
            addListener((Object) listener);
        }

        @Override
        public void addListener(IUserParametersListener listener)
        {
            addListener((Object) listener);
        }

        @Override
        public void addListener(IPositionChangeListener listener)
        {
            addListener((Object) listener);
        }

        @Override
        public void addListener(IRedundancyInformationListener listener)
        {
            addListener((Object) listener);
        }

        @Override
        public void removeListener(Object listener)
        {
            checkListener(listener);
            // Removes only the first equal entry, so a listener added twice needs two removals. A
            // null or non-listener argument fails in checkListener with IllegalArgumentException
            // before the list is touched.
            if (!_listeners.remove(listener))
            {
                throw new IllegalStateException("listener was not added");
            }
        }

        private static void checkListener(Object listener)
        {
            if (listener == null)
            {
                throw new IllegalArgumentException("listener is null");
            }
            // For example, a plain String implements none of the types and fails with "listener is
            // of no listener type: java.lang.String".
            for (Class<?> type : LISTENER_TYPES)
            {
                if (type.isInstance(listener))
                {
                    return;
                }
            }
            throw new IllegalArgumentException("listener is of no listener type: " + listener.getClass().getName());
        }
    }

    /** The object parameters held for one object, keyed by name; empty at start. */
    private static final class ObjectParameters implements IObjectParameters
    {
        /**
         * Insertion order fixes the iteration order.
         */
        private final Map<String, IObjectParameter> _parameters = new LinkedHashMap<>();

        @Override
        public IObjectParameter get(String key)
        {
            // An absent key gives null.
            return _parameters.get(key);
        }

        @Override
        public <T extends IObjectParameter> T get(String key, Class<T> type)
        {
            // Casting null gives null, so an absent key still returns null. A parameter of a
            // different class throws ClassCastException.
            return type.cast(get(key));
        }

        @Override
        public int size()
        {
            return _parameters.size();
        }

        @Override
        public boolean areValid()
        {
            // allMatch over no elements is true, so an empty container counts as valid.
            return _parameters.values().stream().allMatch(IObjectParameter::isValid);
        }

        @Override
        public Iterator<IObjectParameter> iterator()
        {
            // Through the unmodifiable view, remove on the iterator throws
            // UnsupportedOperationException, so callers cannot shrink the map.
            return Collections.unmodifiableCollection(_parameters.values()).iterator();
        }
    }
}
