package com.garleza.jpack.streams;

/**
 * Interface for all output streams.
 */
public interface OutputByteStream {
    /**
     * Appends a byte to the {@link OutputByteStream} stream.
     * @param b Byte to append.
     */
    void putByte(byte b);
}
