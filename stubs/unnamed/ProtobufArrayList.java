// Stand-in for protobuf-lite's ProtobufArrayList: the list behind repeated fields of lite messages.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list that can be frozen; once frozen every change throws UnsupportedOperationException. */
public final class ProtobufArrayList<E> extends AbstractList<E> implements Internal2.ProtobufList<E> {

  /** The shared empty, frozen list that new messages start with. */
  public static final ProtobufArrayList<Object> EMPTY_LIST =
      new ProtobufArrayList<Object>(new ArrayList<Object>(0), false);

  private final List<E> list;
  private boolean modifiable;

  private ProtobufArrayList(List<E> list, boolean modifiable) {
    this.list = list;
    this.modifiable = modifiable;
  }

  @Override
  public boolean isModifiable() {
    return modifiable;
  }

  @Override
  public void makeImmutable() {
    modifiable = false;
  }

  @Override
  public ProtobufArrayList<E> mutableCopyWithCapacity(int capacity) {
    if (capacity < size()) {
      throw new IllegalArgumentException();
    }
    List<E> copy = new ArrayList<E>(capacity);
    copy.addAll(list);
    return new ProtobufArrayList<E>(copy, true);
  }

  private void ensureModifiable() {
    if (!modifiable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public E get(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public E set(int index, E element) {
    ensureModifiable();
    modCount++;
    return list.set(index, element);
  }

  @Override
  public void add(int index, E element) {
    ensureModifiable();
    modCount++;
    list.add(index, element);
  }

  @Override
  public E remove(int index) {
    ensureModifiable();
    modCount++;
    return list.remove(index);
  }
}
