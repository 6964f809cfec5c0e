// Stand-in for the feature-highlight library's IdViewFinder: the members this app calls.
package com.google.android.libraries.material.featurehighlight;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Finds the view with a given id: under the root view when one is given, else in the activity.
 */
public final class IdViewFinder extends ViewFinder {
  public static final Parcelable.Creator<IdViewFinder> CREATOR =
      new Parcelable.Creator<IdViewFinder>() {
        @Override
        public IdViewFinder createFromParcel(Parcel in) {
          return new IdViewFinder(in.readInt());
        }

        @Override
        public IdViewFinder[] newArray(int size) {
          return new IdViewFinder[size];
        }
      };

  private final int viewId;

  public IdViewFinder(int viewId) {
    this.viewId = viewId;
  }

  @Override
  public View findView(Activity activity, View root) {
    return root != null ? root.findViewById(viewId) : activity.findViewById(viewId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(viewId);
  }
}
