/*
 * Holds when a question was shown and answered, as elapsed-realtime milliseconds, and parcels both
 * values so a fragment can restore them after recreation.
 */
package com.google.android.libraries.hats20.view;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.QuestionMetricsCreator;

public class QuestionMetrics implements Parcelable {
  // Elapsed realtime values; -1 while not recorded yet.
  public long answerTime;
  public long shownTime;
  public static final Parcelable.Creator<QuestionMetrics> CREATOR = new QuestionMetricsCreator();

  public int describeContents() {
    return 0;
  }

  /**
   * A value of -1 in either field means that time has not been recorded yet.
   */
  QuestionMetrics() {
    shownTime = -1L;
    answerTime = -1;
  }

  /**
   * Reads the fields in the order writeToParcel writes them (shown, then answer); changing one
   * order without the other swaps them.
   */
  public QuestionMetrics(Parcel parcel) {
    shownTime = parcel.readLong();
    answerTime = parcel.readLong();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeLong(shownTime);
    parcel.writeLong(answerTime);
  }
}
