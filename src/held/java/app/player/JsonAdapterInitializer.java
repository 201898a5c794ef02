package app.player;

import java.util.Map;

/**
 * Lazily builds a Moshi adapter for Map<String, Object>.
 */
public final class JsonAdapterInitializer extends ke.i_2 implements je.a_2 {

   public static final JsonAdapterInitializer INSTANCE = new JsonAdapterInitializer();

    public JsonAdapterInitializer() {
        super(0);
    }

    @Override
    public Object d() {
        rc.d0_2.a_2 moshi = new rc.d0_2.a_2();
        rc.d0_2 adapter = new rc.d0_2(moshi);
        // The adapter handles a JSON object with string keys and untyped values.
        return adapter.b(rc.h0_2.e(Map.class, String.class, Object.class));
    }
}
