/*
 * Decides what tutorial UI to show when the user reaches an entry point, and does nothing while
 * the tutorials feature is off. With no saved position on the host, it offers every tutorial whose
 * first step is named after the entry point. With a dismissed position whose following step
 * matches, it saves the advanced position and shows that step; a position that isn't dismissed
 * changes nothing.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.tutorial.impl.TutorialFragment;
import com.google.android.apps.docs.tutorial.impl.TutorialLaunchFragment;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TutorialLauncherImpl implements TutorialLauncher {
  /**
   * Resolved once for the class and checked at the start of every launch.
   */
  private static SimpleFeature tutorialsTag =
    FeatureConditions.flagOrExperimental("tutorials");

  private Lazy<FeatureChecker> flags;
  private Lazy<TutorialCardSet> tutorialState;

  @Inject
  public TutorialLauncherImpl(Lazy<FeatureChecker> flags,
      Lazy<TutorialCardSet> tutorialState) {
    this.flags = flags;
    this.tutorialState = tutorialState;
  }

  @Override
  public final void launch(HostActivity host,
      String entryPoint) {

    // The feature check runs first, so the card set isn't created when tutorials are off.
    if (!flags.get().isEnabled(tutorialsTag)) {
      return;
    }

    TutorialCardSet cardSet = tutorialState.get();
    TutorialPosition pos = TutorialIntentState.getTutorialState(host);
    if (pos == null) {
      // Find tutorials matching action.
      ImmutableList.Builder builder = new ImmutableList.Builder<>();
      for (TutorialBase t2 : cardSet.cards) {
        // Only the first step's name is compared; a tutorial whose later step is named entryPoint
        // is not offered here.
        if (t2.steps.get(0).name.equals(entryPoint)) {
          builder.add(t2.identifier);
        }
      }
      builder.forceCopy = true;
      Object[] cards = builder.contents;
      int size = builder.size;
      List list = size == 0
      ? RegularImmutableList.EMPTY
      : new RegularImmutableList<>(cards, size);

      // Show the launch fragment for the matching tutorials.
      if (!list.isEmpty()) {
        FragmentManager2 fragmentManager;
        // Fragments are changed only while the host isn't finishing and its fragment state isn't
        // saved; otherwise nothing is shown, but the log arguments are still built.
        if (!host.isFinishing()
            && (fragmentManager = host.fragments.host.fragmentManager) != null
            && !fragmentManager.isStateSaved()) {
          FragmentTransactionBase fragmentTransaction =
            ((FragmentManager2) host.fragments.host.fragmentManager).beginTransaction();
          // Any existing launch fragment is removed in the same transaction, so the new one
          // replaces it.
          TutorialLaunchFragment firstFragment = TutorialLaunchFragment.find(host);
          if (firstFragment != null) {
            fragmentTransaction.remove(firstFragment);
          }

          Fragment fragment = TutorialLaunchFragment.newInstance(list);
          fragmentTransaction.add(fragment,
              "com.google.android.apps.docs.tutorial.TutorialLaunchFragment").getIndex();
        } 
      }

      Object[] logArgs = {list.size(), entryPoint};
      return;
    }

    // User is currently in a tutorial.
    if (pos.dismissed) {
      // Look up the step that follows the current position.
      TutorialPosition next = cardSet.advance(pos);
      // This advance call only looks ahead. A null position, a missing step or a step named
      // differently from entryPoint ends the launch with nothing changed.
      final TutorialController nextStep =
        next == null ? null : cardSet.getStep(next.identifier, next.step);
      if (nextStep == null) {
        Object[] logArgs = {pos.identifier};
        return;
      } else if (!nextStep.name.equals(entryPoint)) {
        Object[] logArgs = {entryPoint, pos.step};
        return;
      }

      // Advance and show the next step.
      TutorialPosition nextPosition = cardSet.advance(pos);
      // The position from the second advance call is saved on the host first, because the new
      // fragment is built from getTutorialState(host), not from nextPosition directly.
      if (nextPosition != null) {
        TutorialIntentState.setTutorialState(host, nextPosition);
        FragmentManager2 fragmentManager;
        if (!host.isFinishing()
            && (fragmentManager = host.fragments.host.fragmentManager) != null
            && !fragmentManager.isStateSaved()) {
          FragmentTransactionBase fragmentTransaction =
            ((FragmentManager2) host.fragments.host.fragmentManager).beginTransaction();
          TutorialFragment firstFragment = TutorialFragment.find(host);
          // An existing tutorial fragment that is already being detached is left alone; any other
          // one is removed so the new step replaces it.
          if (firstFragment != null
              && !firstFragment.isBeingDetached) {
            fragmentTransaction.remove(firstFragment);
          }

          Fragment fragment = TutorialFragment.newInstance(
              TutorialIntentState.getTutorialState(host));
          fragmentTransaction.add(fragment,
              "com.google.android.apps.docs.tutorial.TutorialFragment").getIndex();
        }

        Object[] logArgs = {pos.step, nextPosition.step, entryPoint};
      }
      return;
    }
  }
}
