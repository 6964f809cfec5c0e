package unnamed;

import android.util.SparseArray;

/**
 * A {@link SparseArray} that can't be changed once built: its builder fills it through
 * {@link #putEntry}, and the changing methods of the array throw.
 */
public final class ImmutableSparseArray<E> extends SparseArray<E> {

  public static final ImmutableSparseArray EMPTY = new ImmutableSparseArray();

  private ImmutableSparseArray() {
  }

  public static <E> Builder<E> builder() {
    return new Builder<E>();
  }

  /** Adds an entry while the array is being built. */
  final void putEntry(int key, E value) {
    super.put(key, value);
  }

  @Override
  public final void put(int key, E value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void append(int key, E value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void delete(int key) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void remove(int key) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void removeAt(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void setValueAt(int index, E value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  /** Fills one array; once it is built, adding more throws. */
  public static final class Builder<E> {
    public final ImmutableSparseArray<E> array = new ImmutableSparseArray<E>();
    public boolean built;

    public final void checkNotBuilt() {
      if (built) {
        throw new IllegalStateException("The array was already built");
      }
    }
  }
}
