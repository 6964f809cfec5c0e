package unnamed;

final class TransitionListenerWrapper extends dh {
    private de transition;

    TransitionListenerWrapper(de transition2) {
        this.transition = transition2;
    }

    /**
     * When the transition ends, this runs the stored transition's b and then removes itself as a
     * listener.
     */
    @Override
    public final void a(de transition2) {
        this.transition.b();
        transition2.b(this);
    }
}
