/*
 * Mergeable adapter that a parent can tell how many high item-ID bits are already in use.
 */
package unnamed;

public abstract class OffsetSubRecyclerAdapter extends MergeableRecyclerAdapter {
  public abstract void setIdOffset(int i);
}
