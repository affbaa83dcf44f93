package com.garleza.jpack.streams;

import java.io.IOException;

/**
 * Interface for all input streams.
 */
public interface InputByteStream {
    /**
     * Returns the byte that would be read by a subsequent {@link #getByte()} call,
     * without effectively reading it.
     */
    byte peek() throws IOException;
    /**
     * Returns the next {@code amount} bytes from the stream.
     */
    byte[] getBytes(int amount) throws IOException;
    /**
     * Returns the next byte from the stream.
     */
    byte getByte() throws IOException;
}
