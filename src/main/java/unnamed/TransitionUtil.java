/*
 * Static helpers around android.transition for moving shared-element names and targets between
 * views. Hierarchy walks collect visible views, either as transitioning units or by transition
 * name. Target helpers fill, replace or swap the View targets of a transition tree, recursing
 * through TransitionSet children and leaving transitions that target by id, name or type
 * untouched. replaceSharedElements moves names from source views to matching target views and
 * registers a one-shot listener with the data needed to put them back.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TransitionUtil {
    /**
     * Returns the names in the same order as the views, null where a view had none. Every name is
     * cleared, so the returned list is the only record of the previous names.
     */
    public static ArrayList<String> captureTransitionNames(ArrayList<View> views) {
        ArrayList<String> names = new ArrayList<String>();
        int n = views.size();
        for (int i = 0; i < n; ++i) {
            View view = views.get(i);
            names.add(view.getTransitionName());
            view.setTransitionName(null);
        }
        return names;
    }

    public static void getBoundsOnScreen(View view, Rect rect) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The Rect holds screen coordinates. A view at (10, 20) sized 100 by 50 gives left 10, top
        // 20, right 110 and bottom 70.
        rect.set(location[0], location[1], location[0] + view.getWidth(), view.getHeight() + location[1]);
    }

    /**
     * Loops over targetViews.size() entries of every list, so sourceViews must be at least that
     * long. nameMap must hold every non-null source name, because the mapped name is dereferenced.
     */
    public static void replaceSharedElements(View view, ArrayList<View> sourceViews, ArrayList<View> targetViews, ArrayList<String> targetNames, Map<String, String> nameMap) {
        int n = targetViews.size();
        ArrayList<String> sourceNames = new ArrayList<String>();
        for (int i = 0; i < n; ++i) {
            View sourceView = sourceViews.get(i);
            String name = sourceView.getTransitionName();
            sourceNames.add(name);
            if (name == null) continue;
            sourceView.setTransitionName(null);
            String mappedName = nameMap.get(name);
            // Only the first target whose expected name equals the mapped name takes over the
            // source's name. With no match, the name is cleared from the source and given to no
            // target.
            for (int j = 0; j < n; ++j) {
                if (!mappedName.equals(targetNames.get(j))) continue;
                targetViews.get(j).setTransitionName(name);
                break;
            }
        }
        // sourceNames keeps every source's name from before clearing, null entries included. It is
        // handed to the restorer together with the count and both view lists.
        OneShotPreDrawListener listener = new OneShotPreDrawListener(view, new SharedElementNameRestorer(n, targetViews, targetNames, sourceViews, sourceNames));
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    /**
     * Does nothing for a null view. The epicenter is a snapshot of the view's screen bounds at
     * call time and is not tracked afterwards.
     */
    public static void setEpicenter(Object transitionObject, View view) {
        if (view != null) {
            Transition transition = (Transition)transitionObject;
            Rect rect = new Rect();
            TransitionUtil.getBoundsOnScreen(view, rect);
            transition.setEpicenterCallback(new EpicenterRectCallback(rect));
        }
    }

    /**
     * Replaces the set's own targets with views plus each newly added view's descendants. It then
     * appends view to both the targets and the caller's views list, and applies views to the child
     * transitions.
     */
    public static void addTargetsWithChildren(Object transitionObject, View view, ArrayList<View> views) {
        TransitionSet transitionSet = (TransitionSet)transitionObject;
        List<View> targets = transitionSet.getTargets();
        targets.clear();
        int n2 = views.size();
        for (int n = 0; n < n2; ++n) {
            View view2 = views.get(n);
            int n3 = targets.size();
            boolean found = false;
            for (int n4 = 0; n4 < n3; ++n4) {
                if (targets.get(n4) == view2) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Appending during the scan makes the loop below visit added children as well, so
                // nested groups contribute all their descendants level by level.
                targets.add(view2);
                // children are only checked against targets present before this view was added
                for (int n5 = n3; n5 < targets.size(); ++n5) {
                    View target = targets.get(n5);
                    if (target instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup)target;
                        int n8 = viewGroup.getChildCount();
                        for (int n6 = 0; n6 < n8; ++n6) {
                            View child = viewGroup.getChildAt(n6);
                            boolean childFound = false;
                            for (int n7 = 0; n7 < n3; ++n7) {
                                if (targets.get(n7) == child) {
                                    childFound = true;
                                    break;
                                }
                            }
                            if (!childFound) {
                                targets.add(child);
                            }
                        }
                    }
                }
            }
        }
        targets.add(view);
        views.add(view);
        TransitionUtil.addTargets(transitionSet, views);
    }

    /**
     * Null does nothing, and sets recurse into their children. A leaf transition receives every
     * view only when it has no id, name, type or View targets, so existing targeting is never
     * overridden.
     */
    public static void addTargets(Object transitionObject, ArrayList<View> views) {
        Transition transition = (Transition)transitionObject;
        if (transition == null) return;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet)transition;
            int n = transitionSet.getTransitionCount();
            for (int i = 0; i < n; ++i) {
                TransitionUtil.addTargets(transitionSet.getTransitionAt(i), views);
            }
            return;
        }
        if (TransitionUtil.hasSimpleTarget(transition)) return;
        List<View> targets = transition.getTargets();
        if (!(targets == null || targets.isEmpty())) return;
        int n = views.size();
        for (int i = 0; i < n; ++i) {
            transition.addTarget(views.get(i));
        }
    }

    /**
     * Clears only the set's own target list before adding newTargets. Child transitions are
     * swapped by excludeTargets only where their targets match oldTargets exactly.
     */
    public static void replaceTargets(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        TransitionSet transitionSet = (TransitionSet)transitionObject;
        if (transitionSet == null) return;
        transitionSet.getTargets().clear();
        transitionSet.getTargets().addAll(newTargets);
        TransitionUtil.excludeTargets(transitionSet, oldTargets, newTargets);
    }

    public static void addTransitioningViews(ArrayList<View> views, View view) {
        // Returning here for a non-visible view also skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)view;
            // A transition group is added as one unit, and its children are not visited.
            if (viewGroup.isTransitionGroup()) {
                views.add(viewGroup);
                return;
            }
            int n = viewGroup.getChildCount();
            for (int i = 0; i < n; ++i) {
                TransitionUtil.addTransitioningViews(views, viewGroup.getChildAt(i));
            }
            return;
        }
        views.add(view);
    }

    /**
     * Maps each visible named view by its transition name. A later duplicate name in depth-first
     * order overwrites the earlier view, and invisible subtrees are skipped.
     */
    public static void addNamedViews(Map<String, View> map, View view) {
        int n;
        if (view.getVisibility() != View.VISIBLE) return;
        String name = view.getTransitionName();
        if (name != null) {
            map.put(name, view);
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup viewGroup = (ViewGroup)view;
        int n2 = viewGroup.getChildCount();
        for (n = 0; n < n2; ++n) {
            TransitionUtil.addNamedViews(map, viewGroup.getChildAt(n));
        }
    }

    // true when the transition targets by id, name or type
    private static boolean hasSimpleTarget(Transition transition) {
        List<Integer> targetIds = transition.getTargetIds();
        if (targetIds == null || targetIds.isEmpty()) {
            List<String> targetNames = transition.getTargetNames();
            if (targetNames == null || targetNames.isEmpty()) {
                List<Class> targetTypes = transition.getTargetTypes();
                if (targetTypes == null || targetTypes.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void excludeTargets(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        int n;
        Transition transition = (Transition)transitionObject;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet)transition;
            int n2 = transitionSet.getTransitionCount();
            for (n = 0; n < n2; ++n) {
                TransitionUtil.excludeTargets(transitionSet.getTransitionAt(n), oldTargets, newTargets);
            }
            return;
        }
        if (TransitionUtil.hasSimpleTarget(transition)) return;
        List<View> targets = transition.getTargets();
        if (targets == null) return;
        // A leaf is swapped only when its view targets have the same count as oldTargets and
        // include all of them. For example, targets {a, b} against old {b, a} qualify, but {a, b,
        // c} does not.
        if (targets.size() != oldTargets.size()) return;
        if (!targets.containsAll(oldTargets)) return;
        // Null newTargets adds nothing, so a matching leaf then only loses its old targets.
        n = newTargets == null ? 0 : newTargets.size();
        for (int i = 0; i < n; ++i) {
            transition.addTarget(newTargets.get(i));
        }
        for (int i = oldTargets.size() - 1; i >= 0; --i) {
            transition.removeTarget(oldTargets.get(i));
        }
    }
}
