package com.quatelor.capabilities;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Defines capability constants.
 */
public final class CapabilityConstants
{
    /**
     * The capability types that belong to the capability container infrastructure itself.
     */
    public static final Set<Class<?>> SPECIAL_CAPABILITIES = Collections.unmodifiableSet(new HashSet<Class<?>>(
            Arrays.asList(ICapabilityContainer.class, IExtendedCapabilityContainer.class, ICapabilityDelegation.class)));

    private CapabilityConstants()
    {
    }
}
