/*
 * Names the thread and marks it daemon in the constructor, because Java allows setDaemon only
 * before start.
 */
package printer2;

/**
 * Base of the connection's status reader: a daemon thread, so a poller that never ends does not
 * keep the process alive.
 */
abstract class PollThread extends Thread {

    PollThread() {
        super("printer-status");
        setDaemon(true);
    }
}
