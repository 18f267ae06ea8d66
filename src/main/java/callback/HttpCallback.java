/*
 * Extends the OkGoUtils callback with the reflective Type used to parse the decrypted reply and a
 * hook that resends the request.
 */
package callback;

import com.welmelio.peripage.http.OkGoUtils;

import java.lang.reflect.Type;

/**
 * Callback of OkGoUtils requests: getType tells how the decrypted reply data is parsed, and retry
 * is called once a new AES key has been fetched, so the request can be sent again.
 */
public interface HttpCallback<T> extends OkGoUtils.OkGoCallback<T> {

    Type getType();

    void retry();
}
