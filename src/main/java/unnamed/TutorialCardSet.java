package unnamed;

import com.google.android.apps.docs.tutorial.impl.identifier.TutorialIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A ordered collection of tutorials cards. See {@link TutorialFragment
 * TutorialFragment} for the definition of a tutorial.
 * <p>
 * The {@code TutorialCardSet} provides methods to look up information about
 * the tutorial cards, including their steps and sequencing (ordering).
 *
 */
@Singleton
public final class TutorialCardSet {

  /** The list of tutorial cards known to this registry, in order. */
  public final List<TutorialBase> cards;

  /**
   * Builds and initializes a new {@code TutorialCardSet}.
   *
   * @param tutorials a {@code Set<TutorialBase>} of tutorials to be
   * managed by this registry
   */
  @Inject
  public TutorialCardSet(Set<TutorialBase> tutorials) {
    // Copies the set so the sort below never touches the injected set.
    this.cards = new ArrayList<>(tutorials);
    // Order comes from TutorialBase's natural ordering, so TutorialBase must be Comparable.
    Collections.sort(this.cards);
  }

  /**
   * Finds and returns the {@link TutorialBase TutorialBase} associated with the
   * given {@link TutorialIdentifier identifier}, or {@code null} if none was
   * found.
   *
   * @param identifier the {@link TutorialIdentifier identifier} for the tutorial
   * @return the found tutorial card, or {@code null} if none is associated with
   * the provided {@link TutorialIdentifier identifier}
   */
  public final TutorialBase findCard(TutorialIdentifier identifier) {
    // Stays null when no card matches.
    TutorialBase base = null;
    Iterator<TutorialBase> iterator = this.cards.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        break;
      }
      TutorialBase next = iterator.next();
      // The first card in sorted order with an equal identifier wins if identifiers repeat.
      if (next.identifier.equals(identifier)) {
        return next;
      }
    }
    return base;
  }

  /**
   * Advances the given tutorial {@code position} to the next step in the
   * tutorial.
   * <p>
   * If the given {@code position} is at the last step of its tutorial, {@code
   * null} is returned - there is no next step.
   *
   * @param position the {@link TutorialPosition TutorialPosition} to advance
   * @return the new position, or {@code null} if there is no next step
   */
  public final TutorialPosition advance(TutorialPosition position) {
    // For example, a position at step 2 asks for step 3; if that step doesn't exist the result is
    // null.
    int nextStepIndex = 1 + position.step;
    TutorialController step = getStep(position.identifier, nextStepIndex);
    TutorialPosition result = null;
    if (step != null) {
      // The new position is never dismissed, even if the input was.
      result = new TutorialPosition(position.identifier, nextStepIndex);
    }
    return result;
  }

  /**
   * Returns the step associated with {@code identifier} and {@code stepIndex},
   * or {@code null} if the {@code identifier} and/or {@code stepIndex} cannot
   * be resolved.
   *
   * @param identifier the {@link TutorialIdentifier identifier} for the
   *     tutorial that the desired step belongs to
   * @param stepIndex the index into the tutorial's steps that the desired step
   *     belongs to
   * @return the {@link TutorialController step} found, or {@code null} if the
   *     {@code identifier} and/or {@code stepIndex} cannot be resolved.
   */
  public final TutorialController getStep(TutorialIdentifier identifier, int stepIndex) {
    TutorialController step = null;
    TutorialBase tutorial = findCard(identifier);
    if (tutorial != null) {
      List<TutorialController> steps = tutorial.steps;
      // Negative or too-large indexes resolve to null rather than throwing.
      if (stepIndex >= 0) {
        if (stepIndex < steps.size()) {
          step = steps.get(stepIndex);
        }
      }
    }
    return step;
  }
}
