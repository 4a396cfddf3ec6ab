package app.tasks.internal;

/** Told when a task is canceled. */
public interface OnCanceledListener {
  void onCanceled();
}
