/*
 * A coroutine block object. Its invoke runs the heartbeat's network job for one stream with the
 * given parameters, using the Heartbeat and parameter map captured at construction.
 */
package app.player;

import java.util.HashMap;

import eu.obvano.data.model.Stream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block of one heartbeat's network call (run by Heartbeat.beat on its IO dispatcher): sends
 * the report of {@code stream} to the logger service.
 */
public final class HeartbeatRequest implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Stream stream;
    public final Heartbeat heartbeat;
    public final HashMap<String, Object> params;

    /**
     * The completion argument is not stored. The continuation that counts is the one passed to
     * invoke.
     */
    public HeartbeatRequest(Stream stream, Heartbeat heartbeat, HashMap<String, Object> params, Continuation<?> completion) {
        this.stream = stream;
        this.heartbeat = heartbeat;
        this.params = params;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // heartbeatBeatJob's result is returned as it is: either the finished value or the marker
        // that the call suspended, in which case continuation is resumed later.
        return HeartbeatBeatJobKt.heartbeatBeatJob(stream, heartbeat, params, continuation);
    }
}
