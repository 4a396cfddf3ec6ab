package app.tasks.internal;

/**
 * Work that follows a finished task: it receives the task's result and returns the task whose
 * outcome the derived task takes.
 */
public interface Continuation<TResult, TContinuationResult> {
  Task<TContinuationResult> then(TResult result) throws Exception;
}
