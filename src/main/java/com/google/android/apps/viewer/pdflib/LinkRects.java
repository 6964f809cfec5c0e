package com.google.android.apps.viewer.pdflib;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.util.BaseParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The links of one page: each link's URL and the rects (in page pixels) it covers, kept in one
 * list with the index of each link's first rect.
 */
public class LinkRects extends BaseParcelable {
  public static final Parcelable.Creator<LinkRects> CREATOR =
      new Parcelable.Creator<LinkRects>() {
        @Override
        public LinkRects createFromParcel(Parcel in) {
          List<Rect> rects = new ArrayList<>();
          in.readList(rects, Rect.class.getClassLoader());
          List<Integer> linkToRect = new ArrayList<>();
          in.readList(linkToRect, Integer.class.getClassLoader());
          List<String> urls = new ArrayList<>();
          in.readList(urls, String.class.getClassLoader());
          return new LinkRects(rects, linkToRect, urls);
        }

        @Override
        public LinkRects[] newArray(int size) {
          return new LinkRects[size];
        }
      };

  private final List<Rect> rects;
  private final List<Integer> linkToRect;
  private final List<String> urls;

  public LinkRects(List<Rect> rects, List<Integer> linkToRect, List<String> urls) {
    this.rects = rects;
    this.linkToRect = linkToRect;
    this.urls = urls;
  }

  /** The number of links. */
  public int size() {
    return urls.size();
  }

  /** The URL of the link covering the point, or null if none does. */
  public String getUrlAtPoint(int x, int y) {
    for (int link = 0; link < urls.size(); link++) {
      int end = link + 1 < linkToRect.size() ? linkToRect.get(link + 1) : rects.size();
      for (int i = linkToRect.get(link); i < end; i++) {
        if (rects.get(i).contains(x, y)) {
          return urls.get(link);
        }
      }
    }
    return null;
  }

  @Override
  public String toString() {
    return String.format("LinkRects(%d links, %d rects)", size(), rects.size());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(rects);
    parcel.writeList(linkToRect);
    parcel.writeList(urls);
  }
}
