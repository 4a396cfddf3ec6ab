/*
 * Runs on the listener's executor once the antecedent task completes. An exception thrown by the
 * continuation settles the derived task at once; otherwise the returned task settles it later
 * through listeners on Executors.listenerExecutor.
 */
package app.tasks.internal;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Runs the continuation on the completed task and forwards the outcome of the
 * task it returns to the listener.
 */
final class ContinuationRunnable implements Runnable {
  private final ContinuationListener listener;
  private final Task task;

  ContinuationRunnable(ContinuationListener listener, Task task) {
    this.listener = listener;
    this.task = task;
  }

  @Override
  public final void run() {
    Task onThen = null;
    try {
      onThen = this.listener.continuation.then(this.task);
    } catch (TaskExecutionException e) {
      // Unwraps the cause so the derived task fails with the original exception; a cause that is
      // not an Exception, such as an Error, keeps the wrapper instead.
      if (e.getCause() instanceof Exception) {
        this.listener.onFailure((Exception) e.getCause());
        return;
      } else {
        this.listener.onFailure(e);
        return;
      }
    } catch (CancellationException e) {
      this.listener.onCanceled();
      return;
    } catch (Exception e) {
      this.listener.onFailure(e);
      return;
    }
    // A null result becomes a failure of the derived task, since there is no task to attach
    // listeners to.
    if (onThen == null) {
      this.listener.onFailure(new NullPointerException("Continuation returned null"));
      return;
    }
    Executor executor = Executors.listenerExecutor;
    onThen.addOnSuccessListener(executor, this.listener);
    onThen.addOnFailureListener(executor, this.listener);
    onThen.addOnCanceledListener(executor, this.listener);
  }
}
