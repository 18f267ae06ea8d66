// Stand-in for the Flutter embedding (io.flutter): only what this app calls.
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {

    public enum BackgroundMode {
        opaque,
        transparent
    }
}
