// Stand-in for the device's animated-image decoder (android.graphics.Movie), which Robolectric lacks.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Robolectric leaves Movie's native decoder out, so every decode gives null. On a device a GIF
 * decodes into a movie of its frames, each shown for its delay, and {@code draw} paints the frame
 * of the time set. This does the same with the JVM's GIF reader. Registered in
 * robolectric.properties.
 */
@Implements(Movie.class)
public class HostMovie {
  private int width;
  private int height;
  private final List<int[]> frames = new ArrayList<>();
  /** The time at which each frame starts, in ms. */
  private final List<Integer> starts = new ArrayList<>();
  private int duration;
  private int time;

  @Implementation
  protected static Movie decodeStream(InputStream in) {
    try (ImageInputStream images = ImageIO.createImageInputStream(in)) {
      ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
      reader.setInput(images, false);
      BufferedImage first = reader.read(0);
      IIOMetadata stream = reader.getStreamMetadata();
      Node screen = child(stream.getAsTree(stream.getNativeMetadataFormatName()), "LogicalScreenDescriptor");
      int screenWidth = screen == null ? first.getWidth() : attribute(screen, "logicalScreenWidth");
      int screenHeight = screen == null ? first.getHeight() : attribute(screen, "logicalScreenHeight");
      Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
      HostMovie shadow = Shadow.extract(movie);
      shadow.width = screenWidth;
      shadow.height = screenHeight;
      BufferedImage canvas = new BufferedImage(screenWidth, screenHeight, BufferedImage.TYPE_INT_ARGB);
      int count = reader.getNumImages(true);
      for (int i = 0; i < count; i++) {
        BufferedImage frame = i == 0 ? first : reader.read(i);
        IIOMetadata metadata = reader.getImageMetadata(i);
        Node tree = metadata.getAsTree(metadata.getNativeMetadataFormatName());
        Node descriptor = child(tree, "ImageDescriptor");
        Node control = child(tree, "GraphicControlExtension");
        int left = descriptor == null ? 0 : attribute(descriptor, "imageLeftPosition");
        int top = descriptor == null ? 0 : attribute(descriptor, "imageTopPosition");
        Graphics2D graphics = canvas.createGraphics();
        graphics.drawImage(frame, left, top, null);
        graphics.dispose();
        shadow.frames.add(canvas.getRGB(0, 0, screenWidth, screenHeight, null, 0, screenWidth));
        shadow.starts.add(shadow.duration);
        shadow.duration += control == null ? 0 : attribute(control, "delayTime") * 10;
        // Of the GIF disposal methods only restore-to-background is applied here, clearing the
        // frame's rectangle to transparent; a frame marked restore-to-previous stays on the canvas
        // under the next frame, whereas the device's GIF movie decoder puts back the earlier
        // picture.
        if (control != null && "restoreToBackgroundColor".equals(
            control.getAttributes().getNamedItem("disposalMethod").getNodeValue())) {
          Graphics2D clear = canvas.createGraphics();
          clear.setComposite(java.awt.AlphaComposite.Clear);
          clear.fillRect(left, top, frame.getWidth(), frame.getHeight());
          clear.dispose();
        }
      }
      return movie;
    } catch (IOException | RuntimeException e) {
      return null;
    }
  }

  private static Node child(Node node, String name) {
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (name.equals(child.getNodeName())) {
        return child;
      }
    }
    return null;
  }

  private static int attribute(Node node, String name) {
    NamedNodeMap attributes = node.getAttributes();
    return Integer.parseInt(attributes.getNamedItem(name).getNodeValue());
  }

  @Implementation
  protected int width() {
    return width;
  }

  @Implementation
  protected int height() {
    return height;
  }

  @Implementation
  protected int duration() {
    return duration;
  }

  @Implementation
  protected boolean setTime(int relativeMilliseconds) {
    boolean changed = frameAt(relativeMilliseconds) != frameAt(time);
    time = relativeMilliseconds;
    return changed;
  }

  @Implementation
  protected void draw(Canvas canvas, float x, float y) {
    int[] pixels = frames.get(frameAt(time));
    Bitmap frame = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    canvas.drawBitmap(frame, x, y, null);
  }

  private int frameAt(int ms) {
    int frame = 0;
    for (int i = 0; i < starts.size(); i++) {
      if (starts.get(i) <= ms) {
        frame = i;
      }
    }
    return frame;
  }
}
