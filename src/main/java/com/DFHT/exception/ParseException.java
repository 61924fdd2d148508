package com.DFHT.exception;

/**
 * The server's answer could not be read.
 */
public class ParseException extends Exception {
    public ParseException() {
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
