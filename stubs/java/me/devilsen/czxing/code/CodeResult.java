// Stand-in for CZXing (me.devilsen.czxing): only what this app calls.
package me.devilsen.czxing.code;

public class CodeResult {

    private final String text;
    private final BarcodeFormats format;

    public CodeResult(String text, BarcodeFormats format) {
        this.text = text;
        this.format = format;
    }

    public String getText() {
        return text;
    }

    public BarcodeFormats getFormat() {
        return format;
    }
}
