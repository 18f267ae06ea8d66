// Stand-in for the Flutter embedding (io.flutter): only what this app calls.
package io.flutter.plugin.common;

public class MethodChannel {

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * Unlike Flutter, no codec encodes the arguments.
     */
    public void invokeMethod(String method, Object arguments) {
        messenger.invokeMethod(name, method, arguments);
    }
}
