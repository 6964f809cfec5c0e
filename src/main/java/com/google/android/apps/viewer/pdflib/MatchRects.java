package com.google.android.apps.viewer.pdflib;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.util.BaseParcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The matches of a search on one page. A match may span several rects (one per line), so the
 * rects of all matches are kept in one list, with the index of each match's first rect and the
 * character index where each match starts.
 */
public class MatchRects extends BaseParcelable {
  public static final MatchRects NO_MATCHES = new MatchRects(
      Collections.<Rect>emptyList(), Collections.<Integer>emptyList(),
      Collections.<Integer>emptyList());

  public static final Parcelable.Creator<MatchRects> CREATOR =
      new Parcelable.Creator<MatchRects>() {
        @Override
        public MatchRects createFromParcel(Parcel in) {
          List<Rect> rects = new ArrayList<>();
          in.readList(rects, Rect.class.getClassLoader());
          List<Integer> matchToRect = new ArrayList<>();
          in.readList(matchToRect, Integer.class.getClassLoader());
          List<Integer> charIndexes = new ArrayList<>();
          in.readList(charIndexes, Integer.class.getClassLoader());
          return new MatchRects(rects, matchToRect, charIndexes);
        }

        @Override
        public MatchRects[] newArray(int size) {
          return new MatchRects[size];
        }
      };

  private final List<Rect> rects;
  private final List<Integer> matchToRect;
  private final List<Integer> charIndexes;

  public MatchRects(List<Rect> rects, List<Integer> matchToRect, List<Integer> charIndexes) {
    this.rects = rects;
    this.matchToRect = matchToRect;
    this.charIndexes = charIndexes;
  }

  /** The number of matches. */
  public int size() {
    return matchToRect.size();
  }

  public boolean isEmpty() {
    return matchToRect.isEmpty();
  }

  /** The rects of one match. */
  public List<Rect> get(int match) {
    int end = match + 1 < matchToRect.size() ? matchToRect.get(match + 1) : rects.size();
    return rects.subList(matchToRect.get(match), end);
  }

  /** The rects of every match. */
  public List<Rect> flatten() {
    return rects;
  }

  /** The rects of every match but one. */
  public List<Rect> flattenExcludingMatch(int match) {
    List<Rect> result = new ArrayList<>(rects);
    result.removeAll(get(match));
    return result;
  }

  /** The character index where the given match starts. */
  public int getCharIndex(int match) {
    return charIndexes.get(match);
  }

  /** The match whose start is closest to the given character index (ties go to the first). */
  public int getMatchNearestCharIndex(int charIndex) {
    int best = 0;
    int bestDistance = Integer.MAX_VALUE;
    for (int i = 0; i < charIndexes.size(); i++) {
      int distance = Math.abs(charIndexes.get(i) - charIndex);
      if (distance < bestDistance) {
        best = i;
        bestDistance = distance;
      }
    }
    return best;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof MatchRects)) {
      return false;
    }
    MatchRects other = (MatchRects) o;
    return rects.equals(other.rects) && matchToRect.equals(other.matchToRect)
        && charIndexes.equals(other.charIndexes);
  }

  @Override
  public int hashCode() {
    return rects.hashCode() + 31 * matchToRect.hashCode() + 101 * charIndexes.hashCode();
  }

  @Override
  public String toString() {
    return String.format("MatchRects(%d matches, %d rects)", size(), rects.size());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(rects);
    parcel.writeList(matchToRect);
    parcel.writeList(charIndexes);
  }
}
