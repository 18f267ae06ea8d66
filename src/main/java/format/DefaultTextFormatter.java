/*
 * Identity formatter that maps null to an empty string, so callers always get a non-null text.
 */
package format;

/**
 * Shows the text as it is; a null text shows as empty.
 */
public class DefaultTextFormatter implements TextFormatter {

    @Override
    public String format(String text) {
        return text == null ? "" : text;
    }
}
