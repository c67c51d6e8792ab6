package com.selnelor.app.error;

/**
 * A reply that could not be read.
 */
public class ApiException extends Exception {
    /**
     * Carries only a message; no cause is kept.
     */
    public ApiException(String message) {
        super(message);
    }
}
