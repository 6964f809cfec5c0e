package com.google.android.apps.docs.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.apps.docs.R;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.DocumentOpenRequestListener;
import unnamed.EntryFields;
import unnamed.ThumbnailOpenClickListener;

/**
 * A view for displaying a document thumbnail, with an "Open" button on top of the view.
 */
public class ThumbnailView extends FrameLayout {

  /**
   * Injects the dependencies of a {@link ThumbnailView}.
   */
  public interface ThumbnailClickListener {
    void onThumbnailClicked(ThumbnailView thumbnailView);
  }

  public EntryFields entry;
  private ImageView thumbnailImage;
  private View placeholder;
  private View openButton;
  private boolean openButtonVisible = true;

  @Inject
  public DocumentOpenRequestListener presenter;

  public ThumbnailView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Object unproxiedItem = ComponentUtils.getComponent(
        ThumbnailClickListener.class, context);
    ((ThumbnailClickListener) unproxiedItem).onThumbnailClicked(this);
    inflate(context, R.layout.v2_entry_with_open_button_grid_item, this);
    // Get all the references.
    thumbnailImage = (ImageView) findViewById(R.id.thumbnail_image);
    placeholder = findViewById(R.id.doc_thumbnail);
    openButton = findViewById(R.id.thumbnail_open_button);
    setOnClickListener(new ThumbnailOpenClickListener(this));
  }

  /**
   * Sets the entry this view is showing. If the entry is a folder, the open
   * button is hidden.
   */
  public void setEntry(EntryFields entry) {
    this.entry = entry;
    // Folders never show the button; the flag saved by setOpenButtonVisibility keeps it hidden
    // across entry changes.
    openButton.setVisibility(entry.isFolder() || !openButtonVisible ? View.GONE : View.VISIBLE);
  }

  public void setIcon(int imageId) {
    thumbnailImage.setImageResource(imageId);
    // The 50 bottom padding used for icons is reset by setImage, so the last call decides the
    // padding.
    thumbnailImage.setPadding(0, 0, 0, 50);
    thumbnailImage.setVisibility(View.VISIBLE);
    placeholder.setVisibility(View.GONE);
  }

  public void setImage(Bitmap bitmap) {
    thumbnailImage.setImageBitmap(bitmap);
    thumbnailImage.setPadding(0, 0, 0, 0);
    thumbnailImage.setVisibility(View.VISIBLE);
    placeholder.setVisibility(View.GONE);
  }

  /**
   * Turns the open button overlay on/off.
   */
  public void setOpenButtonVisibility(boolean visible) {
    openButton.setVisibility(
        visible && (entry == null || !entry.isFolder()) ? View.VISIBLE : View.GONE);
    openButtonVisible = visible;
  }
}
