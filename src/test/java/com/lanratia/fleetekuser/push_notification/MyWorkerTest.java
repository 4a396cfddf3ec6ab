/*
 * Runs MyWorker through a real WorkManager set up on a single background executor and checks that
 * the work ends in the SUCCEEDED state.
 */
package com.lanratia.fleetekuser.push_notification;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.lanratia.fleetekuser.Backend;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyWorkerTest {
  @Test
  public void workManagerRunsTheWorkerToSuccess() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // One worker thread, off the main thread: WorkManager's database refuses the main thread.
    ExecutorService serial = Executors.newSingleThreadExecutor();
    // initialize must come before getInstance. One executor serves both for running the work and
    // for WorkManager's own tasks, so they run one at a time in the order they are submitted.
    WorkManager.initialize(context, new Configuration.Builder().setExecutor(serial).setTaskExecutor(serial).build());
    WorkManager workManager = WorkManager.getInstance(context);
    OneTimeWorkRequest request = OneTimeWorkRequest.from(MyWorker.class);
    // Blocks only until the enqueue is recorded, not until the work has run.
    workManager.enqueue(request).getResult().get();
    // Polls the state until it is a finished one, then asserts which one it is.
    Backend.waitFor(() -> state(workManager, request).isFinished());
    assertEquals(WorkInfo.State.SUCCEEDED, state(workManager, request));
  }

  private static WorkInfo.State state(WorkManager workManager, OneTimeWorkRequest request) {
    try {
      // Both calls block on futures. Checked exceptions are turned into an AssertionError, so
      // callers need no try.
      return workManager.getWorkInfoById(request.getId()).get().getState();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
