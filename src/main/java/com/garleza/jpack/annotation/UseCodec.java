package com.garleza.jpack.annotation;

import com.garleza.jpack.codec.Codec;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation can be used to override the default
 * {@code Codec} for a class.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface UseCodec {
    /**
     * @return Return the Codec class to use for this field.
     */
    Class<? extends Codec<?>> value();
}
