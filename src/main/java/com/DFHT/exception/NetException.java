/*
 * Checked exception for a missing network connection, optionally wrapping the failure that caused
 * it.
 */
package com.DFHT.exception;

/**
 * No network is connected.
 */
public class NetException extends Exception {
    public NetException() {
    }

    public NetException(String message, Throwable cause) {
        super(message, cause);
    }
}
