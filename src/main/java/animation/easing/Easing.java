/*
 * Easing curves giving the value at time t, from start b by change c over duration d.
 */
package animation.easing;

public interface Easing
{
    public double easeOut(double t, double b, double c, double d);

    public double easeInOut(double t, double b, double c, double d);

}
