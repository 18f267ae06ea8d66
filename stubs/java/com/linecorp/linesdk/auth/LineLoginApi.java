// Stand-in for the LINE SDK (com.linecorp.linesdk): only what this app calls.
// The LINE login service does not exist here. The login intent names an action that nothing
// here answers, and every result read back is a cancel (or an error when no data came back),
// never a user.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiResponseCode;

public class LineLoginApi {

    private static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";

    /** App-to-app login. */
    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        // The context and params are ignored here, unlike the LINE SDK, which builds the login
        // request from them.
        return new Intent(ACTION_LOGIN).putExtra("channel_id", channelId);
    }

    /** Login through the browser. */
    public static Intent getLoginIntentWithoutLineAppAuth(Context context, String channelId,
                                                          LineAuthenticationParams params) {
        return new Intent(ACTION_LOGIN).putExtra("channel_id", channelId).putExtra("web", true);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null);
        }
        return new LineLoginResult(LineApiResponseCode.CANCEL, null);
    }
}
