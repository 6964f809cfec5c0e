package unnamed;

/**
 * Posted on the activity's event bus when the doc list's carousel is shown or hidden.
 */
public final class CarouselVisibilityChangedEvent {
}
