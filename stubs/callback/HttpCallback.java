/*
 * Stand-in for the app's HTTP callback library (not served by any registry): the one callback
 * that every request of the app reports to. Written from its callers.
 */
package callback;

/** Receives the outcome of an {@link http.HttpRequest} on the main thread. */
public abstract class HttpCallback {
    /** The request answered with a 2xx status; {@code body} is the response text as a String. */
    public abstract void onSuccess(int code, Object body);

    /** The request could not be built or sent, or the server answered with another status. */
    public abstract void onFailure();
}
