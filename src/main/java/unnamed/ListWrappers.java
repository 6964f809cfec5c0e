package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/** Read-only views of a list that follow the list's later changes. */
public final class ListWrappers {

  private ListWrappers() {}

  /** A read-only view of a list. */
  public static class Sequential<E> extends AbstractList<E> {
    private final List<? extends E> list;

    public Sequential(List<? extends E> list) {
      if (list == null) {
        throw new NullPointerException();
      }
      this.list = list;
    }

    @Override
    public E get(int index) {
      return list.get(index);
    }

    @Override
    public int size() {
      return list.size();
    }
  }

  /** A read-only view of a list with fast access by index. */
  public static final class Indexed<E> extends Sequential<E> implements RandomAccess {
    public Indexed(List<? extends E> list) {
      super(list);
    }
  }
}
