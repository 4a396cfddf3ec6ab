package app.tasks.internal;

/**
 * Work that follows a finished task: it receives that task, whatever its outcome, and returns the
 * task whose outcome the derived task takes.
 */
public interface Continuation<TResult, TContinuationResult> {
  Task<TContinuationResult> then(Task<TResult> task) throws Exception;
}
