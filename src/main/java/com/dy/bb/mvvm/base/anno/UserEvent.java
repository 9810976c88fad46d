/*
 * Marker annotation with no elements, kept at runtime for reflection and placed on type
 * declarations.
 */
package com.dy.bb.mvvm.base.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UserEvent {

}
