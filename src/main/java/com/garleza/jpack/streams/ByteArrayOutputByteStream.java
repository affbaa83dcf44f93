package com.garleza.jpack.streams;

import java.io.ByteArrayOutputStream;

/** Output stream into a byte array, returned by {@link #toByteArray()}. */
public class ByteArrayOutputByteStream extends ByteArrayOutputStream implements OutputByteStream {
    public void putByte(byte b) {
        write(b);
    }
}
