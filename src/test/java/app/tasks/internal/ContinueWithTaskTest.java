/*
 * Tests for continueWithTask. The continuation runs on the given executor once the source task
 * settles and gets the settled task, whether it succeeded, failed or was canceled. The new task
 * then takes the outcome of the task the continuation returns. A continuation that throws fails
 * the new task, and a null return fails it with a NullPointerException.
 */
package app.tasks.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import org.junit.Test;

public class ContinueWithTaskTest {
  /**
   * Runs each runnable at once on the calling thread, so a continuation finishes inside setResult,
   * setException or setCanceled and assertions can follow straight after.
   */
  private static final Executor DIRECT = Runnable::run;

  /** The source's task continued with the continuation on the calling thread. */
  private static Task<String> continued(
      TaskCompletionSource<Integer> source, Continuation<Integer, String> continuation) {
    return source.getTask().continueWithTask(DIRECT, continuation);
  }

  @Test
  public void continuationRunsOnTheExecutorAndTheNewTaskTakesTheReturnedResult() {
    Queue<Runnable> queued = new ArrayDeque<>();
    TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
    TaskCompletionSource<String> returned = new TaskCompletionSource<>();
    // The executor only queues runnables, so the test decides when the continuation runs.
    Task<String> task = source.getTask().continueWithTask(queued::add, settled -> {
      assertEquals(Integer.valueOf(7), settled.getResult());
      return returned.getTask();
    });

    source.setResult(7);
    // Settling the source schedules exactly one runnable instead of running the continuation
    // inline.
    assertEquals(1, queued.size());
    queued.remove().run();
    // Running the continuation is not enough: the new task stays open until the task it returned
    // completes.
    assertFalse(task.isComplete());
    returned.setResult("seven");
    assertEquals("seven", task.getResult());
  }

  @Test
  public void theContinuationGetsAFailedSourceAndMayRecoverOrPassTheFailureOn() {
    TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
    TaskCompletionSource<String> fallback = new TaskCompletionSource<>();
    IOException failure = new IOException("down");
    Task<String> recovered = continued(source, settled -> {
      try {
        settled.getResult();
        throw new AssertionError("the source failed");
      } catch (TaskExecutionException e) {
        assertSame(failure, e.getCause());
        return fallback.getTask();
      }
    });
    // A second continuation on the same source. Here the TaskExecutionException escapes, and the
    // new task's cause is still the original IOException, not a wrapped wrapper.
    Task<String> passedOn = continued(source, settled -> {
      settled.getResult();
      return fallback.getTask();
    });

    source.setException(failure);
    // The fallback is completed only after the source fails, so recovered stays open until this
    // line.
    fallback.setResult("cached");
    assertEquals("cached", recovered.getResult());
    assertSame(failure, assertThrows(TaskExecutionException.class, passedOn::getResult).getCause());
  }

  @Test
  public void aThrowingContinuationFailsTheNewTask() {
    TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
    IllegalArgumentException failure = new IllegalArgumentException("bad");
    Task<String> task = continued(source, settled -> {
      throw failure;
    });

    source.setResult(1);
    assertSame(failure, assertThrows(TaskExecutionException.class, task::getResult).getCause());
  }

  @Test
  public void aCanceledSourceCancelsTheNewTask() {
    TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
    Task<String> task = continued(source, settled -> {
      // getResult on the canceled source throws CancellationException, and the new task ends
      // canceled rather than failed.
      settled.getResult();
      return new TaskCompletionSource<String>().getTask();
    });

    source.setCanceled();
    assertThrows(CancellationException.class, task::getResult);
  }

  @Test
  public void theNewTaskTakesTheReturnedTasksFailureOrCancellation() {
    TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
    TaskCompletionSource<String> failing = new TaskCompletionSource<>();
    TaskCompletionSource<String> canceling = new TaskCompletionSource<>();
    // Both continuations return their tasks as soon as the source succeeds, and each new task then
    // follows its own returned task.
    Task<String> failed = continued(source, settled -> failing.getTask());
    Task<String> canceled = continued(source, settled -> canceling.getTask());
    source.setResult(1);

    IOException failure = new IOException("down");
    failing.setException(failure);
    canceling.setCanceled();
    assertSame(failure, assertThrows(TaskExecutionException.class, failed::getResult).getCause());
    assertThrows(CancellationException.class, canceled::getResult);
  }

  @Test
  public void aNullReturnedTaskFailsTheNewTask() {
    TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
    Task<String> task = continued(source, settled -> null);

    source.setResult(1);
    Throwable cause = assertThrows(TaskExecutionException.class, task::getResult).getCause();
    assertTrue(cause instanceof NullPointerException);
    // The exact message is part of what is checked.
    assertEquals("Continuation returned null", cause.getMessage());
  }
}
