// Stand-in for FlutterBoost (com.idlefish.flutterboost): only what this app calls.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {

    /** Flutter asks for a native page. */
    void pushNativeRoute(FlutterBoostRouteOptions options);

    /** Native code opens a Flutter page. */
    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
