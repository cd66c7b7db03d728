package com.drareren.injector.exceptions;

/**
 * Why an injection failed; the message is what the screen shows the user.
 */
public class InjectException extends Exception {
    public InjectException(String message) {
        super(message);
    }
}
