// Stand-in for the Flutter embedding (io.flutter): only what this app calls.
package io.flutter.plugin.common;

/**
 * Flutter's messenger sends ByteBuffer messages instead.
 */
public interface BinaryMessenger {

    /** Carries a method call of a channel to the Dart side. */
    void invokeMethod(String channel, String method, Object arguments);
}
