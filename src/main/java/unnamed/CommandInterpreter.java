package unnamed;

/**
 * Plays a gpaper draw list (the "dr" array of a sheet tile element, or one of its memoized "mem"
 * lists) onto a {@link CanvasCommands} canvas, one command after another, and stops early once
 * {@link #isStopped()} says so (a tile task that was cancelled, see {@link AsyncTaskCanceller}).
 *
 * <p>The first commit lost this class, and with it the table that maps a command's op code and
 * arguments to the canvas calls; nothing left in the tree (the tiles' JSON readers, the sheet
 * protos, the callers) shows that table. So no command is decoded here: a draw list that holds
 * commands fails with a {@link JsonReadException}, which {@link Tile} turns into its "Failed parsing
 * Gpaper data" error and the tile task logs; an empty list leaves the blank viewport.
 */
public class CommandInterpreter {

  /** Whether the drawing should stop before its next command; this plain one never stops. */
  public boolean isStopped() {
    return false;
  }

  /**
   * Plays the commands of {@code draw} onto {@code canvas}, in order, until they are done or the
   * interpreter is stopped.
   *
   * @throws JsonReadException when a command can't be read.
   */
  public void interpret(RecordArray draw, CanvasCommands canvas) {
    for (int i = 0; i < draw.length(); i++) {
      if (isStopped()) {
        return;
      }
      throw new JsonReadException("Unknown gpaper draw command at " + i + ": " + draw.opt(i));
    }
  }
}
