package unnamed;

import android.view.View;

import com.google.android.apps.docs.driveintelligence.quickaccess.carousel.CarouselRecyclerView;

/** The doc list's carousel row: its view and the horizontal list of suggestion chips in it. */
public final class CarouselRowViewHolder {
  public final View itemView;
  public final CarouselRecyclerView recyclerView;

  public CarouselRowViewHolder(View itemView, CarouselRecyclerView recyclerView) {
    this.itemView = itemView;
    this.recyclerView = recyclerView;
    // The row view carries its holder, so a recycled row is recognised and reused.
    itemView.setTag(this);
  }
}
