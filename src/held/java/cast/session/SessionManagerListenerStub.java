/*
 * Decodes listener transactions and drives the u0_2 object in the holder. Codes 2 to 10 unwrap a
 * session from a strong binder and act only when it is a CastSession and the holder is set. Codes
 * 2, 3, 7, 8 and 10 build an event from field f and send it through the a field's a method with a
 * per-code number; codes 4, 6 and 9 pass the session and an int to the static u0_2.a. Codes 3 and
 * 8 queue task c on handler d for five minutes, and code 10 removes it. Every handled code writes
 * a no-exception header.
 */
package cast.session;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Parcel;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;

import java.util.Objects;

import fb.Holder;
import q7.a1_2;
import q7.b2_2;
import q7.c2_2;
import q7.g1_2;
import q7.u0_2;
import q7.v1;
import q7.w1_2;

/**
 * Every case from 1 to 10 casts this to SessionManagerListenerImpl, so that class is the only
 * subclass that can serve those codes without a ClassCastException.
 */
public abstract class SessionManagerListenerStub extends com.google.android.gms.internal.cast.zzb implements SessionManagerListener {
    public SessionManagerListenerStub() {
        super("com.google.android.gms.cast.framework.ISessionManagerListener");
    }

    // Session callbacks arrive as binder transactions and are forwarded to the analytics held by the listener.
    @Override
    public final boolean zza(int i, Parcel parcel, Parcel reply, int flags) {
        // Codes 2 to 10 each begin by reading a strong binder and turning it into an
        // IObjectWrapper, so the caller must write that binder first and any extra string or int
        // after it.
        switch (i) {
            case 1:
                {
                    // Code 1 reads no arguments and returns the holder itself, wrapped so it can
                    // cross the binder as an IObjectWrapper.
                    Holder holder = ((SessionManagerListenerImpl) this).holder;
                    com.google.android.gms.dynamic.IObjectWrapper wrapper = com.google.android.gms.dynamic.ObjectWrapper.wrap(holder);
                    // The no-exception header has to come before the wrapper, because the reading
                    // side checks that header before it reads any result.
                    reply.writeNoException();
                    com.google.android.gms.internal.cast.zzc.zzf(reply, wrapper);
                    break;
                }
            case 2:
                {
                    com.google.android.gms.dynamic.IObjectWrapper wrapped = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    SessionManagerListenerImpl impl = (SessionManagerListenerImpl) this;
                    Session session = (Session) com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapped);
                    // sessionClass is CastSession.class, so isInstance is false for null and for
                    // any other Session type; such calls are skipped, yet the reply below still
                    // reports success.
                    if (impl.sessionClass.isInstance(session)) {
                        Holder holder = impl.holder;
                        // A null holder skips all work; every later cast of holder.value to u0_2
                        // assumes the holder's value is a u0_2.
                        if (holder != null) {
                            // This cast cannot fail, since isInstance has just passed for the same
                            // object.
                            CastSession castSession = (CastSession) (Session) impl.sessionClass.cast(session);
                            // A non-null f here only leads to a warning in the log; e is still
                            // called with the new session.
                            if (((u0_2) holder.value).f != null) {
                                u0_2.g.f("Start a session while there's already an active session. Create a new one.");
                            }
                            ((u0_2) holder.value).e(castSession);
                            // holder.value and its f field are read again after e has run, so the
                            // builder below is made from whatever f holds once e returns.
                            u0_2 analytics = (u0_2) holder.value;
                            g1_2 factory = analytics.b;
                            a1_2 analyticsSession = analytics.f;
                            b2_2 builder = factory.b(analyticsSession);
                            // h is the field that code 7 fills from the
                            // analytics_session_start_type preference; only when it equals 1 is
                            // the details block copied through w1_2.m, changed with i(17) and
                            // written back with q before the event is built.
                            if (analyticsSession.h == 1) {
                                v1 details = w1_2.m(builder.i());
                                details.i(17);
                                builder.q(details.f());
                            }
                            // Each event-building code passes its own number with the event: 221
                            // here, then 222, 226, 227 and 225 in the codes below.
                            c2_2 event = builder.f();
                            ((u0_2) holder.value).a.a(event, 221);
                        }
                    }
                    // Success is reported whether or not the checks above let the session through,
                    // so the caller cannot tell a skipped callback from a handled one.
                    reply.writeNoException();
                    break;
                }
            case 3:
                {
                    com.google.android.gms.dynamic.IObjectWrapper wrapped = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    // readString can return null if the caller wrote a null string; the value is
                    // stored as is into f's e field below.
                    String sessionId = parcel.readString();
                    SessionManagerListenerImpl impl = (SessionManagerListenerImpl) this;
                    Session session = (Session) com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapped);
                    if (impl.sessionClass.isInstance(session)) {
                        Holder holder = impl.holder;
                        if (holder != null) {
                            CastSession castSession = (CastSession) (Session) impl.sessionClass.cast(session);
                            u0_2 analytics = (u0_2) holder.value;
                            com.google.android.gms.cast.internal.Logger logger = u0_2.g;
                            analytics.d(castSession);
                            u0_2 current = (u0_2) holder.value;
                            // f is read only after d has run, and sessionId goes into its e field
                            // before b.b receives it, so the builder is made from f with that id
                            // already set.
                            a1_2 analyticsSession = current.f;
                            analyticsSession.e = sessionId;
                            c2_2 event = current.b.b(analyticsSession).f();
                            ((u0_2) holder.value).a.a(event, 222);
                            // The static b call runs after the event is sent, and the delayed post
                            // follows it.
                            u0_2.b((u0_2) holder.value);
                            u0_2 scheduler = (u0_2) holder.value;
                            Handler handler = scheduler.d;
                            // requireNonNull throws NullPointerException with the message "null
                            // reference" when handler d or task c is missing, so both must be set
                            // before this code arrives.
                            Objects.requireNonNull(handler, "null reference");
                            t6.i_2 task = scheduler.c;
                            Objects.requireNonNull(task, "null reference");
                            // postDelayed counts milliseconds, so task c runs 300000 ms, five
                            // minutes, after this code unless code 10 removes it first; code 8
                            // posts the same task again.
                            handler.postDelayed(task, 300000L);
                        }
                    }
                    reply.writeNoException();
                    break;
                }
            case 4:
                {
                    com.google.android.gms.dynamic.IObjectWrapper wrapped = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    // Codes 4, 6 and 9 read one int after the binder and share one path: the
                    // static u0_2.a receives the holder's value, the session and that int.
                    int error = parcel.readInt();
                    SessionManagerListenerImpl impl = (SessionManagerListenerImpl) this;
                    Session session = (Session) com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapped);
                    if (impl.sessionClass.isInstance(session)) {
                        Holder holder = impl.holder;
                        if (holder != null) {
                            CastSession castSession = (CastSession) (Session) impl.sessionClass.cast(session);
                            u0_2.a((u0_2) holder.value, castSession, error);
                        }
                    }
                    reply.writeNoException();
                    break;
                }
            case 5:
                {
                    com.google.android.gms.dynamic.IObjectWrapper wrapped = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    SessionManagerListenerImpl impl = (SessionManagerListenerImpl) this;
                    Session session = (Session) com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapped);
                    if (impl.sessionClass.isInstance(session) && impl.holder != null) {
                        CastSession castSession = (CastSession) (Session) impl.sessionClass.cast(session);
                    }
                    reply.writeNoException();
                    break;
                }
            // Code 6 matches code 4 step for step.
            case 6:
                {
                    com.google.android.gms.dynamic.IObjectWrapper wrapped = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    int error = parcel.readInt();
                    SessionManagerListenerImpl impl = (SessionManagerListenerImpl) this;
                    Session session = (Session) com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapped);
                    if (impl.sessionClass.isInstance(session)) {
                        Holder holder = impl.holder;
                        if (holder != null) {
                            CastSession castSession = (CastSession) (Session) impl.sessionClass.cast(session);
                            u0_2.a((u0_2) holder.value, castSession, error);
                        }
                    }
                    reply.writeNoException();
                    break;
                }
            case 7:
                {
                    com.google.android.gms.dynamic.IObjectWrapper wrapped = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    // As in code 3 the session id follows the binder; here it also feeds both g
                    // checks and the e field of a newly created f.
                    String sessionId = parcel.readString();
                    SessionManagerListenerImpl impl = (SessionManagerListenerImpl) this;
                    Session session = (Session) com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapped);
                    if (impl.sessionClass.isInstance(session)) {
                        Holder holder = impl.holder;
                        if (holder != null) {
                            CastSession castSession = (CastSession) (Session) impl.sessionClass.cast(session);
                            // Code 7 makes sure f holds an analytics object before the event is
                            // built: it keeps the current one when g(sessionId) accepts it, else
                            // tries the copy stored in prefs, else creates a new one.
                            u0_2 analytics = (u0_2) holder.value;
                            SharedPreferences prefs = analytics.e;
                            if (analytics.g(sessionId)) {
                                u0_2.g.a("Use the existing ApplicationAnalyticsSession if it is available and valid.");
                                // When g accepts the id, checkNotNull throws if f is null, so a
                                // true result with no f in place stops the handler here.
                                com.google.android.gms.common.internal.Preconditions.checkNotNull(analytics.f);
                            } else {
                                com.google.android.gms.cast.internal.Logger sessionLogger = a1_2.i;
                                a1_2 restored = null;
                                // With prefs null nothing is restored, restored stays null, and f
                                // is set to null below before the second g check runs.
                                if (prefs != null) {
                                    // Restores the stored session only when every required key is present.
                                    a1_2 candidate = new a1_2();
                                    // The five required keys are checked in a fixed order; if a
                                    // later one is missing, candidate is dropped even though its
                                    // earlier fields were already filled, and restored stays null.
                                    if (prefs.contains("application_id")) {
                                        candidate.a = prefs.getString("application_id", "");
                                        if (prefs.contains("receiver_metrics_id")) {
                                            candidate.b = prefs.getString("receiver_metrics_id", "");
                                            if (prefs.contains("analytics_session_id")) {
                                                // getLong and getInt throw ClassCastException when
                                                // the stored value under that key has another type.
                                                candidate.c = prefs.getLong("analytics_session_id", 0L);
                                                if (prefs.contains("event_sequence_number")) {
                                                    candidate.d = prefs.getInt("event_sequence_number", 0);
                                                    if (prefs.contains("receiver_session_id")) {
                                                        candidate.e = prefs.getString("receiver_session_id", "");
                                                        // These last three values are read without a
                                                        // contains check, so a missing key falls back to the
                                                        // default given here instead of blocking the
                                                        // restore.
                                                        candidate.f = prefs.getInt("device_capabilities", 0);
                                                        candidate.g = prefs.getString("device_model_name", "");
                                                        candidate.h = prefs.getInt("analytics_session_start_type", 0);
                                                        restored = candidate;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // f is replaced before the second g check, so even a restore that
                                // g then rejects overwrites the former f until the else branch
                                // replaces it again.
                                analytics.f = restored;
                                if (analytics.g(sessionId)) {
                                    u0_2.g.a("Use the restored ApplicationAnalyticsSession if it is valid.");
                                    com.google.android.gms.common.internal.Preconditions.checkNotNull(analytics.f);
                                    // On a valid restore the static counter j is set one past the
                                    // stored session number c; a stored analytics_session_id of 41
                                    // makes j 42.
                                    a1_2.j = analytics.f.c + 1L;
                                } else {
                                    u0_2.g.a("The restored ApplicationAnalyticsSession is not valid, create a new one.");
                                    a1_2 created = new a1_2();
                                    // In this branch j is increased by one instead, so a j of 42
                                    // becomes 43; the new object gets its a field from u0_2.c()
                                    // and its e field set to sessionId.
                                    a1_2.j += 1L;
                                    analytics.f = created;
                                    created.a = u0_2.c();
                                    analytics.f.e = sessionId;
                                }
                            }
                            // Each of the three branches above leaves f non-null, so this check
                            // only guards the shared path that follows.
                            com.google.android.gms.common.internal.Preconditions.checkNotNull(((u0_2) holder.value).f);
                            u0_2 current = (u0_2) holder.value;
                            b2_2 builder = current.b.b(current.f);
                            // As in code 2 the details block is copied, changed and written back,
                            // but here always and with i(10); g1_2.c is then applied with true
                            // before the event is built and sent with 226.
                            v1 details = w1_2.m(builder.i());
                            details.i(10);
                            builder.q(details.f());
                            g1_2.c(builder, true);
                            c2_2 event = builder.f();
                            ((u0_2) holder.value).a.a(event, 226);
                        }
                    }
                    reply.writeNoException();
                    break;
                }
            case 8:
                {
                    com.google.android.gms.dynamic.IObjectWrapper wrapped = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    // Any nonzero int becomes true; the flag goes straight to g1_2.c, where code 7
                    // always passes true.
                    boolean resumeFlag = parcel.readInt() != 0;
                    SessionManagerListenerImpl impl = (SessionManagerListenerImpl) this;
                    Session session = (Session) com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapped);
                    if (impl.sessionClass.isInstance(session)) {
                        Holder holder = impl.holder;
                        if (holder != null) {
                            CastSession castSession = (CastSession) (Session) impl.sessionClass.cast(session);
                            u0_2 analytics = (u0_2) holder.value;
                            com.google.android.gms.cast.internal.Logger logger = u0_2.g;
                            analytics.d(castSession);
                            // d runs first, and checkNotNull then requires that f is set at this
                            // point, throwing otherwise.
                            com.google.android.gms.common.internal.Preconditions.checkNotNull(((u0_2) holder.value).f);
                            u0_2 current = (u0_2) holder.value;
                            b2_2 builder = current.b.b(current.f);
                            g1_2.c(builder, resumeFlag);
                            c2_2 event = builder.f();
                            ((u0_2) holder.value).a.a(event, 227);
                            // After sending 227 this code calls b and queues task c for 300000 ms,
                            // the same tail as code 3.
                            u0_2.b((u0_2) holder.value);
                            u0_2 scheduler = (u0_2) holder.value;
                            Handler handler = scheduler.d;
                            Objects.requireNonNull(handler, "null reference");
                            t6.i_2 task = scheduler.c;
                            Objects.requireNonNull(task, "null reference");
                            handler.postDelayed(task, 300000L);
                        }
                    }
                    reply.writeNoException();
                    break;
                }
            // Code 9 matches codes 4 and 6 as well.
            case 9:
                {
                    com.google.android.gms.dynamic.IObjectWrapper wrapped = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    int error = parcel.readInt();
                    SessionManagerListenerImpl impl = (SessionManagerListenerImpl) this;
                    Session session = (Session) com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapped);
                    if (impl.sessionClass.isInstance(session)) {
                        Holder holder = impl.holder;
                        if (holder != null) {
                            CastSession castSession = (CastSession) (Session) impl.sessionClass.cast(session);
                            u0_2.a((u0_2) holder.value, castSession, error);
                        }
                    }
                    reply.writeNoException();
                    break;
                }
            case 10:
                {
                    com.google.android.gms.dynamic.IObjectWrapper wrapped = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    int reason = parcel.readInt();
                    SessionManagerListenerImpl impl = (SessionManagerListenerImpl) this;
                    Session session = (Session) com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrapped);
                    if (impl.sessionClass.isInstance(session)) {
                        Holder holder = impl.holder;
                        if (holder != null) {
                            CastSession castSession = (CastSession) (Session) impl.sessionClass.cast(session);
                            u0_2 analytics = (u0_2) holder.value;
                            com.google.android.gms.cast.internal.Logger logger = u0_2.g;
                            analytics.d(castSession);
                            com.google.android.gms.common.internal.Preconditions.checkNotNull(((u0_2) holder.value).f);
                            u0_2 current = (u0_2) holder.value;
                            // reason goes straight into the event through b.a, which builds it
                            // from f in one call instead of through a builder.
                            c2_2 event = current.b.a(current.f, reason);
                            ((u0_2) holder.value).a.a(event, 225);
                            u0_2.b((u0_2) holder.value);
                            u0_2 scheduler = (u0_2) holder.value;
                            // removeCallbacks drops every pending post of task c, so a task queued
                            // by code 3 or 8 does not run after this code; a null d throws
                            // NullPointerException here too, without the custom message.
                            scheduler.d.removeCallbacks(scheduler.c);
                        }
                    }
                    reply.writeNoException();
                    break;
                }
            case 11:
                reply.writeNoException();
                // Code 11 reads no arguments and replies with the fixed int 12451000 after the
                // header.
                reply.writeInt(12451000);
                break;
            default:
                // Codes outside 1 to 11 return false and write nothing to the reply.
                return false;
        }
        return true;
    }
}
