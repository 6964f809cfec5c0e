package unnamed;

/**
 * All callbacks are empty, so subclasses override only what they need (the support library's
 * TransitionListenerAdapter).
 */
public class ViewGroupTransition implements Transition2.TransitionListener {
    @Override
    public void onTransitionCancel(Transition2 transition) {

    }

    @Override
    public void onTransitionPause(Transition2 transition) {

    }

    @Override
    public void onTransitionResume(Transition2 transition) {

    }

    @Override
    public void onTransitionStart(Transition2 transition) {

    }

    @Override
    public void onTransitionEnd(Transition2 transition) {

    }
}
