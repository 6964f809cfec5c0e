package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Items by index, where an index may still be empty, that tells its observers when an item
 * arrives at an empty index and when the item at an index is replaced.
 */
public final class ObservableList<T> {

  /** Told of the list's changes. */
  public interface ListObserver<T> {
    /** An item arrived at an index that was empty. */
    void onItemInserted(int index, T value);

    /** The item at an index was replaced. */
    void onItemChanged(int index, T previous, T current);
  }

  /** The items by index; read only, change them through {@link #set}. */
  public final SparseArray<T> items = new SparseArray<>();
  private final List<ListObserver<T>> observers = new ArrayList<>();

  public ObservableList(byte unused) {}

  /** Puts the item at the index and tells the observers. */
  public void set(int index, T value) {
    T previous = items.get(index);
    items.put(index, value);
    // A copy, so that an observer may unregister itself while being told.
    for (ListObserver<T> observer : new ArrayList<>(observers)) {
      if (previous == null) {
        observer.onItemInserted(index, value);
      } else {
        observer.onItemChanged(index, previous, value);
      }
    }
  }

  public Object addObserver(ListObserver<T> observer) {
    if (observer == null) {
      throw new NullPointerException();
    }
    observers.add(observer);
    return observer;
  }

  public void removeObserver(Object observer) {
    observers.remove(observer);
  }

  @Override
  public String toString() {
    return String.format("ObservableList(%d items, %d observers)", items.size(), observers.size());
  }
}
