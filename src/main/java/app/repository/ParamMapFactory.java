/*
 * Rethrows a failed result; otherwise returns a new, empty HashMap on each call.
 */
package app.repository;

import java.util.HashMap;

import kotlin.ResultKt;

public final class ParamMapFactory {
    public static HashMap newParamMap(Object o) {
        ResultKt.throwOnFailure(o);
        return new HashMap<>();
    }
}
