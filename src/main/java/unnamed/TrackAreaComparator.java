/*
 * Orders stream resolutions by pixel area, smallest first.
 */
package unnamed;

import com.google.android.apps.docs.drive.projector.VideoUrlFetcher;

/**
 * This class is used to compare StreamResolutions by area.
 *
 */
public final class TrackAreaComparator extends Ordering<VideoUrlFetcher.StreamResolution>{
  @Override
  public int compare(VideoUrlFetcher.StreamResolution lhs, VideoUrlFetcher.StreamResolution rhs) {
    // The multiply is done in long, so for example 3840 by 2160 gives 8294400 and large sides
    // cannot overflow int.
    long lhsArea = lhs.longerSide * (long)lhs.shorterSide;
    long rhsArea = rhs.longerSide * (long)rhs.shorterSide;
    // Equal areas compare as 0 even when the sides differ: 1600 by 900 and 1440 by 1000 are both
    // 1440000.
    return (lhsArea < rhsArea) ? -1 : (lhsArea == rhsArea) ? 0 : 1;
  }
}
