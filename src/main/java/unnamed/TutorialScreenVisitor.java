package unnamed;

import com.google.android.apps.docs.tutorial.impl.TutorialFragment;
import com.google.android.apps.docs.tutorial.impl.TutorialLaunchFragment;

/**
 * Visitor for each section of the tutorial flow.
 */
public  interface TutorialScreenVisitor {

  /**
   * Visits a tutorial step screen.
   */
  public void visitTutorial(final TutorialFragment fragment);

  /**
   * Visits the tutorial launch screen.
   */
  public void visitLaunch(
      final TutorialLaunchFragment fragment);

}
