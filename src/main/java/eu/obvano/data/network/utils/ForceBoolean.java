/*
 * Qualifier that sends a boolean property through ForceBooleanAdapter, which also accepts 0, 1 and
 * null from JSON.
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
public @interface ForceBoolean {
}
