package app.tasks.internal;

/**
 * Creates a {@link Task} and settles it once: with a result, a failure or a cancellation.
 */
public final class TaskCompletionSource<TResult> {
  private final Task<TResult> task = new Task<>();

  /** The task this source settles. */
  public Task<TResult> getTask() {
    return task;
  }

  /** Completes the task successfully with the given result. */
  public void setResult(TResult result) {
    settle(result, null, false);
  }

  /** Fails the task with the given exception. */
  public void setException(Exception exception) {
    if (exception == null) {
      throw new NullPointerException("Exception must not be null");
    }
    settle(null, exception, false);
  }

  /** Cancels the task. */
  public void setCanceled() {
    settle(null, null, true);
  }

  private void settle(TResult result, Exception exception, boolean canceled) {
    if (!task.settle(result, exception, canceled)) {
      throw new IllegalStateException("Task is already complete");
    }
  }
}
