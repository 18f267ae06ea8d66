// Stand-in for FlutterBoost (com.idlefish.flutterboost): only what this app calls.
package com.idlefish.flutterboost.containers;

public interface FlutterViewContainer {

    String getUrl();

    String getUniqueId();
}
