package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import dagger.Provides;

import javax.inject.Inject;

/**
 * The Quick Access carousel as the doc list's optional section (the recycler list shows it above
 * the headers and rows): its rows are the carousel's title and the chips row, and the chips row's
 * binder makes the row's horizontal list of suggestions.
 */
public final class CarouselSectionModule {

  private CarouselSectionModule() {}

  @Provides
  static Optional<SectionedAccessor<Object>> provideSection(CarouselRowsModel rows) {
    return Optional.of(rows);
  }

  @Provides
  static Optional<DocListViewAdapterDelegate<?, ?>> provideSectionBinder(ChipsRowBinder binder) {
    return Optional.of(binder);
  }

  /** Binds the chips row: the row's list shows the carousel's data by itself. */
  public static final class ChipsRowBinder
      implements DocListViewAdapterDelegate<RecyclerView.ViewHolder, CarouselRowsModel.Sentinel> {
    private final RowFactory rowFactory;

    @Inject
    public ChipsRowBinder(RowFactory rowFactory) {
      this.rowFactory = rowFactory;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
      return new RecyclerView.ViewHolder(rowFactory.createViewHolder(context, parent).itemView) {};
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, CarouselRowsModel.Sentinel row) {}
  }
}
