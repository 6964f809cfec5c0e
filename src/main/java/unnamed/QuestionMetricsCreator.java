/*
 * Parcelable creator for QuestionMetrics: unparcelling is left wholly to the
 * QuestionMetrics(Parcel) constructor, and newArray gives the typed array of nulls the Parcel
 * framework asks for.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.hats20.view.QuestionMetrics;

/**
 * Rebuilds QuestionMetrics from a Parcel, through its Parcel constructor.
 */
public final class QuestionMetricsCreator implements Parcelable.Creator<QuestionMetrics> {
  @Override
  public final QuestionMetrics createFromParcel(Parcel parcel) {
    return new QuestionMetrics(parcel);
  }

  @Override
  public final QuestionMetrics[] newArray(int size) {
    return new QuestionMetrics[size];
  }
}
