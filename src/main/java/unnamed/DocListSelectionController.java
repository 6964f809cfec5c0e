package unnamed;

import javax.inject.Inject;

/**
 * The selection controller of the doc list screen, injected into it with the screen's other
 * selection helpers. (The viewers' {@code SelectionController}, made by each viewer for its own
 * content, is a different class.)
 */
public final class DocListSelectionController {

  @Inject
  public DocListSelectionController() {}
}
