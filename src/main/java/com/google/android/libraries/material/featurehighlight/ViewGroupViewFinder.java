/*
 * Finds a view by id inside the first container of a stored ViewGroup class that holds it,
 * searching breadth-first from the activity's content root. The class and the id are the only
 * state, and they travel through a Parcel: writeToParcel writes them and the Parcel constructor
 * reads them back in the same order.
 */
package com.google.android.libraries.material.featurehighlight;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Queue;

import unnamed.ViewGroupViewFinderCreator;

public final class ViewGroupViewFinder extends ViewFinder {
  private Class<? extends ViewGroup> viewGroupClass;
  private int viewId;
  public static final Parcelable.Creator<ViewGroupViewFinder> CREATOR =
      new ViewGroupViewFinderCreator();

  public ViewGroupViewFinder(Parcel parcel) {
    // Reads back the class and then the id, the same order in which writeToParcel writes them.
    viewGroupClass = (Class<? extends ViewGroup>) parcel.readSerializable();
    viewId = parcel.readInt();
  }

  @Override
  public final View findView(Activity activity, View view) {
    // Breadth-first search for a view group of the given class that contains the view id.
    Queue<View> queue = new ArrayDeque<>();
    queue.add(activity.findViewById(android.R.id.content));
    while (!queue.isEmpty()) {
      View current = queue.poll();
      // A matching container is searched as a whole by findViewById, so its children are not
      // queued; only non-matching groups are expanded.
      if (viewGroupClass.isInstance(current)) {
        View view1 = ((ViewGroup) current).findViewById(viewId);
        if (view1 != null) return view1;
      } else if (current instanceof ViewGroup)
        for (int i = 0, size = ((ViewGroup) current).getChildCount(); i < size; i++)
          queue.offer(((ViewGroup) current).getChildAt(i));
    }
    // Reached when no container of the class under the content root holds a view with the id.
    return null;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flag) {
    parcel.writeSerializable(viewGroupClass);
    parcel.writeInt(viewId);
  }
}
