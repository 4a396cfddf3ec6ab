package app.tasks.internal;

/** Told of the failure when a task fails. */
public interface OnFailureListener {
  void onFailure(Exception exception);
}
