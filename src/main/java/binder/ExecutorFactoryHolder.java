/*
 * Gives static access to one shared ExecutorFactory, which starts as the default fixed-pool
 * factory and is held in a volatile field.
 */
package binder;

public abstract class ExecutorFactoryHolder {
    private static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();
    private static volatile ExecutorFactory factory = DEFAULT_FACTORY;

    public static ExecutorFactory getFactory() {
        return factory;
    }
}
