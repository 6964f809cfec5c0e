/*
 * Creates carousel view holders, fills them from carousel rows, and turns clicks and long clicks
 * on an item into tracking events and document tasks. createViewHolder picks the holder layout by
 * layout mode and wires click listeners that call back into this binder. bindItem switches a
 * holder between its placeholder and content states, and stores the row as the clickable
 * container's tag, which the click handlers read later. logItemEvent serves both click paths,
 * which differ only in the action code they pass.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

/**
 * A {@link DocListViewAdapterDelegate} that binds a document item to a {@link CarouselViewHolder}
 */

public final class CarouselViewBinder implements DocListViewAdapterDelegate {
  public final AccountId accountId;
  public final DocumentOpenParams dataSource;
  public final MoreActionsParams thumbnailSource;
  private QuickAccessTracker trackerHolder;
  private ImageLoader imageLoader;
  private int layoutMode;

  @Inject
  CarouselViewBinder(Integer layoutMode,
                     AccountId accountId,
                     DocumentOpenParams dataSource,
                     MoreActionsParams thumbnailSource,
                     QuickAccessTracker trackerHolder,
                     ImageLoader imageLoader) {
    this.accountId = accountId;
    this.dataSource = dataSource;
    this.thumbnailSource = thumbnailSource;
    this.trackerHolder = trackerHolder;
    this.imageLoader = imageLoader;
    this.layoutMode = layoutMode;
  }

  final void logItemEvent(int action, int position, CarouselRow row) {
    QuickAccessTracker holder = this.trackerHolder;
    AccountId accountId = this.accountId;
    QuickAccessServerInfo serverInfo = row.getServerInfo();
    // This is elapsed time, not a timestamp: a row fetched at 1000 ms and clicked at 4000 ms
    // reports 3000.
    long timeFetched = System.currentTimeMillis() - row.getFetchTimeMs();
    int apiOrder = row.getPredictionIndex();
    ClickInfo.ClickInfoBuilder infoBuilder = new ClickInfo.ClickInfoBuilder();
    infoBuilder.docId = row.getId();
    infoBuilder.kind = MimeTypeKinds.kindForMimeType(row.getMimeType());

    TrackerSession session = TrackerSession.forAccount(accountId,
        Tracker.TrackerSessionType.UI);
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    builder.impressionCode = 61002;
    ItemClickEvent event = new ItemClickEvent(serverInfo, action, timeFetched, apiOrder, position, infoBuilder);
    TrackerEvent trackerEvent = builder.addModifier(event).build();
    holder.tracker.trackEventWithParams(session, trackerEvent);
  }

  public final void bindItem(CarouselViewHolder holder, CarouselRow row) {
    Drawable drawable;

    // Placeholder rows show the highlight view and hide the content; real rows do the reverse.
    if (row.isPlaceholder()) {
      CarouselViewHolder.crossFade(holder.highlightView, holder.primaryContainer);
    } else {
      CarouselViewHolder.crossFade(holder.primaryContainer, holder.highlightView);
    }

    // The pulse runs only while a placeholder is shown. When a holder is reused for a real row,
    // any running pulse is cancelled.
    if (row.isPlaceholder()) {
      if (!holder.pulseAnimator.isStarted()) {
        holder.pulseAnimator.start();
      }
    } else {
      if (holder.pulseAnimator.isStarted()) {
        holder.pulseAnimator.cancel();
      }
      holder.titleView.setText(row.getTitle());
      holder.subtitleView.setText(row.getReason());

      ImageView imageView = holder.thumbnailView;
      int resolvedSharedIcon = IconResolver.resolveSharedIcon(row.getKind(), row.getMimeType(), row.isShared());
      Resources resources2 = imageView.getResources();
      // The two-argument getDrawable, which takes a theme, exists from Lollipop onward; older
      // versions use the single-argument form.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        drawable = resources2.getDrawable(resolvedSharedIcon, null);
      } else {
        drawable = resources2.getDrawable(resolvedSharedIcon);
      }

      ImageLoader imageLoader = this.imageLoader;
      ResourceSpec resourceSpec = new ResourceSpec(this.accountId, row.getId());
      FetchSpecModel fetchSpec = new FetchSpecModel(resourceSpec);
      Context context = imageView.getContext();
      Class<Bitmap> cls = Bitmap.class;
      // The resolved icon drawable is passed to the loader together with the thumbnail request for
      // this row's document.
      imageLoader.loadGeneric(context, fetchSpec, cls, new ImageViewTarget(imageView, (byte) 0), null, null, drawable, null);

      holder.iconView.setImageResource(IconResolver.resolveIcon(row.getKind(), row.getMimeType(), row.isShared()));
    }
    // The tag is set for placeholder and real rows alike. The click handlers read it and ignore
    // placeholders, so it must be refreshed on every bind.
    holder.clickableContainer.setTag(row);
  }

  @Override
  public final void bindView(RecyclerView.ViewHolder uVar, Object obj) {
    bindItem((CarouselViewHolder) uVar, (CarouselRow) obj);
  }

  @Override
  public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
    CarouselViewHolder carouselViewHolder;
    // Layout mode 4 uses the holder constructor that resizes the item from alternate dimensions;
    // in this mode the adapter's edge padding also allows for one fewer visible item.
    if (layoutMode == 4) {
      carouselViewHolder = new CarouselViewHolder(context, parent, (byte) 0);
    } else {
      carouselViewHolder = new CarouselViewHolder(context, parent);
    }
    // Both listeners hold this binder, so clicks reach logItemEvent and the binder's open and
    // more-actions parameters.
    ItemClickHandler itemClickListener = new ItemClickHandler(this);
    carouselViewHolder.clickableContainer.setOnClickListener(new CarouselItemClickListener(carouselViewHolder, itemClickListener));

    ItemLongClickHandler itemLongClickListener = new ItemLongClickHandler(this);
    carouselViewHolder.clickableContainer.setOnLongClickListener(new CarouselItemLongClickListener(carouselViewHolder, itemLongClickListener));

    return carouselViewHolder;
  }
}
