package app.tasks.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The result of an asynchronous operation. A task is settled once, through its
 * {@link TaskCompletionSource}: with a result, a failure or a cancellation.
 */
public final class Task<TResult> {
  private final Object lock = new Object();
  /** Listener calls waiting for the task to settle; run, and cleared, when it does. */
  private List<Runnable> pending = new ArrayList<>();
  private boolean complete;
  private boolean canceled;
  private TResult result;
  private Exception exception;

  Task() {
  }

  /** Whether the task has settled, whatever the outcome. */
  public boolean isComplete() {
    synchronized (lock) {
      return complete;
    }
  }

  /**
   * Returns the result of a successful task.
   *
   * @throws IllegalStateException if the task has not settled yet.
   * @throws CancellationException if the task was canceled.
   * @throws TaskExecutionException if the task failed; the failure is its cause.
   */
  public TResult getResult() {
    synchronized (lock) {
      if (!complete) {
        throw new IllegalStateException("Task is not yet complete");
      }
      if (canceled) {
        throw new CancellationException("Task is already canceled.");
      }
      if (exception != null) {
        throw new TaskExecutionException(exception);
      }
      return result;
    }
  }

  /** Calls the listener on the executor if, and once, the task succeeds. */
  public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
    return whenComplete(executor, () -> {
      if (!canceled && exception == null) {
        listener.onSuccess(result);
      }
    });
  }

  /** Calls the listener on the executor if, and once, the task fails. */
  public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
    return whenComplete(executor, () -> {
      if (!canceled && exception != null) {
        listener.onFailure(exception);
      }
    });
  }

  /** Calls the listener on the executor if, and once, the task is canceled. */
  public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
    return whenComplete(executor, () -> {
      if (canceled) {
        listener.onCanceled();
      }
    });
  }

  /** Calls the listener on the executor once the task settles, whatever the outcome. */
  public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
    return whenComplete(executor, () -> listener.onComplete(this));
  }

  /**
   * Returns a task that settles as the task returned by the continuation settles. The continuation
   * runs on the given executor once this task has settled, and receives this task.
   */
  public <TContinuationResult> Task<TContinuationResult> continueWithTask(
      Executor executor, Continuation<TResult, TContinuationResult> continuation) {
    TaskCompletionSource<TContinuationResult> completionSource = new TaskCompletionSource<>();
    // The listener itself hands the work to the executor, so it is told of completion directly.
    addOnCompleteListener(
        Executors.listenerExecutor,
        new ContinuationListener<>(executor, continuation, completionSource));
    return completionSource.getTask();
  }

  /**
   * Settles the task with one outcome and runs the listener calls waiting for it; false if the
   * task had already settled.
   */
  boolean settle(TResult result, Exception exception, boolean canceled) {
    List<Runnable> toRun;
    synchronized (lock) {
      if (complete) {
        return false;
      }
      this.result = result;
      this.exception = exception;
      this.canceled = canceled;
      this.complete = true;
      toRun = pending;
      pending = null;
    }
    for (Runnable call : toRun) {
      call.run();
    }
    return true;
  }

  /** Runs the call on the executor now if the task has settled, or else when it does. */
  private Task<TResult> whenComplete(Executor executor, Runnable call) {
    Runnable dispatch = () -> executor.execute(call);
    synchronized (lock) {
      if (!complete) {
        pending.add(dispatch);
        return this;
      }
    }
    dispatch.run();
    return this;
  }
}
