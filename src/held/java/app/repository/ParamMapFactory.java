package app.repository;

import java.util.HashMap;

import common.MathUtils;

public final class ParamMapFactory {
    /**
     * Rethrows when o is a failure result, else returns a new empty map.
     */
    public static HashMap newParamMap(Object o) {
        MathUtils.throwOnFailure(o);
        return new HashMap<>();
    }
}
