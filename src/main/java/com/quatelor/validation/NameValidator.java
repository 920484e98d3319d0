package com.quatelor.validation;

import java.util.Arrays;
import java.util.List;

/**
 * This validator exposes utility methods to check if characters are
 * allowed as name identifier.<br>
 *
 */
public final class NameValidator
{

	private NameValidator()
	{
	}

	/**
	 * Uses {@link Character#isJavaIdentifierStart(int)} and
	 * {@link Character#isJavaIdentifierPart(int)} in order to validate a
	 * given identifier.
	 *
	 * @param identifier to validate.
	 *
	 * @return true if supplied identifier is a valid java identifier, false
	 *         otherwise.
	 */
	public static boolean isValidJavaIdentifier(final String identifier)
	{
		if(identifier.isEmpty() || !Character.isJavaIdentifierStart(identifier.charAt(0)))
		{
			return false;
		}
		for(int i = 1; i < identifier.length(); i++)
		{
			if(!Character.isJavaIdentifierPart(identifier.charAt(i)))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * The frame name may not be "Welt" or "World".
	 *
	 * If the name has beginning and/or trailing spaces, they will be removed before
	 * the check is done.
	 *
	 * @param name The name to check.
	 * @return true if it is a valid frame name, otherwise false.
	 */
	public static boolean isValidFrameIdentifier(final Object name)
	{
		if(name == null)
		{
			throw new IllegalArgumentException("Name must not be 'null'.");
		}
		if(!(name instanceof String))
		{
			throw new IllegalArgumentException("Name is no string value.");
		}

		boolean isValid = true;
		final String stringName = (String) name;
		final String nameToCheck = stringName.trim();
		final List<String> listInvalidSunriseIdentifiers = Arrays.asList("Welt", "World");

		for(final String invalidIdentifier : listInvalidSunriseIdentifiers)
		{
			if(invalidIdentifier.equalsIgnoreCase(nameToCheck))
			{
				isValid = false;
				break;
			}
		}
		return isValid;
	}

	/**
	 *
	 * The tool name may not be "Flansch" or "Flange", "Applikationswerkzeug" or
	 * "Application tool".
	 *
	 * If the name has beginning and/or trailing spaces, they will be removed before
	 * the check is done.
	 *
	 * @param name The name to check.
	 * @return true if it is a valid tool name, otherwise false.
	 */
	public static boolean isValidToolIdentifier(final Object name)
	{
		if(name == null)
		{
			throw new IllegalArgumentException("Name must not be 'null'.");
		}

		if(!(name instanceof String))
		{
			throw new IllegalArgumentException("Name is no string value.");
		}

		boolean isValid = true;
		final String stringName = (String) name;
		final String nameToCheck = stringName.trim();
		final List<String> listInvalidSunriseIdentifiers =
				Arrays.asList("Flansch", "Flange", "Applikationswerkzeug", "Application tool");

		for(final String invalidIdentifier : listInvalidSunriseIdentifiers)
		{
			if(invalidIdentifier.equalsIgnoreCase(nameToCheck))
			{
				isValid = false;
				break;
			}
		}
		return isValid;
	}
}
