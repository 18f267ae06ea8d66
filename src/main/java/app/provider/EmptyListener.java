/*
 * Implements Notifier.Listener with no members of its own, for use wherever a listener is
 * required.
 */
package app.provider;

import common.Notifier;

public class EmptyListener implements Notifier.Listener {

}
