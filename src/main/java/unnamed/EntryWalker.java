/*
 * Searches the entry tree breadth-first from the specs that the caller puts into pending, and
 * stops at the first entry that the subclass's matches accepts. Reachable children are queued
 * unless they were already expanded. Both visited and pending persist between calls, so a later
 * findMatch resumes where the previous one stopped.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

public abstract class EntryWalker {

  private EntryRepository entryStore;
  private Set<EntrySpec> visited;
  public final Queue<EntrySpec> pending;

  public EntryWalker(EntryRepository entryStore) {
    this.entryStore = entryStore;
    this.visited = new HashSet<>();
    this.pending = new LinkedList<>();
  }

  protected abstract boolean matches(EntryFields entry);

  public final boolean findMatch() {
    boolean result = false;
    do {
      EntrySpec entrySpec = pending.poll();
      if (entrySpec == null) {
        return result;
      }

      EntryFields entry = entryStore.getEntry(entrySpec);
      if (entry == null) {
        // A spec with no stored entry is skipped, and the search goes on with the next queued
        // spec.
        result = false;
      } else {
        if (matches(entry)) {
          result = true;
          break;
        }
        EntrySpec entrySpec1 = entry.getEntrySpec();
        visited.add(entrySpec1);
        // Drops another queued copy of the spec just expanded, because poll removed only the head.
        pending.remove(entrySpec1);

        ImmutableSet<EntrySpec> childEntries = (ImmutableSet<EntrySpec>) this.entryStore.getChildEntries(entrySpec1);
        Iterator<EntrySpec> itr = childEntries.iterator();
        while (itr.hasNext()) {
          EntrySpec spec2 = itr.next();
          // Only specs expanded earlier are skipped, so a child already waiting in pending can be
          // queued twice.
          if (!this.visited.contains(spec2)) {
            this.pending.add(spec2);
          }
        }
      }
    } while (true);

    return result;
  }
}
