/*
 * Exercises NameValidator's three checks with accepted and rejected names: Java identifiers reject
 * a leading digit, a hyphen and the empty string, while frame and tool names reject surrounding or
 * embedded spaces.
 */
package com.quatelor.validation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NameValidatorTest {

  @Test
  void namesAreChecked() {
    assertTrue(NameValidator.isValidJavaIdentifier("_gripper2"));
    // A leading underscore and a trailing digit pass, but a leading digit fails.
    assertFalse(NameValidator.isValidJavaIdentifier("2gripper"));
    assertFalse(NameValidator.isValidJavaIdentifier("grip-per"));
    assertFalse(NameValidator.isValidJavaIdentifier(""));

    assertTrue(NameValidator.isValidFrameIdentifier("Base"));
    assertFalse(NameValidator.isValidFrameIdentifier("  world "));
    assertTrue(NameValidator.isValidToolIdentifier("Gripper"));
    assertFalse(NameValidator.isValidToolIdentifier(" FLANGE"));
    assertFalse(NameValidator.isValidToolIdentifier("application tool"));
    // A non-string argument, here a boxed Integer, and null both throw rather than returning
    // false.
    assertThrows(IllegalArgumentException.class, () -> NameValidator.isValidFrameIdentifier(42));
    assertThrows(IllegalArgumentException.class, () -> NameValidator.isValidToolIdentifier(null));
  }
}
