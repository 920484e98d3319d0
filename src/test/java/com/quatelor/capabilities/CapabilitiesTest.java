/*
 * Checks the two capability containers. CapabilitySupport stores one value per type, answers
 * IExtendedCapabilityContainer with itself, refuses a second value for a held type and refuses any
 * addition once frozen. DelegatingCapabilitySupport answers from its own values first and
 * otherwise from a delegate that may be bound only once.
 */
package com.quatelor.capabilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CapabilitiesTest {

  @Test
  void containerAddsAndFindsCapabilities() {
    CapabilitySupport support = new CapabilitySupport();
    support.addCapability(CharSequence.class, "text");
    assertTrue(support.hasCapability(CharSequence.class));
    assertEquals("text", support.getCapability(CharSequence.class));
    assertSame(support, support.getCapability(IExtendedCapabilityContainer.class));

    // A second value for an existing type is refused, not swapped in.
    assertThrows(IllegalStateException.class, () -> support.addCapability(CharSequence.class, "other"));
    assertThrows(CapabilityNotAvailableException.class, () -> support.getCapability(Number.class));
    assertFalse(support.hasCapability(Number.class));
    // Once frozen, even a type not yet held cannot be added.
    support.setFrozen(true);
    assertThrows(IllegalStateException.class, () -> support.addCapability(Number.class, 1));
  }

  @Test
  void delegatingContainerFallsThroughToItsDelegate() {
    CapabilitySupport delegate = new CapabilitySupport();
    delegate.addCapability(Number.class, 1);
    delegate.addCapability(CharSequence.class, "delegate's");
    DelegatingCapabilitySupport support = new DelegatingCapabilitySupport();
    support.addCapability(CharSequence.class, "own");
    support.bindDelegate(delegate);

    assertEquals(1, support.getCapability(Number.class));
    // For a type held in both, the container's own value wins, in getCapability as well as in the
    // merged map from getCapabilities.
    assertEquals("own", support.getCapability(CharSequence.class));
    assertEquals("own", support.getCapabilities().get(CharSequence.class));
    assertEquals(1, support.getCapabilities().get(Number.class));
    assertThrows(CapabilityNotAvailableException.class, () -> support.getCapability(Boolean.class));
    // A second bindDelegate is refused.
    assertThrows(IllegalStateException.class, () -> support.bindDelegate(new CapabilitySupport()));
  }
}
