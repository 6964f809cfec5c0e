package unnamed;

/**
 * Injection points for the views that show entries in the doc list activity. The activity's
 * component extends it; the views reach their injector through the component.
 */
public interface EntryViewComponent {
}
