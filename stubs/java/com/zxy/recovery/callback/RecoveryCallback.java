// Stand-in for Recovery (com.zxy.recovery): only what this app calls.
package com.zxy.recovery.callback;

/** Told about each uncaught exception. */
public interface RecoveryCallback {

    void stackTrace(String stackTrace);

    void cause(String cause);

    void exception(String throwExceptionType, String throwClassName, String throwMethodName, int throwLineNumber);

    void throwable(Throwable throwable);
}
