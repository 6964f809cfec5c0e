package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A transition of a scene (the support library's Transition): it captures values of the views of
 * a scene root before and after a change, pairs the two captures up view by view, makes an
 * animator for each pair that changed and runs them. Listeners hear when the transition starts and
 * when its last animator ends.
 */
public abstract class SceneTransition implements Cloneable {
  /** The set this transition belongs to, or null. */
  public SceneTransitionSet parent;
  /** Duration of each animator in ms; negative keeps the animator's own. */
  public long duration = -1;
  /** Delay added to each animator's start in ms; negative adds none. */
  public long startDelay = -1;
  private TimeInterpolator interpolator;
  private ArrayList<View> targets = new ArrayList<>();
  private ArrayList<TransitionListener> listeners;
  private ViewCache startValues = new ViewCache();
  private ViewCache endValues = new ViewCache();
  private ArrayList<Animator> animators = new ArrayList<>();
  private ArrayList<Animator> currentAnimators = new ArrayList<>();
  private int numInstances;

  /** Told of the transition's life: start, end, and cancel, pause and resume. */
  public interface TransitionListener {
    void onTransitionStart(SceneTransition transition);

    void onTransitionEnd(SceneTransition transition);

    void onTransitionCancel(SceneTransition transition);

    void onTransitionPause(SceneTransition transition);

    void onTransitionResume(SceneTransition transition);
  }

  public SceneTransition setDuration(long duration) {
    this.duration = duration;
    return this;
  }

  public SceneTransition setStartDelay(long startDelay) {
    this.startDelay = startDelay;
    return this;
  }

  public SceneTransition setInterpolator(TimeInterpolator interpolator) {
    this.interpolator = interpolator;
    return this;
  }

  public SceneTransition addListener(TransitionListener listener) {
    if (listeners == null) {
      listeners = new ArrayList<>();
    }
    listeners.add(listener);
    return this;
  }

  public SceneTransition removeListener(TransitionListener listener) {
    if (listeners != null) {
      listeners.remove(listener);
      if (listeners.isEmpty()) {
        listeners = null;
      }
    }
    return this;
  }

  /** Limits the transition to this view (with no targets, every view of the scene root counts). */
  public void addTarget(View target) {
    targets.add(target);
  }

  public void removeTarget(View target) {
    targets.remove(target);
  }

  public boolean isValidTarget(View view) {
    return targets.isEmpty() || targets.contains(view);
  }

  /** Records the values of a view before the change, in values.values. */
  public abstract void captureStartValues(TransitionValues values);

  /** Records the values of a view after the change, in values.values. */
  public abstract void captureEndValues(TransitionValues values);

  /** Records further values that every capture of this transition takes (none here). */
  void captureValues(TransitionValues values) {
  }

  /** Captures the values of the scene root's views (or of the targets) before or after a change. */
  public void captureValues(ViewGroup sceneRoot, boolean start) {
    clearValues(start);
    if (targets.isEmpty()) {
      captureHierarchy(sceneRoot, start);
    } else {
      for (View target : targets) {
        capture(target, start);
      }
    }
  }

  private void captureHierarchy(View view, boolean start) {
    if (view == null) {
      return;
    }
    capture(view, start);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        captureHierarchy(group.getChildAt(i), start);
      }
    }
  }

  private void capture(View view, boolean start) {
    TransitionValues values = new TransitionValues();
    values.view = view;
    if (start) {
      captureStartValues(values);
    } else {
      captureEndValues(values);
    }
    values.children.add(this);
    captureValues(values);
    addViewValues(start ? startValues : endValues, view, values);
  }

  /** Files a view's values under the view, its id, its transition name and its list item id. */
  private static void addViewValues(ViewCache cache, View view, TransitionValues values) {
    cache.viewInfos.put(view, values);
    int id = view.getId();
    if (id >= 0) {
      // Two views with one id can't be told apart, so neither is matched by it.
      cache.viewsById.put(id, cache.viewsById.indexOfKey(id) >= 0 ? null : view);
    }
    String name = view.getTransitionName();
    if (name != null) {
      cache.viewsByName.put(name, cache.viewsByName.containsKey(name) ? null : view);
    }
    if (view.getParent() instanceof ListView) {
      ListView listView = (ListView) view.getParent();
      if (listView.getAdapter() != null && listView.getAdapter().hasStableIds()) {
        long itemId = listView.getItemIdAtPosition(listView.getPositionForView(view));
        cache.viewsByPosition.put(itemId, cache.viewsByPosition.indexOfKey(itemId) >= 0 ? null : view);
      }
    }
  }

  public void clearValues(boolean start) {
    ViewCache cache = start ? startValues : endValues;
    cache.viewInfos.clear();
    cache.viewsById.clear();
    cache.viewsByPosition.clear();
    cache.viewsByName.clear();
  }

  /** Pairs the captured values up and runs an animator for each view that changed. */
  public void playTransition(ViewGroup sceneRoot) {
    ArrayList<TransitionValues> startList = new ArrayList<>();
    ArrayList<TransitionValues> endList = new ArrayList<>();
    matchStartAndEnd(startValues, endValues, startList, endList);
    createAnimators(sceneRoot, startValues, endValues, startList, endList);
    start();
  }

  /**
   * Pairs start and end values: the same view first, then views of the same transition name, id
   * or list item id; what is left pairs with nothing (a view that appears or goes).
   */
  private void matchStartAndEnd(ViewCache startCache, ViewCache endCache,
      ArrayList<TransitionValues> startList, ArrayList<TransitionValues> endList) {
    ArrayMap<View, TransitionValues> unmatchedStart = new ArrayMap<>();
    unmatchedStart.putAll(startCache.viewInfos);
    ArrayMap<View, TransitionValues> unmatchedEnd = new ArrayMap<>();
    unmatchedEnd.putAll(endCache.viewInfos);
    for (int i = unmatchedStart.size() - 1; i >= 0; i--) {
      View view = unmatchedStart.keyAt(i);
      if (view != null && isValidTarget(view) && unmatchedEnd.containsKey(view)) {
        startList.add(unmatchedStart.removeAt(i));
        endList.add(unmatchedEnd.remove(view));
      }
    }
    for (int i = 0; i < startCache.viewsByName.size(); i++) {
      matchViews(unmatchedStart, unmatchedEnd, startCache.viewsByName.valueAt(i),
          endCache.viewsByName.get(startCache.viewsByName.keyAt(i)), startList, endList);
    }
    SparseArray<View> startIds = startCache.viewsById;
    for (int i = 0; i < startIds.size(); i++) {
      matchViews(unmatchedStart, unmatchedEnd, startIds.valueAt(i), endCache.viewsById.get(startIds.keyAt(i)),
          startList, endList);
    }
    for (int i = 0; i < startCache.viewsByPosition.size(); i++) {
      matchViews(unmatchedStart, unmatchedEnd, startCache.viewsByPosition.valueAt(i),
          endCache.viewsByPosition.get(startCache.viewsByPosition.keyAt(i)), startList, endList);
    }
    for (int i = 0; i < unmatchedStart.size(); i++) {
      startList.add(unmatchedStart.valueAt(i));
      endList.add(null);
    }
    for (int i = 0; i < unmatchedEnd.size(); i++) {
      startList.add(null);
      endList.add(unmatchedEnd.valueAt(i));
    }
  }

  private void matchViews(ArrayMap<View, TransitionValues> unmatchedStart,
      ArrayMap<View, TransitionValues> unmatchedEnd, View startView, View endView,
      ArrayList<TransitionValues> startList, ArrayList<TransitionValues> endList) {
    if (startView == null || endView == null || !isValidTarget(startView)
        || !unmatchedStart.containsKey(startView) || !unmatchedEnd.containsKey(endView)) {
      return;
    }
    startList.add(unmatchedStart.remove(startView));
    endList.add(unmatchedEnd.remove(endView));
  }

  /** Makes an animator for each pair of values whose view changed; they run in start(). */
  protected void createAnimators(ViewGroup sceneRoot, ViewCache startCache, ViewCache endCache,
      ArrayList<TransitionValues> startList, ArrayList<TransitionValues> endList) {
    for (int i = 0; i < startList.size(); i++) {
      TransitionValues start = startList.get(i);
      TransitionValues end = endList.get(i);
      // Values captured by another transition of a set are not this one's to animate.
      if (start != null && !start.children.contains(this)) {
        start = null;
      }
      if (end != null && !end.children.contains(this)) {
        end = null;
      }
      if (start == null && end == null) {
        continue;
      }
      if (start != null && end != null && !isTransitionRequired(start, end)) {
        continue;
      }
      Animator animator = createAnimator(sceneRoot, start, end);
      if (animator != null) {
        animators.add(animator);
      }
    }
  }

  /** The animator from start to end values of one view (either may be null), or null for none. */
  public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
    return null;
  }

  /** Whether a view's values differ between start and end. */
  public boolean isTransitionRequired(TransitionValues start, TransitionValues end) {
    if (start == null || end == null) {
      return start != end;
    }
    for (String key : start.values.keySet()) {
      Object startValue = start.values.get(key);
      Object endValue = end.values.get(key);
      if (startValue == null ? endValue != null : !startValue.equals(endValue)) {
        return true;
      }
    }
    return false;
  }

  /** Runs the animators made by createAnimators. */
  protected void start() {
    notifyStart();
    for (Animator animator : animators) {
      runAnimator(animator);
    }
    animators.clear();
    notifyEnd();
  }

  private void runAnimator(Animator animator) {
    if (duration >= 0) {
      animator.setDuration(duration);
    }
    if (startDelay >= 0) {
      animator.setStartDelay(animator.getStartDelay() + startDelay);
    }
    if (interpolator != null) {
      animator.setInterpolator(interpolator);
    }
    currentAnimators.add(animator);
    // Each running animator keeps the transition going until it ends.
    notifyStart();
    animator.addListener(new android.animation.AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        currentAnimators.remove(animation);
        animation.removeListener(this);
      }
    });
    animator.addListener(new AnimationEndListener(this));
    animator.start();
  }

  /** Counts one more running part; the first tells the listeners that the transition started. */
  public void notifyStart() {
    if (numInstances++ == 0) {
      for (TransitionListener listener : listenersCopy()) {
        listener.onTransitionStart(this);
      }
    }
  }

  /** Counts one running part done; the last tells the listeners that the transition ended. */
  public void notifyEnd() {
    if (--numInstances == 0) {
      for (TransitionListener listener : listenersCopy()) {
        listener.onTransitionEnd(this);
      }
      startValues.viewsByPosition.clear();
      endValues.viewsByPosition.clear();
    }
  }

  /** Resumes this transition's paused animators in the scene root and tells the listeners. */
  public void resume(ViewGroup sceneRoot) {
    boolean resumed = false;
    for (Animator animator : new ArrayList<>(currentAnimators)) {
      if (animator.isPaused()) {
        animator.resume();
        resumed = true;
      }
    }
    if (resumed) {
      for (TransitionListener listener : listenersCopy()) {
        listener.onTransitionResume(this);
      }
    }
  }

  private ArrayList<TransitionListener> listenersCopy() {
    return listeners == null ? new ArrayList<TransitionListener>() : new ArrayList<>(listeners);
  }

  String toStringWithIndent(String indent) {
    StringBuilder result = new StringBuilder(indent).append(getClass().getSimpleName()).append("@")
        .append(Integer.toHexString(hashCode())).append(": ");
    if (duration != -1) {
      result.append("dur(").append(duration).append(") ");
    }
    if (startDelay != -1) {
      result.append("dly(").append(startDelay).append(") ");
    }
    if (interpolator != null) {
      result.append("interp(").append(interpolator).append(") ");
    }
    if (!targets.isEmpty()) {
      result.append("tgts(");
      for (int i = 0; i < targets.size(); i++) {
        if (i > 0) {
          result.append(", ");
        }
        result.append(targets.get(i));
      }
      result.append(")");
    }
    return result.toString();
  }

  @Override
  public String toString() {
    return toStringWithIndent("");
  }

  /** A copy with the same settings and listeners and no captured values or animators. */
  public SceneTransition copy() {
    try {
      SceneTransition copy = (SceneTransition) super.clone();
      copy.targets = new ArrayList<>(targets);
      copy.listeners = listeners == null ? null : new ArrayList<>(listeners);
      copy.startValues = new ViewCache();
      copy.endValues = new ViewCache();
      copy.animators = new ArrayList<>();
      copy.currentAnimators = new ArrayList<>();
      copy.numInstances = 0;
      return copy;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Object clone() {
    return copy();
  }
}
