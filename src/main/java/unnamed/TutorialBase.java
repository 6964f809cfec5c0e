package unnamed;

import com.google.android.apps.docs.tutorial.impl.identifier.TutorialIdentifier;

/**
 * One tutorial: its identifier, its steps in order, the flag that turns it on, the conditions the
 * screen must meet before it starts and the filters the entries it points at must pass. Tutorials
 * sort by priority, highest first, so the set of cards offers the most important one first.
 */
public abstract class TutorialBase implements Comparable<TutorialBase> {

  public final TutorialIdentifier identifier;
  public final int priority;
  public final SimpleFeature feature;
  public final ImmutableList<TutorialController> steps;
  public final ImmutableList<TutorialCondition> conditions;
  public final ImmutableList<TutorialFilter> filters;

  protected TutorialBase(TutorialIdentifier identifier, int priority, SimpleFeature feature,
      ImmutableList<TutorialController> steps, ImmutableList<TutorialCondition> conditions,
      ImmutableList<TutorialFilter> filters) {
    if (identifier == null || steps == null || conditions == null || filters == null) {
      throw new NullPointerException();
    }
    this.identifier = identifier;
    this.priority = priority;
    this.feature = feature;
    this.steps = steps;
    this.conditions = conditions;
    this.filters = filters;
  }

  @Override
  public int compareTo(TutorialBase other) {
    return Integer.compare(other.priority, priority);
  }
}
