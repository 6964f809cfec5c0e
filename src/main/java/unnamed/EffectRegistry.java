package unnamed;

import android.util.SparseArray;

/**
 * The selection effects of an item view, each registered for the id of the child view it acts on.
 */
public final class EffectRegistry {
  private EffectRegistry() {
  }

  /**
   * Collects view id to effect entries. The table is copied before a write once it has been handed
   * out, so a table already given to an ItemViewEffects never changes.
   */
  public static final class Builder {
    public SparseArray<ViewEffect> effects = new SparseArray<>();
    /** Set when the table has been handed out; the next write copies it first. */
    public boolean copyOnWrite;

    public void prepareForWrite() {
      if (copyOnWrite) {
        effects = effects.clone();
        copyOnWrite = false;
      }
    }
  }
}
