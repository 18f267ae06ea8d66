/*
 * Empty abstract class; it declares no fields, methods or constructors.
 */
package app.di;

public abstract class ReservedBaseJ {
}
