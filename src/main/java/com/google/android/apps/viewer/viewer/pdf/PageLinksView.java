package com.google.android.apps.viewer.viewer.pdf;

import android.content.Context;
import android.view.View;

import com.google.android.apps.viewer.pdflib.LinkRects;
import com.google.android.apps.viewer.widget.ZoomView;

import unnamed.Observable;
import unnamed.ObservableSupport;

/**
 * Laid over a page when accessibility is on: holds the page's links so that accessibility
 * services can tell them (the page itself opens a link on a tap). It draws nothing and takes no
 * touches; it follows the zoom so that it is told again at the zoom it is seen at.
 */
public class PageLinksView extends View {
  private final ObservableSupport.BooleanListenerSet<ZoomView.ZoomScroll> zoomScroll;
  private final Observable.Observer<ZoomView.ZoomScroll> zoomObserver;
  private LinkRects links;

  public PageLinksView(Context context,
      ObservableSupport.BooleanListenerSet<ZoomView.ZoomScroll> zoomScroll) {
    super(context);
    this.zoomScroll = zoomScroll;
    this.zoomObserver = new Observable.Observer<ZoomView.ZoomScroll>() {
      @Override
      public void onChanged(ZoomView.ZoomScroll oldValue, ZoomView.ZoomScroll newValue) {
        if (newValue != null && newValue.stable && links != null) {
          invalidate();
        }
      }
    };
    setWillNotDraw(true);
    setClickable(false);
    setFocusable(false);
  }

  public LinkRects getLinks() {
    return links;
  }

  public void setLinks(LinkRects links) {
    this.links = links;
    setImportantForAccessibility(links != null && links.size() > 0
        ? IMPORTANT_FOR_ACCESSIBILITY_YES : IMPORTANT_FOR_ACCESSIBILITY_NO);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    zoomScroll.addObserver(zoomObserver);
  }

  @Override
  protected void onDetachedFromWindow() {
    zoomScroll.removeObserver(zoomObserver);
    super.onDetachedFromWindow();
  }
}
