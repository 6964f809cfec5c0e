/*
 * Holds the identifier that TeamDriveTutorial passes both to its superclass and to its not-viewed
 * condition.
 */
package unnamed;

import com.google.android.apps.docs.tutorial.impl.identifier.TutorialIdentifier;

public final class TutorialIds {
    public static final TutorialIdentifier identifier = new TutorialIdentifier(3,1);
}
