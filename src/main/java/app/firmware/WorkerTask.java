package app.firmware;

/**
 * Base type for the background task that runs a firmware update session.
 */
public abstract class WorkerTask implements Runnable {}
