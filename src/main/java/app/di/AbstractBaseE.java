/*
 * Declares an empty abstract class; it has no declared fields or methods.
 */
package app.di;

public abstract class AbstractBaseE {
}
