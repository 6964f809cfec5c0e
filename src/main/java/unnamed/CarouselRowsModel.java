package unnamed;

import android.widget.SectionIndexer;

import javax.inject.Inject;

/** Data source for the carousel area's rows, implementing a position management class. */
public final class CarouselRowsModel implements SectionedAccessor<Object> {

  /** Section key: a simple single entry for continuity across carousel elements. */
  public final GroupItem header;

  /** Stand-in object for the carousel row. */
  private Sentinel sentinel = new Sentinel();

  /** Sort key for the rows. */
  private SortKey sectionList = new SortKey(ImmutableList.copyOf(new Object[0]), SortKey.NO_DIRECTIONS);

  /** Current position managed by the cursor bridge. */
  private int position = -1;

  /** Decides whether the carousel is shown. */
  private CarouselVisibilityController criteriaProvider;

  /** Set once the model is closed. */
  private boolean ready = false;

  @Inject
  public CarouselRowsModel(CarouselVisibilityController criteria, SuggestionsTitle state) {
    criteriaProvider = criteria;
    header = state;
  }

  /** Get the object at the current position. */
  @Override
  public final Object getAccessor() {
    Object resource;
    switch (position) {
      case 0:
        resource = header;
        break;
      case 1:
        resource = sentinel;
        break;
      default:
        resource = null;
        break;
    }

    return resource;
  }

  @Override
  public final void moveToPosition(int location) {
    position = location;
  }

  @Override
  public final void close() {
    ready = true;
  }

  /**
   * Get count of items in the carousel, dependent on whether the carousel is visible.
   */
  @Override
  public final int getCount() {
    // Always two rows when visible, even when the adapter would drop the header.
    return criteriaProvider.updateVisibility() ? 2 : 0;
  }

  @Override
  public final boolean isClosed() {
    return ready;
  }

  @Override
  public final int getPosition() {
    return position;
  }

  @Override
  public final boolean isAfterLast() {
    // Only positions past 1 count as after the last row.
    return position > 1;
  }

  @Override
  public final boolean isFirst() {
    // This is true at the carousel row, position 1, not at the header.
    return position == 1;
  }

  /**
   * Advances the position, stopping after the last row; returns whether a row is still current.
   */
  @Override
  public final boolean isLast() {
    // Stops at 2, so repeated calls never move further than one past the last row.
    if (position < 2) {
      ++position;
    }
    return position < 2;
  }

  /** Moves to the first row. */
  @Override
  public final boolean hasEntry() {
    // Always succeeds and resets to the header row, whatever the visibility.
    position = 0;
    return true;
  }

  @Override
  public final SectionIndexer getSectionIndexer() {
    return new SectionIndexerImpl(this);
  }

  @Override
  public final SortKey getSectionKey() {
    return sectionList;
  }

  /** The non-header row needs a stand-in object, so this class provides one. */
  static final class Sentinel {}

  /**
   * The carousel area is one section, headed by the carousel's title, while the carousel shows;
   * it has none while hidden.
   */
  static final class SectionIndexerImpl implements SectionIndexer {
    private final CarouselRowsModel model;

    SectionIndexerImpl(CarouselRowsModel model) {
      this.model = model;
    }

    @Override
    public final Object[] getSections() {
      return model.getCount() > 0 ? new Object[] {model.header} : new Object[0];
    }

    @Override
    public final int getPositionForSection(int section) {
      return 0;
    }

    @Override
    public final int getSectionForPosition(int position) {
      return 0;
    }
  }
}
