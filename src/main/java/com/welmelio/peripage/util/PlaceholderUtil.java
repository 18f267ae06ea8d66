/*
 * Declares an abstract class with no members, state or methods.
 */
package com.welmelio.peripage.util;

public abstract class PlaceholderUtil {

}
