/*
 * Stand-in for the AgentWeb library (not served by any registry): a WebView placed in a parent
 * view, with the clients and options the app gives it. Written from the app's calls.
 */
package com.just.agentweb;

public final class DefaultWebClient {
    private DefaultWebClient() {
    }

    /** How a link that no web page can show (another app's scheme) is opened. */
    public enum OpenOtherPageWays {
        /** Opened in the app that handles it at once. */
        DERECT,
        /** Left to the page. */
        ASK,
        /** Never opened. */
        DISALLOW
    }
}
