/*
 * Merges an ordered list of mergeable RecyclerView adapters into one adapter. rebuildRanges lays
 * the non-empty sub-adapters end to end in a TreeMap keyed by start position. Each position-based
 * call uses floorEntry on that map to find the owning sub-adapter and the local position. View
 * types are shifted by the total type count of earlier adapters, and item IDs carry the
 * sub-adapter's index in their high bits. One shared observer on every sub-adapter rebuilds the
 * ranges and reports a full change whenever any of them changes.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import unnamed.ImmutableList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class ActivityAdapter extends OffsetSubRecyclerAdapter {
  public final ImmutableList<MergeableRecyclerAdapter> subAdapters;
  /**
   * Non-empty sub-adapters that are GroupItem instances, keyed by their first merged position;
   * rebuildRanges replaces the whole map.
   */
  public TreeMap<Integer, GroupItem> lookup = new TreeMap();
  private RecyclerView.AdapterDataObserver observer = new MergedRecyclerViewAdapterObserver(this);
  private int totalItemCount;
  private int totalViewTypeCount;
  /**
   * Filled lazily by getItemViewType: merged view type to the sub-adapter that produced it.
   */
  private Map<Integer, MergeableRecyclerAdapter> subAdapterByViewType = new HashMap();
  /**
   * Filled lazily by getItemViewType: merged view type to that sub-adapter's own local view type.
   */
  private Map<Integer, Integer> viewTypeOffsets = new HashMap();
  /**
   * Start position of each non-empty sub-adapter, mapped to that adapter and its first merged view
   * type.
   */
  private TreeMap<Integer, AdapterOffset> rangesByPosition = new TreeMap();
  /**
   * Number of bits needed to hold a sub-adapter index; set once in the constructor.
   */
  private int adapterIndexBits;
  /**
   * High ID bits already used by enclosing adapters; changed through setIdOffset.
   */
  private int idOffset = 0;

  public ActivityAdapter(ImmutableList<MergeableRecyclerAdapter> adapters) {
    if (adapters == null) {
      throw new NullPointerException();
    }
    this.subAdapters = adapters;
    this.subAdapterByViewType.clear();
    this.viewTypeOffsets.clear();
    // Example: 3 adapters give 32 - numberOfLeadingZeros(2) = 2 bits, 5 adapters give 3 bits, and
    // a single adapter gives 0 bits.
    this.adapterIndexBits = 32 - Integer.numberOfLeadingZeros(adapters.size() - 1);
    // Nested adapters learn their reserved bits before any item ID is requested.
    updateIdOffsets();
    Iterator it = this.subAdapters.iterator();
    while (it.hasNext()) {
      RecyclerView.Adapter adapter = (RecyclerView.Adapter) it.next();
      RecyclerView.AdapterDataObserver dataObserver = this.observer;
      adapter.registerAdapterDataObserver(dataObserver);
    }
    // Counts and ranges are computed here so the adapter works as soon as construction ends.
    rebuildRanges();
  }

  /**
   * Passes each nested OffsetSubRecyclerAdapter the high bits used by this adapter and its
   * ancestors, so the child packs its own index below them. Other adapters are left unchanged.
   */
  private final void updateIdOffsets() {
    Iterator it = this.subAdapters.iterator();
    while (it.hasNext()) {
      MergeableRecyclerAdapter adapter = (MergeableRecyclerAdapter) it.next();
      if (adapter instanceof OffsetSubRecyclerAdapter) {
        ((OffsetSubRecyclerAdapter) adapter).setIdOffset(this.idOffset + this.adapterIndexBits);
      }
    }
  }

  @Override
  public final int getItemCount() {
    return this.totalItemCount;
  }

  @Override
  public final long getItemId(int position) {
    // floorEntry picks the range with the greatest start not above position. With ranges {0: A, 3:
    // C}, position 4 maps to C at local position 1.
    Map.Entry<Integer, AdapterOffset> entry = this.rangesByPosition.floorEntry(Integer.valueOf(position));
    RecyclerView.Adapter adapter = entry.getValue().adapter;
    int startPos = entry.getKey().intValue();
    long uOffsetId = adapter.getItemId(position - startPos);
    // The sub-adapter's index occupies the high bits of the merged ID.
    boolean idInRange = true;
    // Example: idOffset 0 and 2 index bits give shift 62, so the sub-ID must leave bits 62 and 63
    // clear. With no reserved bits the shift is 64 and the test is skipped, because Java treats a
    // long shift by 64 as a shift by 0.
    int shift = (64 - this.idOffset) - this.adapterIndexBits;
    if (shift < 64 && (uOffsetId & (-1L << shift)) != 0L) {
      idInRange = false;
    }
    if (!idInRange) {
      Object[] args = {Integer.valueOf(position), Long.valueOf(uOffsetId)};
      // The warning is logged only when LogConfig.level is at most 5, and the ID is returned
      // either way.
      if (LogConfig.level <= 5) {
        Log.w("MergedRecyclerViewAdapter", String.format(Locale.US, "Item %d was given ID 0x%x by its adapter. This overlaps the ID range assigned to other adapters and may not be unique!",
            args));
      }
    }
    // Example: the sub-adapter at index 2 with shift 62 yields (2L << 62) | sub-ID.
    return (((long) this.subAdapters.indexOf(adapter)) << ((64 - this.idOffset) - this.adapterIndexBits)) | uOffsetId;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Both maps are filled by getItemViewType, and RecyclerView asks for an item's type before
    // creating its holder. A type never reported there throws IllegalStateException. The
    // sub-adapter receives its own local type.
    if (this.subAdapterByViewType.containsKey(viewType)) {
      int offset = this.viewTypeOffsets.get(Integer.valueOf(viewType)).intValue();
      return this.subAdapterByViewType.get(Integer.valueOf(viewType)).onCreateViewHolder(parent, offset);
    }
    throw new IllegalStateException(new StringBuilder(52).append("Could not find subadapter for view type: ").append(viewType).toString());
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    Map.Entry<Integer, AdapterOffset> entry = this.rangesByPosition.floorEntry(Integer.valueOf(position));
    entry.getValue().adapter.onBindViewHolder(viewHolder, position - entry.getKey().intValue());
  }

  @Override
  public final int getViewTypeCount() {
    return this.totalViewTypeCount;
  }

  @Override
  public final int getItemViewType(int position) {
    Map.Entry<Integer, AdapterOffset> entry = this.rangesByPosition.floorEntry(Integer.valueOf(position));
    // Example: A has 2 view types and B has 3, so B's offset is 2 and B's local type 1 becomes 3.
    // Types stay distinct only while each sub-adapter returns types below its own
    // getViewTypeCount.
    int baseOffset = entry.getValue().offset + entry.getValue().adapter.getItemViewType(position - entry.getKey().intValue());
    // Stores the reverse mapping for onCreateViewHolder. Repeated calls for the same type
    // overwrite identical entries.
    this.viewTypeOffsets.put(Integer.valueOf(baseOffset), Integer.valueOf(baseOffset - entry.getValue().offset));
    this.subAdapterByViewType.put(Integer.valueOf(baseOffset), entry.getValue().adapter);
    return baseOffset;
  }

  /**
   * Example: A with 3 items, B with 0 and C with 2 gives ranges {0: A, 3: C} and 5 items. B gets
   * no range but still adds its view-type count, so type offsets do not depend on which adapters
   * are empty.
   */
  final void rebuildRanges() {
    int pC = 0;
    int position = 0;
    TreeMap<Integer, AdapterOffset> ranges = new TreeMap();
    TreeMap<Integer, GroupItem> headers = new TreeMap();
    Iterator it = this.subAdapters.iterator();
    while (it.hasNext()) {
      MergeableRecyclerAdapter adapter = (MergeableRecyclerAdapter) it.next();
      int itemCount = adapter.getItemCount();
      int cC = adapter.getViewTypeCount();
      if (itemCount > 0) {
        ranges.put(Integer.valueOf(position), new AdapterOffset(adapter, pC));
        if (adapter instanceof GroupItem) {
          headers.put(Integer.valueOf(position), (GroupItem) adapter);
        }
        position += itemCount;
      }
      pC += cC;
    }
    this.totalItemCount = position;
    this.totalViewTypeCount = pC;
    this.rangesByPosition = ranges;
    this.lookup = headers;
  }

  @Override
  public final void setIdOffset(int offset) {
    // Forwards the new value at once, so nested adapters shift their index bits to match.
    this.idOffset = offset;
    updateIdOffsets();
  }

  /**
   * Pairs a sub-adapter with the first merged view type assigned to it.
   */
  static final class AdapterOffset {
    public final MergeableRecyclerAdapter adapter;
    public final int offset;

    AdapterOffset(MergeableRecyclerAdapter adapter2, int offset2) {
      this.adapter = adapter2;
      this.offset = offset2;
    }
  }
}
