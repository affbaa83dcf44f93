/*
 * Turns an object into bytes field by field and back. pack and unpack walk the same non-static
 * fields from fields(), pick a Codec for each from its annotations and type, and pass it the
 * values of the fields named in its DependsOn. unpack reads those values from the object it is
 * filling, so a field named in DependsOn must come before the field that needs it, or the codec
 * sees its default value.
 */
package com.garleza.jpack.codec;

import com.garleza.jpack.annotation.*;
import com.garleza.jpack.streams.*;

import java.io.*;
import java.lang.reflect.*;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.function.*;

/** Packs the non-static fields of objects into bytes and back, each by its {@link Codec}. */
public class Packer {
    /** Encodes the fields of {@code value} into {@code os}; false as soon as a Codec fails. */
    public boolean pack(OutputByteStream os, Object value) throws ReflectiveOperationException {
        // Fields are written in the order fields() gives, which unpack reads back in; a failing
        // codec leaves the bytes already written in os.
        for (Field field : fields(value.getClass())) {
            if (!codec(field).encode(os, field.get(value), params(field, value))) {
                return false;
            }
        }
        return true;
    }

    /** Decodes from {@code is} a {@code type}, made by its no-argument constructor. */
    public <E> E unpack(InputByteStream is, Class<E> type) throws IOException, ReflectiveOperationException {
        E value = create(type);
        for (Field field : fields(type)) {
            // A field set here is what params() hands to the codecs of later fields.
            field.set(value, codec(field).decode(is, params(field, value)));
        }
        return value;
    }

    private static <T> T create(Class<T> type) throws ReflectiveOperationException {
        Constructor<T> constructor = type.getDeclaredConstructor();
        // Needed when the constructor is not public, as with the implicit private constructor of a
        // private nested class.
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static Field[] fields(Class<?> type) {
        // Only fields declared by the class itself are taken, not inherited ones, and static
        // fields are never packed.
        Field[] fields = Arrays.stream(type.getDeclaredFields())
                .filter(field -> !Modifier.isStatic(field.getModifiers())).toArray(Field[]::new);
        Field.setAccessible(fields, true);
        return fields;
    }

    private static Object[] params(Field field, Object value) throws ReflectiveOperationException {
        DependsOn dependsOn = field.getAnnotation(DependsOn.class);
        Object[] params = new Object[dependsOn == null ? 0 : dependsOn.value().length];
        for (int i = 0; i < params.length; i++) {
            // Each name must be a field of value's own class, else NoSuchFieldException; params
            // follow the order of the names.
            Field param = value.getClass().getDeclaredField(dependsOn.value()[i]);
            param.setAccessible(true);
            params[i] = param.get(value);
        }
        return params;
    }

    @SuppressWarnings("unchecked")
    private static Codec<Object> codec(Field field) throws ReflectiveOperationException {
        UseCodec useCodec = field.getAnnotation(UseCodec.class);
        // Without Encode a String uses 16-bit units.
        int bits = field.isAnnotationPresent(Encode.class) ? field.getAnnotation(Encode.class).value() : 16;
        FixedLength fixedLength = field.getAnnotation(FixedLength.class);
        return (Codec<Object>) (useCodec != null ? create(useCodec.value()) : switch (field.getType().getName()) {
            case "byte" -> new IntegralCodec(1, value -> (byte) value);
            case "short" -> new IntegralCodec(2, value -> (short) value);
            // An Unsigned int takes one byte, so it holds 0 to 255: 200 goes out as the byte -56
            // and decodes back to 200.
            case "int" -> new IntegralCodec(field.isAnnotationPresent(Unsigned.class) ? 1 : 4, value -> (int) value);
            case "long" -> new IntegralCodec(8, value -> value);
            // 8 bits gives UTF-8 with 1-byte units, and 16 gives UTF-16BE with 2-byte units; no
            // FixedLength means zero-terminated.
            case "java.lang.String" -> new StringCodec(Charset.forName("UTF-" + bits + (bits > 8 ? "BE" : "")),
                    bits / 8, fixedLength == null ? 0 : fixedLength.value());
            // Thrown before anything is written for this field; Field.toString ends with the
            // field's name.
            default -> throw new IllegalArgumentException("No Codec for " + field);
        });
    }

    private record IntegralCodec(int size, LongFunction<Number> cast) implements Codec<Number> {
        public boolean encode(OutputByteStream os, Number value, Object[] params) {
            // Big-endian: for a short of 258, i=1 writes 258>>8 = 1 and i=0 writes 2; bits above
            // size bytes are dropped.
            for (int i = size - 1; i >= 0; i--) {
                os.putByte((byte) (value.longValue() >> 8 * i));
            }
            return true;
        }

        public Number decode(InputByteStream is, Object[] params) throws IOException {
            // The bytes are read as an unsigned number and cast narrows it, so the byte -2 reads
            // as 254 and (byte) 254 is -2 again.
            return cast.apply(new BigInteger(1, is.getBytes(size)).longValue());
        }
    }

    private record StringCodec(Charset charset, int unit, int length) implements Codec<String> {
        public boolean encode(OutputByteStream os, String value, Object[] params) {
            byte[] bytes = value.concat("\0").getBytes(charset);
            // A fixed length pads with zeros or cuts: é plus terminator in UTF-8 is -61 -87 0,
            // padded to -61 -87 0 0.
            for (byte b : Arrays.copyOf(bytes, length > 0 ? length : bytes.length)) {
                os.putByte(b);
            }
            return true;
        }

        public String decode(InputByteStream is, Object[] params) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] read;
            do {
                bytes.writeBytes(read = is.getBytes(length > 0 ? length : unit));
            } while (length == 0 && !Arrays.equals(read, new byte[unit]));
            // Drops everything from the first NUL on, such as padding.
            return bytes.toString(charset).split("\0", 2)[0];
        }
    }
}
