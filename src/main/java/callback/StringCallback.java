/*
 * Receives the page loader's output string, which is the page's HTML.
 */
package callback;

/**
 * Receives the text a web page loader produced (the page's HTML).
 */
public interface StringCallback {

    void onResult(String result);
}
