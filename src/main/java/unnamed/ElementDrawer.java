package unnamed;

import java.util.concurrent.Callable;

/**
 * One memoized draw list of a tile element: calling it plays the list onto the element's canvas
 * with the reader's interpreter (the canvas replays memoized ids and shaders this way).
 */
final class ElementDrawer implements Callable<Void> {
  private final VectorElementReader reader;
  private final RecordArray commands;
  private final CanvasCommands canvas;

  ElementDrawer(VectorElementReader reader, RecordArray commands, CanvasCommands canvas) {
    this.reader = reader;
    this.commands = commands;
    this.canvas = canvas;
  }

  @Override
  public Void call() {
    reader.groupReader.interpret(commands, canvas);
    return null;
  }
}
