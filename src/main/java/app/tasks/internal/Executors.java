package app.tasks.internal;

import java.util.concurrent.Executor;

/** Executors used inside the task machinery. */
final class Executors {
  /** Runs listener calls at once, on the thread that settles the task. */
  static final Executor listenerExecutor = Runnable::run;

  private Executors() {
  }
}
