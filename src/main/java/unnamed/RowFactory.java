package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.google.android.apps.docs.driveintelligence.quickaccess.carousel.CarouselRecyclerView;

import javax.inject.Inject;

/**
 * Makes the carousel row of the doc list: a horizontal, snapping list of the suggestion chips,
 * shown by a new chip adapter.
 */
public final class RowFactory {
  private final Provider<CarouselRecyclerAdapter> adapterProvider;

  @Inject
  public RowFactory(Provider<CarouselRecyclerAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public final CarouselRowViewHolder createViewHolder(Context context, ViewGroup parent) {
    CarouselRecyclerView recyclerView = new CarouselRecyclerView(context);
    recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    recyclerView.setAdapter(adapterProvider.get());
    return new CarouselRowViewHolder(recyclerView, recyclerView);
  }
}
