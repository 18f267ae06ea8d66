/*
 * One-method contract that formats a text for display; implementations decide how null is handled.
 */
package format;

/**
 * Turns a text into the form it is shown in.
 */
public interface TextFormatter {

    String format(String text);
}
