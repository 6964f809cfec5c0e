// Stand-in for Play services' task failure listener (OnFailureListener): told when a task fails.
package com.google.android.gms.tasks;

public interface OnFailureListener {
  void onFailure(Exception exception);
}
