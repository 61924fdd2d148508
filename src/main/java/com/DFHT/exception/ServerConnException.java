package com.DFHT.exception;

/**
 * The server could not be reached or answered with an error.
 */
public class ServerConnException extends Exception {
    public ServerConnException() {
    }

    public ServerConnException(String message, Throwable cause) {
        super(message, cause);
    }
}
