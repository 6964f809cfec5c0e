package unnamed;

import android.util.Log;

import unnamed.Predicates;

import java.io.Closeable;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Iterator over entry futures that closes the sources it uses. Contains the EntryIterator base
 * class and some common subclasses implemented as nested classes.
 */
public abstract class EntryIterator extends EntryFutureSource {
  private static final String TAG = "EntryIterator";

  /**
   * The next future to be the return value of the following call to {@link #next}.
   */
  private Future<EntryAttributes> pendingFuture;

  @Override
  public boolean hasNext() {
    // Fetches at most once per element; repeated hasNext calls reuse the stored future.
    if (pendingFuture == null) {
      pendingFuture = fetchFuture();
    }
    return pendingFuture != null;
  }

  @Override
  public Future<EntryAttributes> next() {
    return takePendingFuture();
  }

  /**
   * Return the next pending future and clear its stored value.
   */
  private Future<EntryAttributes> takePendingFuture() {
    // Calling hasNext here fetches the element if next is called without a prior hasNext.
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    try {
      return pendingFuture;
    } finally {
      // Clearing after the return value is read makes the following hasNext fetch a fresh future.
      pendingFuture = null;
    }
  }

  /**
   * Gets the next element of this iterator.
   * @return the next future, or null if there are no more elements.
   */
  protected abstract Future<EntryAttributes> fetchFuture();

  /**
   * All instances of {@link EntryIterator} must implement this method to provide a
   * reference to the iterator objects they are maintaining internally. These objects will be
   * closed when an {@link EntryIterator} is closed.
   * @return an iterator over any other iterators used by this object.
   */
  protected abstract Iterator<? extends EntryFutureSource> createIterators();

  @Override
  public void close() {
    // Each source's close failure is logged and skipped so the rest are still closed.
    Iterator<? extends EntryFutureSource> iterator = createIterators();
    while (iterator.hasNext()) {
      EntryFutureSource iter = iterator.next();
      try {
        iter.close();
      } catch (IOException e) {
        // Logs only when the configured minimum level allows errors.
        if (Log.ERROR >= LogConfig.level) {
          Log.e(TAG, "Failed to close.", e);
        }
      }
    }
  }

  /**
   * Holds a list of sources that are closed together.
   */
  public static final class CloseableEntries implements Closeable {
    public final List<EntryFutureSource> entries = new ArrayList<EntryFutureSource>();
    /**
     * Grouper kept alongside the list; close only closes the entries.
     */
    public Grouper resolver;

    @Override
    public void close() {
      // A failing close is logged and the loop goes on, so one broken source does not leave others
      // open.
      for (EntryFutureSource entry : entries) {
        try {
          entry.close();
        } catch (IOException e) {
          if (Log.ERROR >= LogConfig.level) {
            Log.e(TAG, "Failed to close.", e);
          }
        }
      }
    }
  }

  /**
   * A peeking decorator of an {@link EntryFutureSource} with a {@link Grouper}. This allows to
   * see the next element without advancing this iterator.
   */
  static final class PeekingEntry extends EntryFutureSource {
    public final EntryFutureSource source;
    public final Grouper resolver;

    /**
     * Stores {@code source.next()} once it has been peeked.
     * Also, serves as a guard to check if an element is already peeked or not.
     */
    public Future<EntryAttributes> peekedFuture;

    /**
     * Stores the {@link SortKey} corresponding to the {@link #peekedFuture}.
     */
    public SortKey comparator;

    /**
     * Both arguments are required; null fails at construction instead of on first use.
     */
    public PeekingEntry(EntryFutureSource source, Grouper resolver) {
      if (source == null) {
        throw new NullPointerException();
      }
      this.source = source;
      if (resolver == null) {
        throw new NullPointerException();
      }
      this.resolver = resolver;
    }

    @Override
    public void close() throws IOException {
      source.close();
    }

    @Override
    public boolean hasNext() {
      // A peeked element counts as pending even when the source itself is exhausted.
      return ((peekedFuture != null) || source.hasNext());
    }

    @Override
    public Future<EntryAttributes> next() {
      return nextFuture();
    }

    /**
     * Return the next pending future and clear its stored value.
     */
    private Future<EntryAttributes> nextFuture() {
      // Without a peek, reads straight from the source; with one, hands it out and drops its key
      // too.
      if (peekedFuture == null) {
        return source.next();
      } else {
        try {
          return peekedFuture;
        } finally {
          peekedFuture = null;
          comparator = null;
        }
      }
    }
  }

  /**
   * @see EntryIterator
   * Merges several sources, each time returning the entry with the smallest sort key.
   */
  public static final class SequentialEntryIterator extends EntryIterator {
    private List<PeekingEntry> iterators;

    /**
     * @param iterators the set of iterators to compare successively.
     * @param resolver a mapping from an entry to its {@link SortKey}.
     */
    public SequentialEntryIterator(List<EntryFutureSource> iterators, Grouper resolver) {
      // Drops null sources, then wraps each remaining one in a peeking decorator.
      Predicates.ObjectPredicate notNull = Predicates.ObjectPredicate.NOT_NULL;
      if (iterators == null) {
        throw new NullPointerException();
      }
      if (notNull == null) {
        throw new NullPointerException();
      }
      // Null sources are dropped before wrapping, since PeekingEntry rejects a null source.
      ArrayList<EntryFutureSource> validatedIterators =
          Lists.newArrayList(new FilteredIterable(iterators, notNull));
      PeekingEntryFunction toPeekingEntry = new PeekingEntryFunction(resolver);
      AbstractList<PeekingEntry> peekingEntries;
      if (validatedIterators instanceof RandomAccess) {
        peekingEntries =
            new Lists.TransformingRandomAccessList<>(validatedIterators, toPeekingEntry);
      } else {
        peekingEntries =
            new Lists.TransformingSequentialList<>(validatedIterators, toPeekingEntry);
      }

      // A linked list, because exhausted sources are removed while iterating in fetchFuture.
      this.iterators = new LinkedList<PeekingEntry>(peekingEntries);
    }

    @Override
    protected Future<EntryAttributes> fetchFuture() {
      PeekingEntry min = null;

      // Each call scans every source, closing and removing exhausted ones, and returns the
      // smallest peeked entry.
      for (Iterator<PeekingEntry> iter = iterators.iterator(); iter.hasNext(); ) {
        PeekingEntry candidate = iter.next();
        if (!candidate.hasNext()) {
          try {
            candidate.close();
          } catch (IOException e) {
            if (Log.ERROR >= LogConfig.level) {
              Log.e(TAG, "Failed to close.", e);
            }
          }
          // We are using an iterator right now instead of an enhanced for loop
          // so that we can call iter.remove() on the iterator.
          iter.remove();
          continue;
        }

        // Only one element is peeked from each iterator; it is kept until
        // that iterator's next() is called.
        try {
          if (candidate.peekedFuture == null) {
            // Blocks on the source's future so its attributes can give the sort key; the result is
            // rewrapped as an already completed future.
            EntryAttributes attributes = candidate.source.next().get();
            candidate.peekedFuture = Futures.immediateFuture(attributes);
            candidate.comparator = candidate.resolver.createGroupKey(attributes);
          }
          if (candidate.comparator == null) {
            throw new NullPointerException();
          }
          if (min == null) {
            min = candidate;
            continue;
          }

          // The current minimum may have been peeked in an earlier pass; this ensures it has a key
          // before comparing.
          if (min.peekedFuture == null) {
            EntryAttributes attributes = min.source.next().get();
            min.peekedFuture = Futures.immediateFuture(attributes);
            min.comparator = min.resolver.createGroupKey(attributes);
          }
          if (min.comparator == null) {
            throw new NullPointerException();
          }

          // Strictly smaller wins, so on equal keys the earlier source in the list is chosen.
          if (candidate.comparator.compareKeys(min.comparator) < 0) {
            min = candidate;
          }
        } catch (InterruptedException e) {
          // A failed wait is returned as a failed future instead of thrown, ending this call's
          // scan.
          return Futures.immediateFailedFuture(e);
        } catch (ExecutionException e) {
          return Futures.immediateFailedFuture(e);
        }
      }

      // Only the chosen source advances; the others keep their peeked element for the next call.
      return (min == null) ? null : min.next();
    }

    @Override
    protected Iterator<? extends EntryFutureSource> createIterators() {
      return iterators.iterator();
    }
  }

  /**
   * @see EntryIterator
   * Returns the entries of each source in a list, one source after the other.
   */
  public static final class IndexedEntryIterator extends EntryIterator {

    /**
     * Null marks that all sources are used up; it starts null when no source remains.
     */
    private Integer index = 0;
    private ImmutableList<EntryFutureSource> entries;

    public IndexedEntryIterator(List<EntryFutureSource> entries) {
      // Copies the non-null sources into an immutable list.
      Predicates.ObjectPredicate notNull = Predicates.ObjectPredicate.NOT_NULL;
      if (entries == null) {
        throw new NullPointerException();
      }
      if (notNull == null) {
        throw new NullPointerException();
      }
      // Nulls are filtered out, so the immutable copy holds only real sources.
      Iterable nonNullEntries = new FilteredIterable(entries, notNull);
      ImmutableList copy;
      if (nonNullEntries instanceof Collection) {
        copy = ImmutableList.copyOf((Collection) nonNullEntries);
      } else {
        Iterator iterator = nonNullEntries.iterator();
        if (!iterator.hasNext()) {
          copy = RegularImmutableList.EMPTY;
        } else {
          Object first = iterator.next();
          if (!iterator.hasNext()) {
            Object[] elements = ArrayUtils2.checkElementsNotNull(new Object[] {first}, 1);
            int length = elements.length;
            if (length == 0) {
              copy = RegularImmutableList.EMPTY;
            } else {
              copy = new RegularImmutableList<>(elements, length);
            }
          } else {
            ImmutableList.Builder<Object> builder =
                new ImmutableList.Builder<Object>().add(first).addAll(iterator);
            builder.forceCopy = true;
            Object[] contents = builder.contents;
            int size = builder.size;
            if (size == 0) {
              copy = RegularImmutableList.EMPTY;
            } else {
              copy = new RegularImmutableList<>(contents, size);
            }
          }
        }
      }
      this.entries = copy;
      // With no sources, fetchFuture returns null at once without indexing the list.
      if (this.entries.isEmpty()) {
        this.index = null;
      }
    }

    @Override
    protected Future<EntryAttributes> fetchFuture() {
      return (index == null) ? null : getNext(index);
    }

    /**
     * @param index is the index for the next entry.
     * @return the next future, or null if there are no more elements.
     */
    private Future<EntryAttributes> getNext(int index) {
      // Exhausted sources are closed and skipped; recursion moves to the next index until one has
      // an element.
      EntryFutureSource current = entries.get(index);
      if (current.hasNext()) {
        return current.next();
      } else {
        try {
          current.close();
        } catch (IOException e) {
          if (Log.ERROR >= LogConfig.level) {
            Log.e(TAG, "Failed to close.", e);
          }
        }
        this.index++;
        // After the last source the index becomes null, so later calls return null without calling
        // get.
        if (this.index >= entries.size()) {
          this.index = null;
          return null;
        }
        return fetchFuture();
      }
    }

    @Override
    protected Iterator<EntryFutureSource> createIterators() {
      return entries.iterator();
    }
  }
}
