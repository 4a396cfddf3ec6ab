package app.tasks.internal;

/** Told when a task settles, whatever the outcome; it receives the settled task. */
public interface OnCompleteListener<TResult> {
  void onComplete(Task<TResult> task);
}
