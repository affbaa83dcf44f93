package com.garleza.jpack.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation is used to notify the value of a field depends on other fields.
 * Use the {@code value()} parameter to specify the fields that influence the value of this field.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DependsOn {
    /**
     * @return Returns the name of the fields this value depends on to be read.
     */
    String[] value();
}
