// Stand-in for the LINE SDK (com.linecorp.linesdk): only what this app calls.
package com.linecorp.linesdk;

public class Scope {

    public static final Scope PROFILE = new Scope("profile");

    private final String code;

    private Scope(String code) {
        this.code = code;
    }
}
