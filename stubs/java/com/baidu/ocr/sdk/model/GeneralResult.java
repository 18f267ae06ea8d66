// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk): only what this app calls.
package com.baidu.ocr.sdk.model;

import java.util.List;

/**
 * The recognised lines, and the same as the service's JSON: log_id, direction, words_result_num
 * and words_result (each with "words", and "vertexes_location" when asked for).
 */
public class GeneralResult {

    private final String jsonRes;
    private final List<WordSimple> wordList;

    public GeneralResult(String jsonRes, List<WordSimple> wordList) {
        this.jsonRes = jsonRes;
        this.wordList = wordList;
    }

    public String getJsonRes() {
        return jsonRes;
    }

    public List<WordSimple> getWordList() {
        return wordList;
    }

    public int getWordsResultNumber() {
        return wordList.size();
    }
}
