package com.google.android.apps.viewer.viewer.pdf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.pdflib.LinkRects;
import com.google.android.apps.viewer.widget.MosaicView;

import unnamed.PageItemContract;
import unnamed.TaskExecutor;

/**
 * The view of one page of a document: its bitmap and tiles (a {@link MosaicView}), plus what is
 * known of the page's text and links, and overlays such as the search highlight.
 */
public class PageMosaicView extends MosaicView implements PageItemContract.PageItem {
  /** The overlay key of the search highlight, set through {@link #setOverlay(Drawable)}. */
  public static final String SEARCH_OVERLAY_KEY = "SearchOverlayKey";
  /** The overlay key of the comment anchors. */
  public static final String COMMENT_ANCHOR_OVERLAY_KEY = "PdfCommentAnchorOverlayKey";

  private final int pageIndex;
  /** The links of the page, once known. */
  public LinkRects pageLinks;
  /** The text of the page, once known; read out by accessibility services. */
  public String pageText;
  /** Why the page could not be drawn, or null. */
  private String failure;
  private Paint failurePaint;

  public PageMosaicView(Context context, int pageIndex, Dimensions dimensions,
      MosaicView.BitmapSource source, TaskExecutor taskExecutor) {
    super(context);
    this.pageIndex = pageIndex;
    initialize(dimensions, taskExecutor, source);
  }

  /** Sets or (for null) clears the overlay under the given key. */
  public static void setOverlay(PageMosaicView view, String key, Drawable overlay) {
    if (overlay == null) {
      view.overlays.remove(key);
    } else {
      view.overlays.put(key, overlay);
    }
    view.invalidate();
  }

  /** Sets or (for null) clears the search highlight. */
  public void setOverlay(Drawable overlay) {
    setOverlay(this, SEARCH_OVERLAY_KEY, overlay);
  }

  /**
   * Shows the comment anchors of this page: the index builds the page's anchor drawable and
   * hands it (again whenever it changes) to this view's comment-anchor overlay.
   */
  public void setupCommentAnchorOverlay(unnamed.PageLinkIndex anchors, unnamed.ViewerComponents loader) {
    anchors.updatePage(pageIndex, dimensions, new unnamed.DrawableCallback() {
      @Override
      public void onDrawable(Drawable drawable) {
        setOverlay(PageMosaicView.this, COMMENT_ANCHOR_OVERLAY_KEY, drawable);
      }
    }, loader);
  }

  public void setPageText(String text) {
    this.pageText = text;
    setContentDescription(text);
  }

  /** The page could not be drawn: the message is shown in its place. */
  public void setFailure(String message) {
    this.failure = message;
    setContentDescription(message);
    invalidate();
  }

  @Override
  public void setPageLinks(LinkRects links) {
    this.pageLinks = links;
  }

  @Override
  public int getPageIndex() {
    return pageIndex;
  }

  @Override
  public PageMosaicView getMosaicView() {
    return this;
  }

  @Override
  public View getPageView() {
    return this;
  }

  @Override
  public void onReset() {
    clearAll();
    overlays.clear();
    pageLinks = null;
    pageText = null;
    failure = null;
    setContentDescription(null);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (failure != null) {
      if (failurePaint == null) {
        failurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        failurePaint.setColor(Color.DKGRAY);
        failurePaint.setTextAlign(Paint.Align.CENTER);
        failurePaint.setTextSize(16 * getResources().getDisplayMetrics().density);
      }
      canvas.drawText(failure, getWidth() / 2f, getHeight() / 2f, failurePaint);
    }
  }
}
