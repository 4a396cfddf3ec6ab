package app.tasks.internal;

/** Told of the result when a task succeeds. */
public interface OnSuccessListener<TResult> {
  void onSuccess(TResult result);
}
