package unnamed;

/**
 * All callbacks are empty, so subclasses override only what they need (the support library's
 * TransitionListenerAdapter).
 */
public class ViewGroupTransition implements SceneTransition.TransitionListener {
    @Override
    public void onTransitionCancel(SceneTransition transition) {

    }

    @Override
    public void onTransitionPause(SceneTransition transition) {

    }

    @Override
    public void onTransitionResume(SceneTransition transition) {

    }

    @Override
    public void onTransitionStart(SceneTransition transition) {

    }

    @Override
    public void onTransitionEnd(SceneTransition transition) {

    }
}
