// Stand-in for AgentWeb (com.just.agentweb): only what this app calls.
package com.just.agentweb;

/** A created AgentWeb whose WebView settings are applied by ready(). */
public class PreAgentWeb {

    private final AgentWeb mAgentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        mAgentWeb.applySettings();
        return this;
    }

    /** Loads the url, if one is given. */
    public AgentWeb go(String url) {
        // Loads without settings when ready() was not called, while AgentWeb's go calls ready()
        // first.
        return mAgentWeb.go(url);
    }
}
