/*
 * In onCreate this activity calls d.r.a before the base onCreate, passes its window to s_2.b,
 * fetches the FirebaseMessaging instance and, on API 26 or later, hands this activity and that
 * instance to l through F_2.z on the lifecycle's scope. That scope is read from, or installed
 * into, the lifecycle's atomic reference. a() returns the static hb.a_2.b and fails when it is
 * unset.
 */
package com.norrevik.zabanyad;

import R6.d_2;

import R9.h_2;

import S7.e_2;

import V9.i_2;

import Z4.l;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.r;

import androidx.lifecycle.q_2;

import com.google.firebase.messaging.FirebaseMessaging;

import d.p_2;

import fa.j_2;

import g8.g_2;

import gb.a_2;

import java.util.concurrent.atomic.AtomicReference;

import pa.F_2;
import pa.w0_2;

import ua.m_2;

import x.s_2;

public final class ZabanyadActivity extends p_2 implements a_2 {
    public final h_2 firstLazy;
    public final h_2 secondLazy;

    @Override
    public final r a() {
        r koin = hb.a_2.b;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koin;
    }

    public ZabanyadActivity() {
        R9.i_2 mode = R9.i_2.SYNCHRONIZED;
        this.firstLazy = R9.a_2.c(mode, new d_2(this, 2));
        this.secondLazy = R9.a_2.c(mode, new d_2(this, 3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        d.r.a(this, e_2.h(0, 0), e_2.h(0, 0));
        super.onCreate(savedInstanceState);
        s_2.b(getWindow(), false);
        FirebaseMessaging firebaseMessagingInstance;
        // getInstance runs under the class lock, so concurrent callers here are serialized.
        synchronized (FirebaseMessaging.class) {
            firebaseMessagingInstance = FirebaseMessaging.getInstance(g_2.b());
        }
        fa.j_2.e(firebaseMessagingInstance, "getInstance(...)");
        // Below API 26 the launch is skipped, though the messaging instance is still fetched.
        if (Build.VERSION.SDK_INT >= 26) {
            androidx.lifecycle.p_2 lifecycle = getLifecycle();
            androidx.lifecycle.r scope;
            // Lazily create the lifecycle's coroutine scope, racing safely with other callers
            outer:
            while (true) {
                AtomicReference reference = lifecycle.a;
                scope = (androidx.lifecycle.r) reference.get();
                if (scope != null) {
                    break;
                }
                w0_2 job = F_2.e();
                i_2 context = T4.a_2.s0(job, m_2.a.f);
                scope = new androidx.lifecycle.r(lifecycle, context);
                do {
                    // Only the thread whose compare-and-set installs this scope passes it to F_2.z
                    // with q_2. If another thread won, the reference is no longer null, so the
                    // inner loop ends and the outer loop picks up the winner's scope.
                    if (reference.compareAndSet(null, scope)) {
                        F_2.z(scope, m_2.a.f, null, new q_2(scope, null), 2);
                        break outer;
                    }
                } while (reference.get() == null);
            }
            F_2.z(scope, null, null, new l(null, this, firebaseMessagingInstance), 3);
        }
        e.e_2.a(this, Z4.b_2.a);
    }
}
