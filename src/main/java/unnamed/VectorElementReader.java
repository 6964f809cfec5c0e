/*
 * Walks each record of an element array read from JSON, collecting its memoized command arrays,
 * draw commands, size and images, then hands them to the canvas and the command interpreter.
 * Missing entries fall back to the constructor's defaults for memoized commands and to empty
 * arrays for the rest, while width and height stay 0. Each memoized array is wrapped in an
 * ElementDrawer tied to this reader and the same canvas. For every element, setViewport runs
 * before the draw commands are interpreted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class VectorElementReader {

  private RecordArray defaults;
  public final CommandInterpreter groupReader;

  public VectorElementReader(CommandInterpreter groupReader, RecordArray defaults) {
    this.groupReader = groupReader;
    this.defaults = defaults;
  }

  private static List<KeyDataPair> toKeyDataPairs(RecordArray images) {
    List<KeyDataPair> imageList = new ArrayList<KeyDataPair>();
    for (int i = 0; i < images.values.size(); i++) {
      RecordArray imagePair = images.getArray(i);
      // Each image entry is a two-element array holding the key first and the data second; both
      // are converted with toString.
      imageList.add(new KeyDataPair(imagePair.get(0).toString(), imagePair.get(1).toString()));
    }

    return imageList;
  }

  /**
   * May throw JsonReadException for malformed JSON.
   *
   * @param elements contains Json descriptions of canvases to generate.
   * @param canvas the canvas object used to rasterize commands.
   */
  public final void drawElements(RecordArray elements, CanvasCommands canvas)
      throws JsonReadException {
    for (int elementIdx = 0; elementIdx < elements.values.size(); elementIdx++) {
      AssigneeRecord element = elements.getRecord(elementIdx);
      RecordArray mem = null;
      RecordArray draw = null;
      int width = 0;
      int height = 0;
      RecordArray images = null;

      // Keys other than the five recognized ones are ignored.
      for (String key : element.values.keySet()) {
        if ("mem".equals(key)) {
          mem = element.getArray(key);
        } else if ("dr".equals(key)) {
          draw = element.getArray(key);
        } else if ("w".equals(key)) {
          Object widthObj = element.get(key);
          // Number values are truncated by intValue, so 12.7 gives 12; other values go through
          // getDouble and the int cast.
          width = (widthObj instanceof Number) ? ((Number) widthObj).intValue() : (int) element.getDouble(key);
        } else if ("h".equals(key)) {
          Object heightObj = element.get(key);
          height = (heightObj instanceof Number) ? ((Number) heightObj).intValue() : (int) element.getDouble(key);
        } else if ("i".equals(key)) {
          images = element.getArray(key);
        }
      }

      if (mem == null) {
        mem = (defaults != null) ? defaults : new RecordArray();
      }

      if (draw == null) {
        draw = new RecordArray();
      }

      if (images == null) {
        images = new RecordArray();
      }

      List<Callable<Void>> memoized = new ArrayList<Callable<Void>>();
      for (int i = 0; i < mem.values.size(); i++) {
        memoized.add(new ElementDrawer(this, mem.getArray(i), canvas));
      }
      // Position i in memoized matches entry i of mem. setViewport receives the list and the
      // images before the draw commands run, so those commands can refer to them by index.
      canvas.setViewport(width, height, memoized, toKeyDataPairs(images));
      groupReader.interpret(draw, canvas);
    }
  }
}
