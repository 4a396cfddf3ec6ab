package com.google.firebase.o;

import android.content.Context;

import com.google.firebase.components.q;
import com.google.firebase.components.w;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of {@link f_2} that checks heartbeat availability through a {@link g_2} store.
 */
public class d_2 implements f_2 {
    private static final ThreadFactory b = c_2.a();

    private com.google.firebase.p.b_2<g_2> a;

    d_2(Context context, Set<e_2> heartbeatInfoProviders) {
        // With 0 core threads and a maximum of 1, at most one worker runs, and it exits after 30
        // idle seconds; the unbounded queue makes extra tasks wait rather than be rejected.
        this(
                new w(com.google.firebase.o.a_2.a(context)),
                heartbeatInfoProviders,
                new ThreadPoolExecutor(
                        /* corePoolSize= */ 0,
                        /* maximumPoolSize= */ 1,
                        /* keepAliveTime= */ 30L,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(),
                        b));
    }

    d_2(
            com.google.firebase.p.b_2<g_2> controllerProvider,
            Set<e_2> heartBeatInfoProviders,
            Executor executor) {
        this.a = controllerProvider;
    }

    public static com.google.firebase.components.d_2<f_2> b() {
        com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.a(f_2.class);
        builder.b(q.i(Context.class));
        builder.b(q.j(e_2.class));
        builder.f(b_2.b());
        return builder.d();
    }

    /** Body of the component factory. */
    static f_2 access$000(com.google.firebase.components.e_2 container) {
        return new d_2(container.a(Context.class), container.c(e_2.class));
    }

    /** Body of the lazily evaluated store provider. */
    static g_2 access$100(Context context) {
        return g_2.a(context);
    }

    /** Body of the executor's thread factory. */
    static Thread access$200(Runnable runnable) {
        // A fixed name makes this worker identifiable in thread dumps.
        return new Thread(runnable, "heartbeat-information-executor");
    }

    @Override
    public f_2.a_2 a(String heartbeatKey) {
        // One timestamp feeds both checks so they judge the same instant.
        long currentTimestampInMillis = System.currentTimeMillis();

        // Both checks always run before the result is chosen, and each calls a.get().
        boolean sdkHeartbeatAvailable = a.get().d(heartbeatKey, currentTimestampInMillis);
        boolean globalHeartbeatAvailable = a.get().c(currentTimestampInMillis);

        // Both available gives COMBINED, global only GLOBAL, SDK only SDK, and neither NONE.
        if (sdkHeartbeatAvailable && globalHeartbeatAvailable) {
            return f_2.a_2.COMBINED;
        } else if (globalHeartbeatAvailable) {
            return f_2.a_2.GLOBAL;
        } else if (sdkHeartbeatAvailable) {
            return f_2.a_2.SDK;
        } else {
            return f_2.a_2.NONE;
        }
    }

}
