package unnamed;

/** Provides the listener for feature highlight events. */
public interface HighlightContentSource {
  FragmentEventListener getCallback();
}
