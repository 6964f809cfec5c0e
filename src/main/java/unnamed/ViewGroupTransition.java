package unnamed;

/**
 * All callbacks are empty, so subclasses override only what they need.
 */
public class ViewGroupTransition implements Transition2.TransitionListener {
    @Override
    public void onCancel() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart(Transition2 transition) {

    }
}
