package com.garleza.jpack.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation is used to specify Strings that are fixed length.
 * The field must be of type {@code java.lang.String}.
 * Because of the default encoding of Strings used in {@code java.lang.String}
 * A value has to be specified using the {@code value()} parameter.
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface FixedLength {
    /**
     * @return Returns the fixed length this String. Only number greater than
     * zero are allowed.
     */
    int value();
}
