/*
 * A WorkManager worker whose doWork only writes a debug log line and reports success, so each
 * scheduled run finishes at once and is not retried.
 */
package com.lanratia.fleetekuser.push_notification;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MyWorker extends Worker {
    private static final String TAG = "MyWorker";

    @NotNull
    @Override
    public Result doWork() {
        Log.d(TAG, "Performing long running task in scheduled job");
        Result result = Result.success();
        Intrinsics.checkNotNullExpressionValue(result, "Result.success()");
        return result;
    }

    public MyWorker(@NotNull Context appContext, @NotNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        // These checks can only come after the super call, because Java requires the superclass
        // constructor to run first.
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }
}
