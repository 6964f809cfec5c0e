/*
 * Concatenates a list of ListAdapters into one list. Each merged position is mapped to a child and
 * a local position through a TreeMap keyed by each non-empty child's start position. View types
 * are shifted per child, and item IDs get the child index in their high bits. rebuildRanges
 * recomputes the cached counts and flags at construction and whenever a child notifies the shared
 * MergedListAdapterObserver. That observer then forwards the change to this adapter's own
 * observers. Nested MergedListAdapters receive parentIndexBits, so their index bits sit below the
 * parent's.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import unnamed.ImmutableList;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class MergedListAdapter implements ListAdapter {
  /**
   * Observers of the merged list. MergedListAdapterObserver notifies them after each rebuild.
   */
  public final DataSetObservable observable = new DataSetObservable();
  /**
   * Start position of each non-empty child, mapped to that child and its first merged view type.
   */
  private TreeMap<Integer, AdapterEntry> ranges = new TreeMap();
  private ImmutableList<ListAdapter> adapters;
  private boolean allItemsEnabled;
  private int count;
  private int viewTypeCount;
  private boolean hasStableIds;
  private boolean isEmpty;
  /**
   * High ID bits used by enclosing MergedListAdapters; set by the parent's updateChildOffsets.
   */
  private int parentIndexBits = 0;
  /**
   * Bits for this adapter's child index, placed just below parentIndexBits.
   */
  private int adapterIndexBits;

  public MergedListAdapter(ImmutableList<ListAdapter> adapters2) {
    new TreeMap<>();
    if (adapters2 == null) {
      throw new NullPointerException();
    }
    this.adapters = adapters2;
    // Example: 4 children give 32 - numberOfLeadingZeros(3) = 2 bits, and a single child gives 0
    // bits.
    this.adapterIndexBits = 32 - Integer.numberOfLeadingZeros(adapters2.size() - 1);
    updateChildOffsets();
    MergedListAdapterObserver observer = new MergedListAdapterObserver(this);
    ImmutableList<ListAdapter> adapters3 = adapters2;
    int size = adapters3.size();
    int i = 0;
    while (i < size) {
      // One observer is shared by every child, so a change in any child rebuilds the whole merged
      // layout.
      adapters3.get(i).registerDataSetObserver(observer);
      i++;
    }
    rebuildRanges();
  }

  /**
   * Recurses so each nested MergedListAdapter places its child index below all ancestors' bits.
   * Example: a top level with 4 children uses bits 62 and 63. A nested adapter with 2 children
   * gets parentIndexBits 2 and uses bit 61.
   */
  private void updateChildOffsets() {
    ImmutableList<ListAdapter> adapters2 = this.adapters;
    int size = adapters2.size();
    int i = 0;
    while (i < size) {
      ListAdapter adapter = adapters2.get(i);
      if (adapter instanceof MergedListAdapter) {
        MergedListAdapter mergedListAdapter = (MergedListAdapter) adapter;
        mergedListAdapter.parentIndexBits = this.parentIndexBits + this.adapterIndexBits;
        mergedListAdapter.updateChildOffsets();
      }
      i++;
    }
  }

  /**
   * Example: children of 3, 0 and 2 items give ranges {0: first, 3: third} and a count of 5.
   * hasStableIds, isEmpty and areAllItemsEnabled are true only when every child reports true. With
   * no children all three stay true and the count is 0.
   */
  final void rebuildRanges() {
    int pC = 0;
    int position = 0;
    TreeMap<Integer, AdapterEntry> ranges2 = new TreeMap<>();
    TreeMap<Integer, GroupItem> headerPositions2 = new TreeMap<>();
    ImmutableList<ListAdapter> adapters2 = this.adapters;
    int size = adapters2.size();
    boolean isEmpty2 = true;
    boolean hasStableIds2 = true;
    boolean allItemsEnabled2 = true;
    int i = 0;
    while (i < size) {
      ListAdapter adapter = adapters2.get(i);
      i++;
      int itemCount = adapter.getCount();
      int cC = adapter.getViewTypeCount();
      // Empty children get no range, so floorEntry never lands on them. Their view types still
      // count toward later offsets.
      if (itemCount > 0) {
        ranges2.put(Integer.valueOf(position), new AdapterEntry(adapter, pC));
        if (adapter instanceof GroupItem) {
          GroupItem group = (GroupItem) adapter;
          headerPositions2.put(Integer.valueOf(position), group);
        }
        position += itemCount;
      }
      pC += cC;
      hasStableIds2 = hasStableIds2 && adapter.hasStableIds();
      isEmpty2 = isEmpty2 && adapter.isEmpty();
      allItemsEnabled2 = allItemsEnabled2 && adapter.areAllItemsEnabled();
    }
    this.count = position;
    this.viewTypeCount = pC;
    this.hasStableIds = hasStableIds2;
    this.isEmpty = isEmpty2;
    this.allItemsEnabled = allItemsEnabled2;
    this.ranges = ranges2;
  }

  @Override
  public final boolean areAllItemsEnabled() {
    return this.allItemsEnabled;
  }

  @Override
  public final int getCount() {
    return this.count;
  }

  @Override
  public final Object getItem(int position) {
    // floorEntry finds the child whose range holds position; that child is queried with the local
    // position.
    Map.Entry<Integer, AdapterEntry> entry = this.ranges.floorEntry(Integer.valueOf(position));
    int startPos = entry.getKey().intValue();
    return entry.getValue().adapter.getItem(position - startPos);
  }

  @Override
  public final long getItemId(int position) {
    boolean idInRange = true;
    Map.Entry<Integer, AdapterEntry> entry = this.ranges.floorEntry(Integer.valueOf(position));
    ListAdapter adapter = entry.getValue().adapter;
    int startPos = entry.getKey().intValue();
    long uOffsetId = adapter.getItemId(position - startPos);
    // The sub-adapter's index occupies the high bits of the merged ID.
    int shift = (64 - this.parentIndexBits) - this.adapterIndexBits;
    if (shift < 64 && (uOffsetId & (-1L << shift)) != 0L) {
      idInRange = false;
    }
    if (!idInRange) {
      Object[] args = {Integer.valueOf(position), Long.valueOf(uOffsetId)};
      // The warning is logged only when LogConfig.level is at most 5, and the ID is returned
      // either way.
      if (LogConfig.level <= 5) {
        Log.w("MergedListAdapter", String.format(Locale.US, "Item %d was given ID 0x%x by its adapter. This overlaps the ID range assigned to other adapters and may not be unique!",
            args));
      }
    }
    // Example: child index 1 with shift 62 gives (1L << 62) | sub-ID.
    return uOffsetId | (((long) this.adapters.indexOf(adapter)) << ((64 - this.parentIndexBits) - this.adapterIndexBits));
  }

  @Override
  public final int getItemViewType(int position) {
    Map.Entry<Integer, AdapterEntry> entry = this.ranges.floorEntry(Integer.valueOf(position));
    int startPos = entry.getKey().intValue();
    int i = entry.getValue().viewTypeOffset;
    // Example: children with offsets 0 and 2; the second child's local type 0 becomes merged type
    // 2.
    return entry.getValue().adapter.getItemViewType(position - startPos) + i;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    Map.Entry<Integer, AdapterEntry> entry = this.ranges.floorEntry(Integer.valueOf(position));
    int startPos = entry.getKey().intValue();
    // ListView recycles views by view type, and the per-child offsets keep one child's views from
    // being handed to another.
    return entry.getValue().adapter.getView(position - startPos, convertView, parent);
  }

  @Override
  public final int getViewTypeCount() {
    return this.viewTypeCount;
  }

  @Override
  public final boolean hasStableIds() {
    return this.hasStableIds;
  }

  @Override
  public final boolean isEmpty() {
    return this.isEmpty;
  }

  @Override
  public final boolean isEnabled(int position) {
    Map.Entry<Integer, AdapterEntry> entry = this.ranges.floorEntry(Integer.valueOf(position));
    int startPos = entry.getKey().intValue();
    return entry.getValue().adapter.isEnabled(position - startPos);
  }

  @Override
  public final void registerDataSetObserver(DataSetObserver observer) {
    // These observers are notified only after rebuildRanges has run, so they see updated counts.
    this.observable.registerObserver(observer);
  }

  public final void unregisterDataSetObserver(DataSetObserver observer) {
    this.observable.unregisterObserver(observer);
  }
}
