/*
 * Shows a PDF page for accessibility as a frame holding the page's mosaic with a links view
 * stacked over it, both filling the frame. It acts as the page item itself: link updates go to
 * both children, the wrapper serves as the page view while the mosaic stays reachable, and a reset
 * clears both.
 */
package com.google.android.apps.viewer.viewer.pdf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.apps.viewer.pdflib.LinkRects;

import unnamed.PageItemContract;

/**
 * A page of the PDF viewer when accessibility is on: the page's mosaic with a
 * {@link PageLinksView} over it that holds the page's links.
 */
public class AccessibilityPageWrapper extends FrameLayout implements PageItemContract.PageItem {
  private final int pageIndex;
  private final PageMosaicView pageView;
  private final PageLinksView linksView;

  public AccessibilityPageWrapper(Context context, int pageIndex, PageMosaicView pageView,
      PageLinksView linksView) {
    super(context);
    this.pageIndex = pageIndex;
    this.pageView = pageView;
    this.linksView = linksView;
    addView(pageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    // Added second, so it lies over the mosaic.
    addView(linksView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
  }

  @Override
  public void setPageLinks(LinkRects links) {
    pageView.setPageLinks(links);
    linksView.setLinks(links);
  }

  @Override
  public int getPageIndex() {
    return pageIndex;
  }

  @Override
  public PageMosaicView getMosaicView() {
    return pageView;
  }

  @Override
  public View getPageView() {
    // The layout adds and places this wrapper rather than the mosaic, so both children move
    // together.
    return this;
  }

  @Override
  public void onReset() {
    pageView.onReset();
    // Null links make the links view unimportant for accessibility until new links are set.
    linksView.setLinks(null);
  }
}
