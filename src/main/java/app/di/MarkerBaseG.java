/*
 * Declares an abstract class containing no fields, methods or constructors.
 */
package app.di;

public abstract class MarkerBaseG {
}
