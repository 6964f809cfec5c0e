// Stand-in for the support library's FragmentTransition (renamed into unnamed): the shared-element steps its pre-draw runnables call.
package unnamed;

import android.app.SharedElementCallback;
import android.support.v4.app.Fragment;
import android.util.ArrayMap;
import android.view.View;

import java.util.ArrayList;

final class FragmentTransition {
  private FragmentTransition() {
  }

  /** The fragment that enters one container last, and the transaction that brings it in. */
  static final class FragmentContainerTransition {
    Fragment lastIn;
    boolean lastInIsPop;
    FragmentTransactionBase lastInTransaction;
  }

  /**
   * Finds the named views of the entering fragment that take part in the shared-element
   * transition, and brings nameOverrides (outgoing name -> incoming name) in line with them.
   * Returns null, with nameOverrides cleared, when there is nothing to share.
   */
  static ArrayMap<String, View> captureInSharedElements(ArrayMap<String, String> nameOverrides,
      Object sharedElementTransition, FragmentContainerTransition fragments) {
    Fragment inFragment = fragments.lastIn;
    View fragmentView = inFragment.getView();
    if (nameOverrides.isEmpty() || sharedElementTransition == null || fragmentView == null) {
      nameOverrides.clear();
      return null;
    }
    ArrayMap<String, View> inSharedElements = new ArrayMap<String, View>();
    TransitionUtil.addNamedViews(inSharedElements, fragmentView);

    SharedElementCallback sharedElementCallback;
    ArrayList<String> names;
    FragmentTransactionBase inTransaction = fragments.lastInTransaction;
    if (fragments.lastInIsPop) {
      sharedElementCallback = inFragment.getExitTransitionCallback();
      names = inTransaction.sharedElementSourceNames;
    } else {
      sharedElementCallback = inFragment.getEnterTransitionCallback();
      names = inTransaction.sharedElementTargetNames;
    }
    if (names != null) {
      inSharedElements.retainAll(names);
    }
    if (sharedElementCallback != null) {
      sharedElementCallback.onMapSharedElements(names, inSharedElements);
      for (int i = names.size() - 1; i >= 0; i--) {
        String name = names.get(i);
        View view = inSharedElements.get(name);
        String key = findKeyForValue(nameOverrides, name);
        if (key == null) {
          continue;
        }
        if (view == null) {
          nameOverrides.remove(key);
        } else if (!name.equals(view.getTransitionName())) {
          nameOverrides.put(key, view.getTransitionName());
        }
      }
    } else {
      // Keep only the overrides whose incoming name was found.
      for (int i = nameOverrides.size() - 1; i >= 0; i--) {
        if (!inSharedElements.containsKey(nameOverrides.valueAt(i))) {
          nameOverrides.removeAt(i);
        }
      }
    }
    return inSharedElements;
  }

  private static String findKeyForValue(ArrayMap<String, String> map, String value) {
    int n = map.size();
    for (int i = 0; i < n; i++) {
      if (value.equals(map.valueAt(i))) {
        return map.keyAt(i);
      }
    }
    return null;
  }

  /**
   * Tells the entering side's shared-element callback (the outgoing fragment's on a pop) that the
   * shared elements are at their start or end state.
   */
  static void callSharedElementStartEnd(Fragment inFragment, Fragment outFragment, boolean isPop,
      ArrayMap<String, View> sharedElements, boolean isStart) {
    SharedElementCallback sharedElementCallback = isPop
        ? outFragment.getEnterTransitionCallback()
        : inFragment.getEnterTransitionCallback();
    if (sharedElementCallback != null) {
      ArrayList<View> views = new ArrayList<View>();
      ArrayList<String> names = new ArrayList<String>();
      int count = sharedElements == null ? 0 : sharedElements.size();
      for (int i = 0; i < count; i++) {
        names.add(sharedElements.keyAt(i));
        views.add(sharedElements.valueAt(i));
      }
      if (isStart) {
        sharedElementCallback.onSharedElementStart(names, views, null);
      } else {
        sharedElementCallback.onSharedElementEnd(names, views, null);
      }
    }
  }

  /**
   * The entering shared element the enter transition is centred on: the first one named by the
   * entering transaction, or null.
   */
  static View getInEpicenterView(ArrayMap<String, View> inSharedElements,
      FragmentContainerTransition fragments, Object enterTransition, boolean inIsPop) {
    FragmentTransactionBase inTransaction = fragments.lastInTransaction;
    if (enterTransition != null && inSharedElements != null
        && inTransaction.sharedElementSourceNames != null
        && !inTransaction.sharedElementSourceNames.isEmpty()) {
      String targetName = inIsPop
          ? inTransaction.sharedElementSourceNames.get(0)
          : inTransaction.sharedElementTargetNames.get(0);
      return inSharedElements.get(targetName);
    }
    return null;
  }

  /**
   * Collects the fragment's transitioning views (less the shared elements) and makes them, with
   * nonExistentView, the targets of the transition. Returns null without a transition.
   */
  static ArrayList<View> configureEnteringExitingViews(Object transition, Fragment fragment,
      ArrayList<View> sharedElements, View nonExistentView) {
    ArrayList<View> viewList = null;
    if (transition != null) {
      viewList = new ArrayList<View>();
      View root = fragment.getView();
      if (root != null) {
        TransitionUtil.addTransitioningViews(viewList, root);
      }
      if (sharedElements != null) {
        viewList.removeAll(sharedElements);
      }
      if (!viewList.isEmpty()) {
        viewList.add(nonExistentView);
        TransitionUtil.addTargets(transition, viewList);
      }
    }
    return viewList;
  }
}
