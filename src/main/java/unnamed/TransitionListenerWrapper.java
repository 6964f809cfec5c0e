package unnamed;

final class TransitionListenerWrapper extends ViewGroupTransition {
    private SceneTransition transition;

    TransitionListenerWrapper(SceneTransition transition2) {
        this.transition = transition2;
    }

    /**
     * When the transition ends, this starts the stored transition and then removes itself as a
     * listener.
     */
    @Override
    public final void onTransitionEnd(SceneTransition transition2) {
        this.transition.start();
        transition2.removeListener(this);
    }
}
