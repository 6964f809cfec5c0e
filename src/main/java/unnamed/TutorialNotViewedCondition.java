package unnamed;

import android.content.SharedPreferences;

import com.google.android.apps.docs.tutorial.impl.identifier.TutorialIdentifier;

/**
 * A {@link TutorialCondition TutorialCondition} that provides a public
 * {@link #isSatisfied} method that returns {@code true} when the tutorial
 * specified by the given {@link TutorialIdentifier identifier} has not been
 * seen by the user.
 *
 */
public final class TutorialNotViewedCondition implements TutorialCondition {

  private TutorialIdentifier identifier;

  public TutorialNotViewedCondition(TutorialIdentifier id) {
    this.identifier = id;
  }

  @Override
  public final boolean isSatisfied(HostActivity activity) {
    // Reads the same preferences file that TutorialJournal writes to.
    TutorialJournal journal = new TutorialJournal(activity);
    TutorialIdentifier identifier = this.identifier;
    SharedPreferences prefs = journal.prefs;
    String valueOf = String.valueOf((identifier.toString()));
    // The capacity 18 is ":impression_count" (17 characters) plus one; the condition is true while
    // the count is 0.
    return prefs.getInt(
        new StringBuilder(valueOf.length() + 18)
        .append(valueOf).append(":impression_count").toString(), 0) == 0;
  }
}
