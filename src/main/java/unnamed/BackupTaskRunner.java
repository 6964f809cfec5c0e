/*
 * Runs backup delete calls on a single background thread and tracks each submission as a numbered
 * BackupRequest. deleteEntity and deleteEntities submit a task, wrap its future with a fresh id
 * and register the request in a shared map; getRequest looks a request up by id, and
 * BackupRequest.cancel removes it and cancels its future. Every access to the map is synchronized
 * on the runner instance, while ids come from an AtomicInteger so they are unique without the
 * lock.
 */
package unnamed;

import unnamed.MoreExecutors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Singleton;

/**
 * Manager for repeated delete calls to the carbon backup backend.
 */
public final class BackupTaskRunner {

  /**
   * Unique request descriptor.
   */
  public final class BackupRequest<T> {
    /**
     * Keeps the owning runner so cancel can lock on it and remove this request from its map.
     */
    private BackupTaskRunner manager;
    public final int id;
    public final ListenableFuture<T> future;

    BackupRequest(int id, ListenableFuture<T> future) {
      manager = BackupTaskRunner.this;
      this.id = id;
      this.future = future;
    }

    public final void cancel() {
      synchronized (manager) {
        // Removal comes first, so only the first cancel acts; later calls find no entry and do
        // nothing. cancel(false) leaves a delete that is already running uninterrupted.
        if (manager.requests.remove(id) != null) {
          if (!future.isDone() && !future.isCancelled()) {
            future.cancel(false);
          }
        }
      }
    }
  }

  /**
   * Carries the ids deleted before the first failure and that failure, or null when every delete
   * succeeded.
   */
  public static final class BackupResult {
    public final ArrayList<String> entityIds;
    public final BackupException error;

    BackupResult(ArrayList<String> ids, BackupException err) {
      entityIds = ids;
      error = err;
    }
  }

  public final BackupService backend;
  private ListenableExecutor executor;
  /**
   * Ids start at 0 and rise by one for each submission from either delete method.
   */
  private AtomicInteger nextRequestId = new AtomicInteger();
  public final Map<Integer, BackupRequest<?>> requests = new HashMap<>();

  @Singleton
  public BackupTaskRunner(BackupService backend) {
    this.backend = backend;
    // A single core thread means submitted deletes run one at a time in submission order.
    ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1,
        new PrioritizedThreadFactory("carbonBackend", 5));
    // With core timeout allowed, the lone thread exits after 60 seconds idle and is recreated on
    // the next submission.
    executor.setKeepAliveTime(60000L, TimeUnit.MILLISECONDS);
    executor.allowCoreThreadTimeOut(true);
    ListeningExecutor listeningExecutor;
    if (executor instanceof ListeningExecutor) {
      listeningExecutor = (ListeningExecutor) executor;
    } else {
      listeningExecutor = new MoreExecutors.ScheduledListeningDecorator(executor);
    }
    this.executor = listeningExecutor;
  }

  public final BackupRequest<?> getRequest(int requestId) {
    synchronized (this) {
      return requests.get(requestId);
    }
  }

  public final BackupRequest<Void> deleteEntity(AccountId accountId) {
    // The task is submitted before its request is registered, so callers should go by the returned
    // request rather than expect the map entry during submission.
    ListenableFuture<Void> future = executor.submit(new DeleteEntityTask(this, accountId));
    BackupRequest<Void> request = new BackupRequest<Void>(nextRequestId.getAndIncrement(), future);
    synchronized (this) {
      requests.put(request.id, request);
    }
    return request;
  }

  public final BackupRequest<BackupResult> deleteEntities(AccountId accountId,
                                                        List<String> entityIds) {
    ListenableFuture<BackupResult> future = executor
        .submit(new DeleteEntitiesTask(this, entityIds, accountId));
    BackupRequest<BackupResult> request = new BackupRequest<BackupResult>
        (nextRequestId.getAndIncrement(), future);
    synchronized (this) {
      requests.put(request.id, request);
    }
    return request;
  }
}
