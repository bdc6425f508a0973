/*
 * Bundles the executor, backend provider, work store, event store and synchronizer that a
 * scheduler works with. Each is set once in the constructor and kept in a final public field.
 */
package app.scheduler;

import app.runtime.RuntimeCore;

import app.backend.BackendProvider;

import app.events.EventStore;
import app.sync.Synchronizer;
import app.work.WorkStore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class SchedulerImpl implements Scheduler {
  /**
   * The logger is named after RuntimeCore, not this class, so its records appear under that
   * logger's name.
   */
  public static final Logger LOGGER = Logger.getLogger(RuntimeCore.class.getName());
  public final Executor executor;

  public final BackendProvider backend;

  public final WorkStore store;

  public final EventStore eventStore;

  public final Synchronizer synchronizer;

  public SchedulerImpl(
      Executor executor,
      BackendProvider backend,
      WorkStore store,
      EventStore eventStore,
      Synchronizer synchronizer) {
    this.executor = executor;
    this.backend = backend;
    this.store = store;
    this.eventStore = eventStore;
    this.synchronizer = synchronizer;
  }
}
