/*
 * Keeps an object parameter's attributes in a concurrent map, checking for null keys and values
 * before touching it. getAll returns a read-only snapshot copy of the map.
 */
package com.quatelor.parameters;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This attribute container stores the attributes as a simple map.
 */
public class Attributes implements IAttributeContainer
{
    /**
     * ConcurrentHashMap itself throws NullPointerException on a null key or value, so the explicit
     * checks report IllegalArgumentException instead.
     */
    private final Map<String, Object> _parameters = new ConcurrentHashMap<String, Object>();
    private static final String EXCEPTION_MSG_VALUE_IS_NULL = "value is null";
    private static final String EXCEPTION_MSG_KEY_IS_NULL = "key is null";

    @Override
    public final Map<String, Object> getAll()
    {
        // The copy is taken first, so later set or remove calls do not show up in a map already
        // returned.
        return Collections.unmodifiableMap(new HashMap<>(_parameters));
    }

    @Override
    public final Object get(String key)
    {
        if (key == null)
        {
            throw new IllegalArgumentException(EXCEPTION_MSG_KEY_IS_NULL);
        }
        return _parameters.get(key);
    }

    @Override
    public final Object set(String key, Object value)
    {
        if (key == null)
        {
            throw new IllegalArgumentException(EXCEPTION_MSG_KEY_IS_NULL);
        }
        if (value == null)
        {
            throw new IllegalArgumentException(EXCEPTION_MSG_VALUE_IS_NULL);
        }
        // put returns the replaced value: set("a", 1) then set("a", 2) returns 1.
        return _parameters.put(key, value);
    }

    @Override
    public final Object remove(String key)
    {
        if (key == null)
        {
            throw new IllegalArgumentException(EXCEPTION_MSG_KEY_IS_NULL);
        }
        return _parameters.remove(key);
    }

}
