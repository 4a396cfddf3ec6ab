/*
 * Links an antecedent task to a derived task owned by completionSource. onComplete hands the
 * finished task to a ContinuationRunnable on the given executor, and the success, failure and
 * cancel callbacks copy the outcome of the continuation's returned task into completionSource.
 */
package app.tasks.internal;

import java.util.concurrent.Executor;

final class ContinuationListener<TResult, TContinuationResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>, OnCompleteListener<TResult> {
  private final Executor executor;
  /**
   * Package-private so ContinuationRunnable can call then on it.
   */
  final Continuation<TResult, TContinuationResult> continuation;
  private final TaskCompletionSource<TContinuationResult> completionSource;

  public ContinuationListener(Executor executor, Continuation<TResult, TContinuationResult> continuation, TaskCompletionSource<TContinuationResult> completionSource) {
    this.executor = executor;
    this.continuation = continuation;
    this.completionSource = completionSource;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    this.executor.execute(new ContinuationRunnable(this, task));
  }

  @Override
  public final void onCanceled() {
    this.completionSource.setCanceled();
  }

  @Override
  public final void onFailure(Exception exception) {
    this.completionSource.setException(exception);
  }

  @Override
  public final void onSuccess(TContinuationResult tContinuationResult) {
    this.completionSource.setResult(tContinuationResult);
  }
}
