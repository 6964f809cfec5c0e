/*
 * Supplies carousel rows from a shared data source to a RecyclerView, handing view creation and
 * binding to a view binder, and also gives the carousel view its edge padding. It registers its
 * own observer on the data source at construction, so each adapter instance adds one registration.
 * The placeholder pulse follows the view lifecycle: it is started when a placeholder row's view
 * attaches, and cancelled when a view is detached, recycled or fails to recycle.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.android.apps.docs.driveintelligence.quickaccess.carousel.CarouselRecyclerView;
import com.google.android.apps.docs.driveintelligence.quickaccess.carousel.LeadingEdgeSnapRecyclerView;

import java.util.List;

import javax.inject.Inject;

/**
 * Recycler view adapter that shows the carousel rows in a {@link CarouselRecyclerView}
 */

final class CarouselRecyclerAdapter extends RecyclerView.Adapter implements
		CarouselRecyclerView.PaddingProvider {
	private CarouselDataObserver dataObserver = new CarouselDataObserver(this);
	private CarouselViewBinder binder;
	private CarouselData dataSource;
	private boolean showsHeader;
	private int layoutMode;

	@Inject
	CarouselRecyclerAdapter(CarouselData data, CarouselViewBinder binder,
			Integer layoutMode,
			Boolean showsHeader) {
		this.dataSource = data;
		this.binder = binder;
		this.layoutMode = layoutMode.intValue();
		this.showsHeader = showsHeader.booleanValue();

		CarouselData carouselData = this.dataSource;
		CarouselDataObserver observer = this.dataObserver;
		// If add reports that it did not add the observer, construction fails with
		// IllegalArgumentException.
		if (!carouselData.observers.add(observer)) {
			throw new IllegalArgumentException();
		}
	}

	@Override
	public final int getItemCount() {
		return this.dataSource.rows.size();
	}

	@Override
	public final int getEdgePadding(LeadingEdgeSnapRecyclerView recyclerRecyclerView) {
		// Padding centres the visible children. For a 1000px-wide view with 300px children in
		// landscape, 3 are visible and padding is (1000 - 900) / 2 = 50. Layout mode 4 shows one
		// fewer, so in portrait 1 is visible and padding is (1000 - 300) / 2 = 350. With no
		// children yet, padding stays 0.
		int padding = 0;
		if (((ViewGroup) recyclerRecyclerView).getChildCount() > 0) {
			int childWidth = ((ViewGroup) recyclerRecyclerView).getChildAt(0)
					.getMeasuredWidth();
			int visibleCount = ((ViewGroup) recyclerRecyclerView).getResources()
					.getConfiguration().orientation == 2 ? 3 : 2;
			if (this.layoutMode == 4) {
				visibleCount--;
			}
			padding = (((ViewGroup) recyclerRecyclerView).getMeasuredWidth() - (visibleCount * childWidth)) / 2;
		}
		return padding;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		Context context = viewGroup.getContext();
		return (CarouselViewHolder) this.binder.createViewHolder(context, viewGroup);
	}

	@Override
	public final void onViewRecycled(RecyclerView.ViewHolder uVar) {
		CarouselViewHolder carouselViewHolder = (CarouselViewHolder) uVar;
		super.onViewRecycled(carouselViewHolder);
		// Switches the recycled holder back to the primary content and fades out the highlight, so
		// a reused holder does not keep showing the placeholder state.
		CarouselViewHolder.crossFade(carouselViewHolder.primaryContainer,
				carouselViewHolder.highlightView);
		if (carouselViewHolder.pulseAnimator.isStarted()) {
			carouselViewHolder.pulseAnimator.cancel();
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder uVar, int i) {
		CarouselViewHolder carouselViewHolder = (CarouselViewHolder) uVar;
		CarouselRow carouselRow = this.dataSource.rows.get(i);
		this.binder.bindItem(carouselViewHolder, carouselRow);
	}

	@Override
	public final boolean showsHeader() {
		return this.showsHeader;
	}

	@Override
	public final boolean onFailedToRecycleView(RecyclerView.ViewHolder uVar) {
		CarouselViewHolder carouselViewHolder = (CarouselViewHolder) uVar;
		if (carouselViewHolder.pulseAnimator.isStarted()) {
			carouselViewHolder.pulseAnimator.cancel();
		}
		return super.onFailedToRecycleView(carouselViewHolder);
	}

	@Override
	public final void onViewAttachedToWindow(RecyclerView.ViewHolder uVar) {
		CarouselViewHolder carouselViewHolder = (CarouselViewHolder) uVar;
		super.onViewAttachedToWindow(carouselViewHolder);
		List<CarouselRow> list = this.dataSource.rows;
		// The row is looked up by adapter position. A value of -1 means the holder is not attached
		// to a RecyclerView, and the row lookup is skipped.
		int c = carouselViewHolder.mOwnerRecyclerView == null ? -1
				: carouselViewHolder.mOwnerRecyclerView.getAdapterPositionFor(carouselViewHolder);
		if (c != -1 && list.get(c).isPlaceholder()
				&& !carouselViewHolder.pulseAnimator.isStarted()) {
			carouselViewHolder.pulseAnimator.start();
		}
	}

	@Override
	public final void onViewDetachedFromWindow(RecyclerView.ViewHolder uVar) {
		CarouselViewHolder carouselViewHolder = (CarouselViewHolder) uVar;
		super.onViewDetachedFromWindow(carouselViewHolder);
		if (carouselViewHolder.pulseAnimator.isStarted()) {
			carouselViewHolder.pulseAnimator.cancel();
		}
	}

}
