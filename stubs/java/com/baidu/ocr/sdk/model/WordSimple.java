// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk): only what this app calls.
package com.baidu.ocr.sdk.model;

/** One recognised line. */
public class WordSimple {

    private final String words;

    public WordSimple(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }
}
