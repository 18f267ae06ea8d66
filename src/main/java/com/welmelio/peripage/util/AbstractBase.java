/*
 * Declares an empty abstract type with no fields, constructors or methods.
 */
package com.welmelio.peripage.util;

public abstract class AbstractBase {
}
