// Stand-in for AgentWeb (com.just.agentweb): only what this app calls.
package com.just.agentweb;

/** Holds the choices for links that other apps open (tel:, intent: and the like). */
public final class DefaultWebClient {

    public enum OpenOtherPageWays {
        /** Opens the other app straight away. */
        DERECT,
        /** Asks the user first. */
        ASK,
        /** Never leaves the page. */
        DISALLOW
    }

    private DefaultWebClient() {
    }
}
