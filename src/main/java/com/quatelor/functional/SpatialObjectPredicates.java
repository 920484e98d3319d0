package com.quatelor.functional;

import com.quatelor.geometry.SpatialObject;

import java.util.function.Predicate;

/**
 * The {@code SpatialObjectPredicates} class provides a set of static factory methods,
 * which return predicate instances.
 */
public final class SpatialObjectPredicates
{
	/** static hidden constructor */
	private SpatialObjectPredicates()
	{
	}

	/**
	 * Returns a predicate which matches all {@link SpatialObject}s, which have the given name
	 *
	 * @param name  the name of the {@link SpatialObject}
	 *
	 * @return a predicate
	 */
	public static Predicate<SpatialObject> name(String name)
	{
		checkIsStringNullOrEmpty(name, "name");
		return so -> name.equals(so.getName());
	}

	/**
	 * Returns a predicate which matches all {@link SpatialObject}s, which are instances of the given class
	 *
	 * @param clazz the class of the {@link SpatialObject} instance
	 *
	 * @return a predicate
	 */
	public static <T extends SpatialObject> Predicate<SpatialObject> instanceOf(Class<T> clazz)
	{
		checkIsArgumentNull(clazz, "class");
		return so -> clazz.isInstance(so);
	}

	/**
	 * Returns a predicate which matches all {@link SpatialObject}s, which offers all the given capabilities
	 *
	 * @param capabilities The capabilities interfaces.
	 *
	 * @return a predicate
	 */
	public static Predicate<SpatialObject> capabilities(final Class<?>... capabilities)
	{
		checkIsArgumentNull(capabilities, "capabilities");
		checkIsArgumentEmpty(capabilities, "capabilities");
		return so ->
		{
			for(Class<?> capability : capabilities)
			{
				if(!so.hasCapability(capability)) return false;
			}
			return true;
		};
	}

	/** Utility method to check for an argument being null */
	private static void checkIsArgumentNull(Object object, String name)
	{
		if (object == null) throw new IllegalArgumentException(name + " is null");
	}

	/** Utility method to check that at least one element of an argument array is set */
	private static void checkIsArgumentEmpty(Object[] objects, String name)
	{
		for(Object o : objects)
		{
			if(o != null) return;
		}
		throw new IllegalArgumentException(name + " empty");
	}

	/**
	 * Utility method for checking {@code value} for <code>null</code> or emptiness.
	 * Throws a corresponding {@link IllegalArgumentException}.
	 *
	 * @param value
	 *            value to be checked
	 * @param name
	 *            argument name
	 */
	private static void checkIsStringNullOrEmpty(String value, String name)
	{
		checkIsArgumentNull(value, name);
		if(value.isEmpty()) throw new IllegalArgumentException(name + " is empty");
	}
}
