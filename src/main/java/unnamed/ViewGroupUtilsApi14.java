package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Helpers for wrapping the content container and for turning layout animations off and back on for
 * a view group.
 */
class ViewGroupUtilsApi14 {

  /**
   * Transition without animators, installed while layout is suppressed.
   */
  private static LayoutTransition cachedLayoutTransition;

  /**
   * Cached reflective access to the hidden LayoutTransition cancel method.
   */
  private static boolean cancelMethodReady;
  private static Method cancelMethod;

  /**
   * Cached reflective access to the ViewGroup layout suppression flag.
   */
  private static boolean layoutSuppressedFieldReady;
  private static Field layoutSuppressedField;

  /**
   * Returns null when no ancestor is the android content view.
   */
  public ViewEventListener wrapTransitions(ViewGroup mainContainer) {
    // Check for existing wrappers.
    ViewGroup viewContainer = null;
    // Locate the content container.
    for (View targetView = mainContainer;
         targetView != null;
         targetView = (targetView.getParent() instanceof ViewGroup)
             ? (ViewGroup) targetView.getParent() : null) {
      // Walks up from the given view, the view itself included, stopping at the first group with
      // the content id.
      if (targetView.getId() == android.R.id.content && targetView instanceof ViewGroup) {
        viewContainer = (ViewGroup) targetView;
        break;
      }
    }

    LayoutTransitionWrapper wrapper = null;
    if (viewContainer != null) {
      // Locate a pre-existing wrapper.
      for (int i = 0, childCount = viewContainer.getChildCount(); i < childCount; i++) {
        View child = viewContainer.getChildAt(i);
        // One wrapper is reused per content container, so repeated calls do not stack wrappers.
        if (child instanceof LayoutTransitionWrapper.Child) {
          wrapper = ((LayoutTransitionWrapper.Child) child).wrapper;
          break;
        }
      }

      // If we failed to locate one, then create a new one in the container.
      if (wrapper == null) {
        wrapper = new LayoutTransitionWrapper(
            viewContainer.getContext(), viewContainer, mainContainer, (byte) 0);
      }
    }

    return wrapper;
  }

  /**
   * Turns layout suppression on or off; on, the container gets an animator-free transition, and
   * off restores the one stored in the view tag.
   */
  public void setLayoutSuppressed(ViewGroup mainContainer, boolean suppressed) {
    if (cachedLayoutTransition == null) {
      // Built once and shared by all containers; with every animator set to null, changes apply
      // without animation.
      cachedLayoutTransition = new AlwaysChangingLayoutTransition();
      // null out the default animations.
      cachedLayoutTransition.setAnimator(LayoutTransition.APPEARING, null);
      cachedLayoutTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, null);
      cachedLayoutTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, null);
      cachedLayoutTransition.setAnimator(LayoutTransition.DISAPPEARING, null);
      cachedLayoutTransition.setAnimator(LayoutTransition.CHANGING, null);
    }

    if (suppressed) {
      // Capture the current transition state.
      LayoutTransition currentTransition = mainContainer.getLayoutTransition();
      if (currentTransition != null) {
        if (currentTransition.isRunning()) {
          // Cancel the transition if one is in progress.
          if (!cancelMethodReady) {
            try {
              cancelMethod = LayoutTransition.class.getDeclaredMethod("cancel");
              cancelMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
              // Ignore exceptions.
            }
            // Set even on failure so the lookup is never repeated.
            cancelMethodReady = true;
          }
          if (cancelMethod != null) {
            try {
              cancelMethod.invoke(currentTransition);
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException e) {
            }
          }
        }
        // Store the current transition state.
        if (currentTransition != cachedLayoutTransition) {
          mainContainer.setTag(R.id.transition, currentTransition);
        }
      }
      // Install the animator-free layout transition.
      mainContainer.setLayoutTransition(cachedLayoutTransition);
    } else {
      // Unset the layout transition and the "suppressed" state, restoring any previously-stored
      // transition.
      mainContainer.setLayoutTransition(null);

      // Reading the hidden field works the same way: one attempt, and the flag is skipped when the
      // field is missing.
      if (!layoutSuppressedFieldReady) {
        try {
          layoutSuppressedField = ViewGroup.class.getDeclaredField("mLayoutSuppressed");
          layoutSuppressedField.setAccessible(true);
        } catch (NoSuchFieldException e) {
          // Ignore exceptions.
        }
        layoutSuppressedFieldReady = true;
      }
      boolean wasSuppressed = false;
      if (layoutSuppressedField != null) {
        try {
          wasSuppressed = layoutSuppressedField.getBoolean(mainContainer);
          if (wasSuppressed) {
            // The flag is cleared only if it was set, and only then is a layout requested.
            layoutSuppressedField.setBoolean(mainContainer, false);
          }
        } catch (IllegalAccessException e) {
        }
      }

      // Request the layout that was skipped while suppressed.
      if (wasSuppressed) {
        // The layout that was skipped during suppression would otherwise stay stale until the next
        // request.
        mainContainer.requestLayout();
      }
      LayoutTransition currentTransition =
          (LayoutTransition) mainContainer.getTag(R.id.transition);
      if (currentTransition != null) {
        // The tag is cleared first so that a later restore cannot install the same transition
        // twice.
        mainContainer.setTag(R.id.transition, null);
        mainContainer.setLayoutTransition(currentTransition);
      }
    }
  }
}
