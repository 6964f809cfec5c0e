package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton holding a shared atomic counter and a set of observers.
 */
@Singleton
public final class TaskCounter {

  private Set<Object> observers;
  public final AtomicInteger counter = new AtomicInteger(0);

  @Inject
  public TaskCounter() {
    // Backing the set with a ConcurrentHashMap lets tally iterate it while other threads add or
    // remove elements.
    this.observers = Collections.newSetFromMap(new ConcurrentHashMap<>());
  }

  public final void tally() {
    for (Object obj : observers) {
      this.counter.get();
    }
  }
}
