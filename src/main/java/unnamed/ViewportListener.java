package unnamed;

import com.google.android.apps.viewer.widget.ZoomView;

public interface ViewportListener {
  void onZoomChanged(Observables.Observer<ZoomView.ZoomScroll> observer);

  void onReset();

  void onScrollChanged(int scrollX, int scrollY);
}
