/*
 * Unchecked exception that carries one of the a_2 constants along with its message.
 */
package com.tonyodev.fetch2.exception;

public class FetchImplementationException extends RuntimeException {

    /**
     * Set once in the constructor and final, so it cannot change afterwards.
     */
    private final a_2 k;

    public FetchImplementationException(String message, a_2 code) {
        super(message);
        this.k = code;
    }

    public static enum a_2 {
        NONE,
        LOGGER,
        CLOSED,
        ILLEGAL_CONCURRENT_INSERT,
        INVALID_STATUS,
        DOWNLOAD_NOT_FOUND
    }
}
