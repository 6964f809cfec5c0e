/*
 * Iterates over a list of MeasurementDescriptorItem values without allowing removal. The list
 * passed to the constructor is stored, not copied.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MeasurementDescriptorList
    implements Iterable<MeasurementDescriptorItem> {
    
  public final ArrayList<MeasurementDescriptorItem> descriptors;

  public MeasurementDescriptorList(
      ArrayList<MeasurementDescriptorItem> elementList) {
    this.descriptors = elementList;
  }

  final class DescriptorIterator implements Iterator<MeasurementDescriptorItem> {
    private MeasurementDescriptorList owner;
    private int cursor;
    private int size;

    DescriptorIterator(MeasurementDescriptorList owner) {
      this.owner = owner;
      this.cursor = 0;
      // The size is taken once here, so hasNext ignores items added later. next checks the current
      // size and throws NoSuchElementException if the list has shrunk.
      this.size = owner.descriptors.size();
    }

    public final boolean hasNext() {
      return this.cursor < this.size;
    }

    public final MeasurementDescriptorItem next() {
      if (this.cursor >= this.owner.descriptors.size()) {
        throw new NoSuchElementException();
      } else {
        ArrayList<MeasurementDescriptorItem> list = this.owner.descriptors;
        int index = this.cursor;
        this.cursor = index + 1;
        return list.get(index);
      }
    }

    public final void remove() {
      // Removal is unsupported, so the list changes only through the descriptors field.
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public final Iterator<MeasurementDescriptorItem> iterator() {
    return new DescriptorIterator(this);
  }
  
  public static final class Builder {

    /**
     * Each Builder owns its own list, which starts empty.
     */
    public final ArrayList<MeasurementDescriptorItem> descriptors = new ArrayList<>();
  }
}
