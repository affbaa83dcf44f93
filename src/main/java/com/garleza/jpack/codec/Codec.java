package com.garleza.jpack.codec;

import com.garleza.jpack.streams.InputByteStream;
import com.garleza.jpack.streams.OutputByteStream;

import java.io.IOException;

/**
 * This interface is used to extend the capabilities of a {@link Packer} by
 * using tailored encoding and decoding mechanisms.
 *
 * @param <E> Type of the class this Codec is able to encode and decode.
 */
public interface Codec<E> {
    /**
     * This method is used to encode an object to it's binary representation.
     *
     * @param os
     *            Output stream into which encoding will take place
     * @param value
     *            Value to be encoded
     * @param params
     *            Parameters that may be used for using the {@code value}'s fields
     */
    boolean encode(OutputByteStream os, E value, Object[] params);

    /**
     * This method is used to extract the value from a binary stream.
     *
     * @param is
     *            Input stream from which decoding will take place
     * @param params
     *            Parameters that may be used for creating the value
     */
    E decode(InputByteStream is, Object[] params) throws IOException;
}
