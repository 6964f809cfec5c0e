package unnamed;

import com.google.android.apps.docs.tutorial.impl.identifier.TutorialIdentifier;

import java.io.Serializable;

/**
 * An immutable {@link Serializable} structure that represents a position in a tutorial.
 * It consists of the following members:
 *  - identifier: The {@link TutorialIdentifier} of the given tutorial.
 *  - step: The current step in the tutorial card represented by identifier
 *  - dismissed: Whether or not the current step in the tutorial card represented
 *               by identifier was dismissed by the user
 *
 *
 */
public final class TutorialPosition  implements Serializable {

  /** The {@link TutorialIdentifier identifier} for the tutorial at this position. */
  public final TutorialIdentifier identifier;

  /** The step in the described tutorial that the position describes. */
  public final int step;

  /**
   * True if the tutorial card is in the dismissed state.
   */
  public final boolean dismissed;

  /**
   * New positions start out not dismissed.
   */
  public TutorialPosition(TutorialIdentifier identifier, int step) {
    this(identifier, step, false);
  }

  TutorialPosition(TutorialIdentifier identifier, int step,
      boolean dismissed) {
    // Steps are zero-based, so 0 is the first step and negatives are rejected.
    if (step < 0) {
      throw new IllegalArgumentException();
    }
    // The identifier is required; card lookups call equals on it.
    if (identifier == null) {
      throw new NullPointerException();
    }

    this.identifier = identifier;
    this.step = step;
    this.dismissed = dismissed;
  }
}
