/*
 * Writes two bytes and reads them back, checking that peek does not consume a byte, and that peek
 * at the end throws EOFException rather than moving the position.
 */
package com.garleza.jpack.streams;

import static org.junit.Assert.*;

import java.io.EOFException;
import org.junit.Test;

public class ByteArrayByteStreamTest {
    @Test
    public void readsBackTheBytesPut() throws Exception {
        ByteArrayOutputByteStream out = new ByteArrayOutputByteStream();
        out.putByte((byte) 1);
        out.putByte((byte) 2);
        ByteArrayInputByteStream in = new ByteArrayInputByteStream(out.toByteArray());
        assertEquals(1, in.peek());
        assertEquals(1, in.peek());
        assertEquals(1, in.getByte());
        assertArrayEquals(new byte[] {2}, in.getBytes(1));
        assertThrows(EOFException.class, in::peek);
    }
}
