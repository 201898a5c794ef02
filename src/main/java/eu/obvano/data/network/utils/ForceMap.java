/*
 * Runtime-retained Moshi qualifier for fields, methods and parameters. Moshi matches it against
 * adapter methods that carry the same annotation.
 */
package eu.obvano.data.network.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.squareup.moshi.JsonQualifier;

@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface ForceMap {
}
