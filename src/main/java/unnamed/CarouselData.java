package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The rows the quick access carousel shows, in order, and the observers told of each change (the
 * carousel's adapter turns them into item range notifications). Changes come from
 * {@link CarouselInfoLoader} on the main thread.
 */
public final class CarouselData {

  /** Told of every change to {@link #rows}, after it is made. */
  public interface Observer {
    void onRowsInserted(int start, int count);

    void onRowsRemoved(int start, int count);

    void onRowsChanged(int start, int count);
  }

  public final List<CarouselRow> rows = new ArrayList<>();
  public final Set<Observer> observers = new LinkedHashSet<>();

  /** Inserts {@code newRows} so that the first of them lands at {@code index}. */
  public final void insertRows(int index, List<? extends CarouselRow> newRows) {
    if (newRows.isEmpty()) {
      return;
    }
    rows.addAll(index, newRows);
    for (Observer observer : new ArrayList<>(observers)) {
      observer.onRowsInserted(index, newRows.size());
    }
  }

  /** Removes {@code count} rows starting at {@code index}. */
  public final void removeRows(int index, int count) {
    if (count <= 0) {
      return;
    }
    rows.subList(index, index + count).clear();
    for (Observer observer : new ArrayList<>(observers)) {
      observer.onRowsRemoved(index, count);
    }
  }

  /** Replaces the rows from {@code index} on with {@code newRows}, one for one. */
  public final void replaceRows(int index, List<? extends CarouselRow> newRows) {
    if (newRows.isEmpty()) {
      return;
    }
    for (int i = 0; i < newRows.size(); i++) {
      rows.set(index + i, newRows.get(i));
    }
    for (Observer observer : new ArrayList<>(observers)) {
      observer.onRowsChanged(index, newRows.size());
    }
  }
}
