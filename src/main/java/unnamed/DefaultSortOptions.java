/*
 * Animation factory whose animations fade in and scale in together; both parts get the same two
 * timing values.
 */
package unnamed;

final class DefaultSortOptions extends ViewAnimation.AnimationFactory {
    DefaultSortOptions() {
    }

    @Override
    public final ViewAnimation create(long j, long j2) {
        return new AnimationGroup(ImmutableSet.construct(2, new FadeInAnimation(j, j2), new ScaleInAnimation(j, j2)));
    }
}
