// Stand-in for the Flutter embedding (io.flutter): only what this app calls.
// The messenger of the engine. With no Dart side here, it keeps every method invoked over its
// channels so that a test can read them.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.List;

public class DartExecutor implements BinaryMessenger {

    /** One entry per call: channel name, method name, arguments. */
    public final List<Object[]> invokedMethods = new ArrayList<>();

    /**
     * Nothing reaches Dart and no result comes back, unlike Flutter's executor.
     */
    @Override
    public void invokeMethod(String channel, String method, Object arguments) {
        invokedMethods.add(new Object[]{channel, method, arguments});
    }
}
