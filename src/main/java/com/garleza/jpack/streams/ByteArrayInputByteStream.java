package com.garleza.jpack.streams;

import java.io.*;

/** Input stream over a byte array; reading past its end throws {@link EOFException}. */
public class ByteArrayInputByteStream extends ByteArrayInputStream implements InputByteStream {
    /** Creates a stream that reads {@code bytes}. */
    public ByteArrayInputByteStream(byte[] bytes) {
        super(bytes);
    }

    public byte peek() throws IOException {
        getByte();
        return buf[--pos];
    }

    public byte[] getBytes(int amount) throws IOException {
        if (available() < amount) {
            throw new EOFException();
        }
        return readNBytes(amount);
    }

    public byte getByte() throws IOException {
        return getBytes(1)[0];
    }
}
