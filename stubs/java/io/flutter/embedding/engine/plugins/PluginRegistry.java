// Stand-in for the Flutter embedding (io.flutter): only what this app calls.
// The plugins of an engine. No Flutter plugin is registered here.
package io.flutter.embedding.engine.plugins;

/**
 * Flutter's interface also adds, looks up and removes plugins.
 */
public interface PluginRegistry {
}
