package com.garleza.jpack.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation that indicate what encoding to use for a String, assuming java's Strings are encoded in UTF-16.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Encode {
    /**
     * @return Returns the encoding to use.
     */
    int value();
}
