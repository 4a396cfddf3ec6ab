/*
 * Decides which heartbeats go with a request by asking preference-backed storage whether the SDK
 * key's heartbeat and the global heartbeat are due. The component description lets a container
 * build the instance from its Context and its set of consumers through create. The storage
 * provider is wrapped in Lazy, so the storage is fetched on the first heartbeat query and reused
 * after that.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of {@link HeartBeatInfo} that checks heartbeat availability through a
 * {@link HeartBeatInfoStorage} store.
 */
public class DefaultHeartBeatInfo implements HeartBeatInfo {
    private static final ThreadFactory THREAD_FACTORY = HeartBeatThreadFactory.instance();

    private Provider<HeartBeatInfoStorage> storageProvider;

    DefaultHeartBeatInfo(Context context, Set<HeartBeatConsumer> heartBeatConsumers) {
        // The pool keeps no core threads, runs at most one thread, and lets that thread end after
        // thirty idle seconds; its queue has no bound.
        this(
                new Lazy<>(StorageProvider.of(context)),
                heartBeatConsumers,
                new ThreadPoolExecutor(
                        /* corePoolSize= */ 0,
                        /* maximumPoolSize= */ 1,
                        /* keepAliveTime= */ 30L,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(),
                        THREAD_FACTORY));
    }

    DefaultHeartBeatInfo(
            Provider<HeartBeatInfoStorage> storageProvider,
            Set<HeartBeatConsumer> heartBeatConsumers,
            Executor executor) {
        this.storageProvider = storageProvider;
    }

    public static Component<HeartBeatInfo> component() {
        Component.Builder<HeartBeatInfo> builder = Component.builder(HeartBeatInfo.class);
        // The container must supply exactly one Context, while the set of consumers may be empty.
        builder.add(Dependency.required(Context.class));
        builder.add(Dependency.setOf(HeartBeatConsumer.class));
        builder.factory(HeartBeatInfoFactory.instance());
        return builder.build();
    }

    /** Body of the component factory. */
    static HeartBeatInfo create(ComponentContainer container) {
        return new DefaultHeartBeatInfo(
                container.get(Context.class), container.setOf(HeartBeatConsumer.class));
    }

    /** Body of the lazily evaluated store provider. */
    static HeartBeatInfoStorage getStorage(Context context) {
        return HeartBeatInfoStorage.getInstance(context);
    }

    /** Body of the executor's thread factory. */
    static Thread newThread(Runnable runnable) {
        return new Thread(runnable, "heartbeat-information-executor");
    }

    @Override
    public HeartBeat getHeartBeatCode(String heartbeatKey) {
        // One timestamp serves both checks, so both heartbeats are judged and recorded against the
        // same moment.
        long currentTimestampInMillis = System.currentTimeMillis();

        // Both checks always run before the result is chosen, and each calls storageProvider.get().
        boolean sdkHeartbeatAvailable =
                storageProvider.get().shouldSendSdkHeartBeat(heartbeatKey, currentTimestampInMillis);
        boolean globalHeartbeatAvailable =
                storageProvider.get().shouldSendGlobalHeartBeat(currentTimestampInMillis);

        // Each check that answers true also records its heartbeat as sent, so a later call within
        // a day reports it absent. For example, with the global heartbeat last sent 25 hours ago
        // and the SDK key 2 hours ago, only the global check passes and GLOBAL is returned.
        if (sdkHeartbeatAvailable && globalHeartbeatAvailable) {
            return HeartBeat.COMBINED;
        } else if (globalHeartbeatAvailable) {
            return HeartBeat.GLOBAL;
        } else if (sdkHeartbeatAvailable) {
            return HeartBeat.SDK;
        } else {
            return HeartBeat.NONE;
        }
    }

}
