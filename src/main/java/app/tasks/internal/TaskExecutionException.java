package app.tasks.internal;

/**
 * Thrown by {@link Task#getResult()} for a failed task; the failure is the cause.
 */
public final class TaskExecutionException extends RuntimeException {
  public TaskExecutionException(Throwable cause) {
    super(cause);
  }
}
