package unnamed;

import android.view.View.OnLayoutChangeListener;
import android.view.ViewGroup;
import android.view.ViewGroup.OnHierarchyChangeListener;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Holds the container view and the listeners that keep the popup banner in step with it. */
@Singleton
public final class ViewHierarchyHolder {
  public ViewGroup parentGroup;
  /**
   * Built with this holder, so hierarchy changes reach the banner held here.
   */
  public final OnHierarchyChangeListener hierarchyListener = new ViewHierarchyListener(this);
  public OnLayoutChangeListener layoutChangeListener;
  public final PopupController banner;

  @Inject
  public ViewHierarchyHolder(
      PopupController banner) {
    this.banner = banner;
  }
}
