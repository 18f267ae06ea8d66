/*
 * Cubic easing curves: the value starts at b when t is 0 and reaches b + c when t equals d.
 */
package animation.easing;

public class CubicEasing implements Easing
{
    @Override
    public double easeOut(double t, double b, double c, double d)
    {
        return c*((t = t/d - 1)*t*t + 1) + b;
    }

    @Override
    public double easeInOut(double t, double b, double c, double d)
    {
        if ((t /= d / 2) < 1)
            return c / 2 * t * t * t + b;
        return c / 2 * ((t -= 2) * t * t + 2) + b;
    }
}
