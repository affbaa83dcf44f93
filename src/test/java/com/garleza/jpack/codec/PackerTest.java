/*
 * Round-trips a Sample with one field per kind of codec through hand-built bytes, then checks the
 * failure paths. The bytes split as b 1, s 2, i 4, l 8, u 1, fixed 4, plain 6 and head 2, which
 * holds only if fields() returns Sample's fields in declared order.
 */
package com.garleza.jpack.codec;

import static org.junit.Assert.*;

import com.garleza.jpack.annotation.*;
import com.garleza.jpack.streams.*;
import java.io.*;
import org.junit.Test;

public class PackerTest {
    private static class Sample {
        /**
         * Static, so Packer skips it and it adds no bytes.
         */
        static int skipped;
        byte b;
        short s;
        private int i;
        long l;
        @Unsigned int u;
        @Encode(8) @FixedLength(4) String fixed;
        String plain;
        @UseCodec(Head.class) @DependsOn({"i", "b"}) byte[] head;
    }

    static class Head implements Codec<byte[]> {
        public boolean encode(OutputByteStream os, byte[] value, Object[] params) {
            for (byte b : value) {
                os.putByte(b);
            }
            // Fails when the array length differs from the first DependsOn value, i.
            return value.length == (int) params[0];
        }

        public byte[] decode(InputByteStream is, Object[] params) throws IOException {
            return is.getBytes((int) params[0]);
        }
    }

    Packer packer = new Packer();
    ByteArrayOutputByteStream out = new ByteArrayOutputByteStream();
    byte[] bytes = {-2, 1, 2, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 1, 4, -56, -61, -87, 0, 0, 0, 'H', 0, 'i', 0, 0, 7, 8};

    @Test
    public void unpacksAndPacks() throws Exception {
        Sample sample = packer.unpack(new ByteArrayInputByteStream(bytes), Sample.class);
        assertEquals("-2 258 2 260 200 é Hi", sample.b + " " + sample.s + " " + sample.i + " " + sample.l + " "
                + sample.u + " " + sample.fixed + " " + sample.plain);
        assertTrue(packer.pack(out, sample));
        assertArrayEquals(bytes, out.toByteArray());
        sample.i = 3;
        // Head now expects 3 bytes but holds the 2 decoded, so pack returns false.
        assertFalse(packer.pack(out, sample));
    }

    @Test
    public void failsOnShortInputAndUnsupportedField() {
        // The one byte fills b, and the short then finds no bytes left.
        assertThrows(EOFException.class,
                () -> packer.unpack(new ByteArrayInputByteStream(new byte[1]), Sample.class));
        // field packer has no Codec
        assertTrue(assertThrows(IllegalArgumentException.class, () -> packer.pack(out, this))
                .getMessage().contains("packer"));
    }
}
