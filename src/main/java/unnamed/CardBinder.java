/*
 * Binds the single top card of a sectioned details list. The presenter sets cardData,
 * onBindViewHolder records the card's view, and bindCard fills in the title, icon and thumbnail
 * once both are present. The title is also copied to the scroll header's title view. Folder icons
 * are tinted with the folder color when that flag is on. The thumbnail loads asynchronously at the
 * image view's current size, and any earlier pending load is cancelled first.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.Kind;
import com.google.bionics.scanner.docscanner.R;

import javax.inject.Inject;

/**
 * The details panel's top card: the selected entry's thumbnail (tapping it opens the entry), its
 * icon and its title. The presenter hands it the entry as a {@link CardData}.
 */
public final class CardBinder extends SectionAdapterBase {
  /** Whether folders get a thumbnail instead of the placeholder icon. */
  public static final SimpleFeature COLLECTION_THUMBNAILS =
      FeatureConditions.flagOrExperimental("detailPanelFolderThumbnail");

  public final Context context;
  public final FeatureChecker featureChecker;
  public final FolderColorResolver folderColorPolicy;
  public final DetailHeaderScrollListener header;
  public CardData cardData;
  public View cardView;
  /**
   * The load started by the previous bindCard; the next bind cancels it before starting another,
   * so an older load is dropped.
   */
  public ListenableFuture<Bitmap> pendingThumbnail;

  @Inject
  public CardBinder(Context context, FeatureChecker featureChecker,
      FolderColorResolver folderColorPolicy, DetailHeaderScrollListener header) {
    this.context = context;
    this.featureChecker = featureChecker;
    this.folderColorPolicy = folderColorPolicy;
    this.header = header;
    // Stable ids may only change while no observers are registered, which is the rule
    // setHasStableIds enforces; the check is repeated here because the flag is written directly.
    if (mObservable.hasObservers()) {
      throw new IllegalStateException(
          "Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
    }
    mHasStableIds = true;
  }

  @Override
  public final boolean hasHeaderContent() {
    return true;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RecyclerView.ViewHolder(
        LayoutInflater.from(context).inflate(R.layout.details_card_header, parent, false)) {};
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The last bound view is kept so that later bindCard calls can refill it without a new bind.
    cardView = holder.itemView;
    // The header collapses against this card, the list's first item, as the list scrolls.
    header.listView = cardView;
    bindCard();
  }

  /** Shows the card data on the bound view: title, icon, and the thumbnail once it loads. */
  final void bindCard() {
    // Nothing is shown until both are present, whether cardData is not set yet or no view has been
    // bound yet.
    if (cardView == null || cardData == null) {
      return;
    }
    CharSequence title = EllipsizeUtils.ellipsizeMiddle(cardData.title, 128);
    ((TextView) cardView.findViewById(R.id.title)).setText(title);
    // The header's title view may be absent; when it is there, it shows the same shortened title
    // as the card.
    if (header.titleView != null) {
      header.titleView.setText(title);
    }
    Drawable drawable = context.getResources().getDrawable(
        IconResolver.resolveIcon(cardData.kind, cardData.mimeType, cardData.isShared));
    if (Kind.COLLECTION.equals(cardData.kind)) {
      ColorSpec color = cardData.folderColor;
      // With the folder-color flag off, the tint gets a null color instead of the folder's stored
      // one.
      if (!folderColorPolicy.flags.isEnabled(FolderColorResolver.FOLDER_COLORS_PROVIDER)) {
        color = null;
      }
      drawable = ColorSpec.tintDrawable(context.getResources(), drawable, color, cardData.isShared);
    }
    ((ImageView) cardView.findViewById(R.id.icon)).setImageDrawable(drawable);
    ImageView thumbnail = (ImageView) cardView.findViewById(R.id.thumbnail_view);
    // Without an open action, the thumbnail is neither clickable nor reported to accessibility
    // services.
    if (cardData.openAction != null) {
      thumbnail.setOnClickListener(new OpenClickListener(this));
      thumbnail.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    } else {
      thumbnail.setOnClickListener(null);
      thumbnail.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
    if (pendingThumbnail != null) {
      pendingThumbnail.cancel(true);
    }
    // Only folders, and only while folder thumbnails are enabled, skip the placeholder; every
    // other case shows the kind icon while the image view is still empty.
    boolean showPlaceholder = !(featureChecker.isEnabled(COLLECTION_THUMBNAILS)
        && cardData.kind.equals(Kind.COLLECTION));
    if (thumbnail.getDrawable() == null && showPlaceholder) {
      showPlaceholder(thumbnail);
    }
    int width = thumbnail.getWidth();
    int height = thumbnail.getHeight();
    // Before layout the size is 0, so no load starts; the callback is delivered on the main
    // thread, where it may touch the view.
    if (width != 0 && height != 0) {
      ListenableFuture<Bitmap> future = cardData.thumbnailLoader.load(width, height);
      pendingThumbnail = future;
      Futures.addCallback(future, new ThumbnailCallback(this, future, thumbnail),
          MainThreadUtils.mainExecutor);
    }
  }

  /** Shows the large icon of the entry's kind in place of a thumbnail. */
  public final void showPlaceholder(ImageView thumbnail) {
    if (cardData == null) {
      thumbnail.setImageDrawable(null);
      return;
    }
    Resources resources = context.getResources();
    Drawable icon = resources.getDrawable(
        IconResolver.resolveIconVariant(cardData.kind, cardData.mimeType, cardData.isShared));
    // The icon is centered at its own size, not scaled to fill the view.
    thumbnail.setScaleType(ImageView.ScaleType.CENTER);
    thumbnail.setImageDrawable(icon);
  }

  /** The entry as the card shows it. */
  public static final class CardData {
    public final Kind kind;
    public final String mimeType;
    public final boolean isShared;
    public final String title;
    public final ThumbnailLoader thumbnailLoader;
    /**
     * Null when the entry can't be opened from the card; bindCard then leaves the thumbnail inert.
     */
    public final OpenAction openAction;
    public final ColorSpec folderColor;

    public CardData(Kind kind, String mimeType, boolean isShared, String title,
        ThumbnailLoader thumbnailLoader, OpenAction openAction, ColorSpec folderColor) {
      this.kind = kind;
      this.mimeType = mimeType;
      this.isShared = isShared;
      this.title = title;
      this.thumbnailLoader = thumbnailLoader;
      this.openAction = openAction;
      this.folderColor = folderColor;
    }
  }

  /** Loads the entry's thumbnail at the size of the card's image. */
  public static final class ThumbnailLoader {
    private final CardModel model;
    private final EntryFields entry;

    public ThumbnailLoader(CardModel model, EntryFields entry) {
      this.model = model;
      this.entry = entry;
    }

    /**
     * Width and height are the thumbnail view's pixel size at bind time, both non-zero.
     */
    public final ListenableFuture<Bitmap> load(int width, int height) {
      return model.thumbnails.loadBitmap(entry, width, height);
    }
  }

  /** Opens the entry through the panel's document opener. */
  public static final class OpenAction implements Runnable {
    private final CardModel model;
    private final EntryFields entry;

    public OpenAction(CardModel model, EntryFields entry) {
      this.model = model;
      this.entry = entry;
    }

    @Override
    public final void run() {
      model.opener.openDocument(entry, DocumentOpenMethod.OPEN);
    }
  }
}
