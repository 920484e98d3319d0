/*
 * Checks two stores of named values. Attributes is a map whose set returns the earlier value and
 * refuses null keys and values. UserParameters holds one typed parameter per key, and its typed
 * getters and adders refuse a key that holds another type.
 */
package com.quatelor.parameters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.quatelor.parameters.user.IUserParameter;
import com.quatelor.parameters.user.internal.UserParameters;
import java.util.Map;
import org.junit.jupiter.api.Test;

class ParametersTest {

  @Test
  void attributesStoreAndRemoveValues() {
    Attributes attributes = new Attributes();
    // set returns the value it replaced: null the first time, then 10.
    assertNull(attributes.set("speed", 10));
    assertEquals(10, attributes.set("speed", 20));
    assertEquals(Map.of("speed", 20), attributes.getAll());
    assertEquals(20, attributes.remove("speed"));
    assertNull(attributes.get("speed"));
    assertThrows(IllegalArgumentException.class, () -> attributes.set("speed", null));
    assertThrows(IllegalArgumentException.class, () -> attributes.get(null));
  }

  @Test
  void userParametersAreTypedByKey() {
    UserParameters parameters = new UserParameters();
    IUserParameter<Integer> count = parameters.addIntParameter("count", 3);
    parameters.addStringParameter("label", "part");
    assertSame(count, parameters.getIntParameter("count"));
    assertEquals("part", parameters.getParameter("label", String.class).getValue());
    assertNull(parameters.getDoubleParameter("missing"));

    // count already holds an int, so adding a double under that key fails.
    assertThrows(IllegalArgumentException.class, () -> parameters.addDoubleParameter("count", 1.0));
    // Reading an int parameter as a string throws; an unknown key gives null instead, and an empty
    // key throws.
    assertThrows(IllegalArgumentException.class, () -> parameters.getStringParameter("count"));
    assertThrows(IllegalArgumentException.class, () -> parameters.getIntParameter(""));

    assertSame(count, parameters.removeParameter("count"));
    // A second removal finds nothing and returns null.
    assertNull(parameters.removeParameter("count"));
    // Only label remains.
    assertEquals(1, parameters.getAllParameters().size());
  }
}
