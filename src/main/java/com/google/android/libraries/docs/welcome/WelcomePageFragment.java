package com.google.android.libraries.docs.welcome;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment containing parallax container view. Additional content is inflated
 * from the passed layout id.
 */
public class WelcomePageFragment extends Fragment {

  /**
   * A data structure keeping references to nested parallax-capable views.
   * Their reference is resolved at construction time by their tag, so that
   * parallax views are collected before the scroll happens.
   */
  static final class ParallaxTags {
    /**
     * Contains views moved by the near parallax offset.
     */
    public List<View> nearViews;

    /**
     * Contains views moved by the far parallax offset.
     */
    public List<View> farViews;

    ParallaxTags(ViewGroup parallaxContainer) {
      // Tags are compared with equals against the strings "2" and "3". An Integer tag with the
      // same digits does not match.
      nearViews = collectTagged(parallaxContainer, "2");
      farViews = collectTagged(parallaxContainer, "3");
    }

    /**
     * Finds all views of a given {@code tag}.
     */
    private final List<View> collectTagged(ViewGroup parentView, Object tag) {
      // The container must be non-null. Views are collected depth-first, with descendants before
      // their parent and the container itself last.
      if (parentView == null) {
        throw new NullPointerException();
      }
      List<View> foundViews = new ArrayList<View>();
      collectTaggedInto(parentView, tag, foundViews);
      if (tag.equals(parentView.getTag())) {
        foundViews.add(parentView);
      }
      return foundViews;
    }

    private final void collectTaggedInto(ViewGroup parentView, Object tag, List<View> foundViews) {
      int n = parentView.getChildCount();
      for (int i = 0; i < n; i++) {
        View v = parentView.getChildAt(i);
        if (v instanceof ViewGroup) {
          ViewGroup groupView = (ViewGroup) v;
          collectTaggedInto(groupView, tag, foundViews);
        }
        if (tag.equals(v.getTag())) {
          foundViews.add(v);
        }
      }
    }
  }

  private int position;
  private int layoutResId;

  /**
   * Returns a new instance of {@code WelcomePageFragment} for a given welcome
   * page layout, to be displayed at {@code position} in the welcome pager.
   */
  public static WelcomePageFragment newInstance(int position, int layout) {
    Bundle args = new Bundle();
    args.putInt("layoutKey", layout);
    args.putInt("positionKey", position);

    WelcomePageFragment pageFragment = new WelcomePageFragment();
    pageFragment.setArguments(args);
    return pageFragment;
  }

  /**
   * Applies parallax on a given container, using the parallax views stored in
   * its tags.
   *
   * @param container a view container host
   * @param offset The parallax offset, the larger the further parallaxed views
   *          move relatively to the nearer ones.
   */
  static void applyParallax(View container, float offset) {
    // The container must carry a ParallaxTags under R.id.parallax_tags, as set in onCreateView.
    // Otherwise tags is null and the loops throw.
    Context context = container.getContext();
    Resources res = context.getResources();
    // The offset scales the dimension. For example, offset 0.5 with a near dimension of 20 px
    // gives a 10 px shift.
    float nearOffset = (offset * res.getDimension(R.dimen.parallax_dimen_near));
    float farOffset = (offset * res.getDimension(R.dimen.parallax_dimen_far));

    // Read the tags structure.
    ParallaxTags tags = (ParallaxTags) container.getTag(R.id.parallax_tags);

    // Apply the processing on the nested parallax-capable views
    for (View v : tags.nearViews) {
      v.setTranslationX(nearOffset);
    }
    for (View v : tags.farViews) {
      v.setTranslationX(farOffset);
    }
  }

  /**
   * Inflates the page layout and collects its parallax views.
   *
   * @param inflater The layout inflater.
   * @param container The container of inflated layout.
   * @param savedInstanceState The saved state (not used).
   */
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The layout root must be a ViewGroup, or the cast below throws.
    View pageContent = inflater.inflate(layoutResId, container, false);

    ViewGroup parallaxContainer = (ViewGroup) pageContent;
    // The Integer position tag is what WelcomeFragment uses to find this page with
    // findViewWithTag.
    parallaxContainer.setTag(position);
    // Parallax views are collected once here, so views added to the layout later are not moved.
    parallaxContainer.setTag(R.id.parallax_tags, new ParallaxTags(parallaxContainer));

    return pageContent;
  }

  /**
   * Reads the page layout and position from the arguments.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The values are read before onCreateView uses them. A missing key yields 0.
    layoutResId = getArguments().getInt("layoutKey");
    position = getArguments().getInt("positionKey");
  }
}
