/*
 * Keeps, for each side of a four-sided outline, a list of candidate lines plus one working line
 * per side, and derives the corners by intersecting neighbouring working lines. Constructors fill
 * the four candidate lists, and reset then copies candidate 0 of each list into the working lines.
 * The select*Line methods snap one side to the nearest candidate within a distance threshold taken
 * from the reference size, and cornerUpdate rebuilds the two sides at a dragged corner.
 * writeToParcel and the private Parcel constructor share one field order that must stay in step.
 */
package com.google.bionics.scanner.rectifier;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.google.bionics.scanner.unveil.util.Logger;
import com.google.bionics.scanner.unveil.util.ResourceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Quadrangle;
import unnamed.QuadrilateralCreator;

/**
 * A quadrilateral where each side corresponds to one single line, chosen from a list of candidate
 * lines.
 */
public class Quadrilateral implements Parcelable, Serializable, Quadrangle {

  /**
   * Used only by applyScale.
   */
  private static Logger logger = new Logger();

  /**
   * Called by the select*Line methods only when a touch switches a side to a different candidate;
   * they accept null and then skip it.
   */
  public interface HapticFeedback {
    /**
     * Triggers a haptic feedback event.
     */
    public void provideFeedback();
  }
  
  static {
    // Runs once when the class is initialised, so the native library is loaded before either
    // native method can be called.
    ResourceUtils.loadNativeLibrary("rectifier");
  }

  /**
   * Holds four corners indexed by the *_VERTEX_INDEX constants; slots start null until getPoint is
   * called for them.
   */
  public static class VertexSet {
    public final PointF[] points = new PointF[4];

    /**
     * Creates the slot's PointF on first access so that Line.intersect has a point to write into;
     * getPoints returns the backing array, which keeps null for any slot never requested.
     */
    public PointF getPoint(int index) {
      if (points[index] == null) {
        points[index] = new PointF();
      }
      return points[index];
    }

    public PointF[] getPoints() {
      return points;
    }
  }

  /**
   * Vertex i is where line i starts and line i-1 ends, wrapping at 4, so vertex 0 joins left and
   * top and vertex 1 joins top and right.
   */
  public static final int UPPER_LEFT_VERTEX_INDEX = 0;
  public static final int UPPER_RIGHT_VERTEX_INDEX = 1;
  public static final int LOWER_RIGHT_VERTEX_INDEX = 2;
  public static final int LOWER_LEFT_VERTEX_INDEX = 3;
  public static final int TOP_LINE_INDEX = 0;
  public static final int RIGHT_LINE_INDEX = 1;
  public static final int BOTTOM_LINE_INDEX = 2;
  public static final int LEFT_LINE_INDEX = 3;
  public static final int NUM_VERTICES = 4;

  /**
   * Candidate lines per side; selectedIndexes holds positions in these lists, and reset reads
   * entry 0 of each, so every list needs at least one line.
   */
  private ArrayList<Line> topLines;
  private ArrayList<Line> rightLines;
  private ArrayList<Line> bottomLines;
  private ArrayList<Line> leftLines;
  /**
   * Working side lines, indexed by the *_LINE_INDEX constants, that getVertexSet intersects; they
   * are taken from the candidates through copy() or built by cornerUpdate.
   */
  private Line[] lines = new Line[4];
  private int refWidth;
  private int refHeight;
  /**
   * Percent of the smaller reference dimension; the default 1.0 means 1%.
   */
  private float lineDistThresholdPercentage = 1.0f;
  /**
   * Derived value, for example 640x480 at 1.0% gives 480 * 1.0 / 100 = 4.8.
   */
  private float lineDistThreshold;
  /**
   * Per side, the candidate index now in use, or -1 once a select call has moved that side's line
   * away from every candidate.
   */
  private int[] selectedIndexes = new int[4];

  /**
   * Starts each side list with one line built from the eight corner coordinates, so a later reset
   * has entry 0 to pick.
   */
  public Quadrilateral(float[] quad, int width, int height) {
    topLines = new ArrayList<Line>(1);
    rightLines = new ArrayList<Line>(1);
    bottomLines = new ArrayList<Line>(1);
    leftLines = new ArrayList<Line>(1);

    addQuadrilateral(quad);
    refWidth = width;
    refHeight = height;

    updateDistThreshold();
    reset();
  }

  /**
   * Each array must hold at least one line, or reset fails on get(0).
   */
  public Quadrilateral(Line[] topLines, Line[] rightLines, Line[] bottomLines, Line[] leftLines,
      int width, int height) {
    this.topLines = new ArrayList<Line>(Arrays.asList(topLines));
    this.rightLines = new ArrayList<Line>(Arrays.asList(rightLines));
    this.bottomLines = new ArrayList<Line>(Arrays.asList(bottomLines));
    this.leftLines = new ArrayList<Line>(Arrays.asList(leftLines));
    refWidth = width;
    refHeight = height;

    updateDistThreshold();
    reset();
  }

  /**
   * Returns the indexes of the two lines that meet at a given vertex index.
   * The first value in the pair is the index for the line from the previous to the current vertex,
   * while the second value is the one from the current to the next vertex.
   */
  public static Pair<Integer, Integer> getNeighborLineIndexes(int vertexIndex) {
    // For vertex 0 this gives (3, 0), the left and top lines; for vertex 2 it gives (1, 2), the
    // right and bottom lines.
    return new Pair<Integer, Integer>(vertexIndex == UPPER_LEFT_VERTEX_INDEX ? LEFT_LINE_INDEX
        : vertexIndex - 1, vertexIndex);
  }

  /**
   * Returns -1 when the list is empty or no line is strictly closer than lineDistThreshold; on
   * equal distances the earlier index wins.
   */
  private final int findNearestLineIndex(PointF pt, List<Line> lineList) {
    float minDist = Float.MAX_VALUE;
    int nearestIdx = -1;
    for (int i = 0; i < lineList.size(); i++) {
      float dist = lineList.get(i).distPoint(pt);
      if (dist < minDist && dist < lineDistThreshold) {
        nearestIdx = i;
        minDist = dist;
      }
    }
    return nearestIdx;
  }

  private final void updateDistThreshold() {
    // For example, 480x640 picks 480 and at 1% yields 4.8.
    int smallerRefSize = refWidth > refHeight ? refHeight : refWidth;
    lineDistThreshold = smallerRefSize * lineDistThresholdPercentage / 100.0f;
  }

  public native ImageEnhancement.Method rectifyJpeg(String inFilename, String outFilename,
      ImageEnhancement.Method method, int quality);

  public native ImageData rectifyDownsampledJpeg(String imageData, int order,
      ImageEnhancement.Method method);

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Order written here is the order the private Parcel constructor reads: sizes, percentage,
    // threshold, then each list as count plus lines, then the four working lines, then the
    // indexes.
    dest.writeInt(refWidth);
    dest.writeInt(refHeight);
    dest.writeFloat(lineDistThresholdPercentage);
    dest.writeFloat(lineDistThreshold);
    dest.writeInt(topLines.size());
    for (Line line : topLines) {
      writeLine(dest, line);
    }
    dest.writeInt(rightLines.size());
    for (Line line : rightLines) {
      writeLine(dest, line);
    }
    dest.writeInt(bottomLines.size());
    for (Line line : bottomLines) {
      writeLine(dest, line);
    }
    dest.writeInt(leftLines.size());
    for (Line line : leftLines) {
      writeLine(dest, line);
    }
    for (int i = 0; i < 4; i++) {
      writeLine(dest, lines[i]);
    }
    // Parcel.readIntArray on the read side requires the stored length to equal the target array's
    // length, which is 4.
    dest.writeIntArray(selectedIndexes);
  }

  /**
   * Four floats per line in a fixed order, inlier x and y then unitVector x and y; the reader
   * passes them to Line's four-float constructor in the same order.
   */
  private static void writeLine(Parcel dest, Line line) {
    dest.writeFloat(line.inlier.x);
    dest.writeFloat(line.inlier.y);
    dest.writeFloat(line.unitVector.x);
    dest.writeFloat(line.unitVector.y);
  }

  /**
   * Reads a count and that many lines for each side list, then the four selected lines, then the
   * selection indexes.
   */
  private Quadrilateral(Parcel source) {
    refWidth = source.readInt();
    refHeight = source.readInt();
    lineDistThresholdPercentage = source.readFloat();
    // The threshold is taken as stored rather than recomputed from the sizes.
    lineDistThreshold = source.readFloat();
    int topCount = source.readInt();
    topLines = new ArrayList<Line>(topCount);
    for (int i = 0; i < topCount; i++) {
      topLines.add(new Line(source.readFloat(), source.readFloat(), source.readFloat(),
          source.readFloat()));
    }
    int rightCount = source.readInt();
    rightLines = new ArrayList<Line>(rightCount);
    for (int i = 0; i < rightCount; i++) {
      rightLines.add(new Line(source.readFloat(), source.readFloat(), source.readFloat(),
          source.readFloat()));
    }
    int bottomCount = source.readInt();
    bottomLines = new ArrayList<Line>(bottomCount);
    for (int i = 0; i < bottomCount; i++) {
      bottomLines.add(new Line(source.readFloat(), source.readFloat(), source.readFloat(),
          source.readFloat()));
    }
    int leftCount = source.readInt();
    leftLines = new ArrayList<Line>(leftCount);
    for (int i = 0; i < leftCount; i++) {
      leftLines.add(new Line(source.readFloat(), source.readFloat(), source.readFloat(),
          source.readFloat()));
    }
    for (int i = 0; i < 4; i++) {
      // Working lines are rebuilt as new objects, not as references into the candidate lists.
      lines[i] = new Line(source.readFloat(), source.readFloat(), source.readFloat(),
          source.readFloat());
    }
    source.readIntArray(selectedIndexes);
  }

  /**
   * Creates a quadrilateral from a parcel written by {@link #writeToParcel(Parcel, int)}.
   */
  public Quadrilateral(Parcel source, QuadrilateralCreator creator) {
    // Delegates to the private constructor; the creator argument is not read.
    this(source);
  }

  /**
   * Android looks up this static field by name to unparcel instances.
   */
  public static final Parcelable.Creator<Quadrilateral> CREATOR = new QuadrilateralCreator();

  /**
   * Adds a quadrilateral candidate to the list of possible quadrilaterals
   */
  public void addQuadrilateral(float[] quad) {
    // quad holds corners 0 to 3 as x,y pairs; each side starts at one corner with the vector to
    // the next. For {0,0, 10,0, 10,5, 0,5}, top is at (0,0) with (10,0) and left is at (0,5) with
    // (0,-5). Only the lists grow; the working lines stay as they are.
    topLines.add(new Line(quad[0], quad[1], quad[2] - quad[0], quad[3] - quad[1], true));
    rightLines.add(new Line(quad[2], quad[3], quad[4] - quad[2], quad[5] - quad[3], true));
    bottomLines.add(new Line(quad[4], quad[5], quad[6] - quad[4], quad[7] - quad[5], true));
    leftLines.add(new Line(quad[6], quad[7], quad[0] - quad[6], quad[1] - quad[7], true));
  }

  /**
   * Applies a resolution scale factor to the quadrilateral data.
   */
  public void applyScale(float scale) {
    logger.i("Applying scal factor %f to quad...", scale);
    for (Line line : topLines) {
      line.applyScale(scale);
    }
    for (Line line : rightLines) {
      line.applyScale(scale);
    }
    for (Line line : bottomLines) {
      line.applyScale(scale);
    }
    for (Line line : leftLines) {
      line.applyScale(scale);
    }
    // The working lines are scaled too, so they stay in the same coordinates as the candidates.
    for (Line line : lines) {
      line.applyScale(scale);
    }
    // Compound assignment truncates to int, so 641 * 0.5 stores 320; the threshold is then
    // recomputed from the new sizes.
    refWidth *= scale;
    refHeight *= scale;
    updateDistThreshold();
  }

  /**
   * Updates the selected lines after a vertex is moved to a new position.
   */
  public void cornerUpdate(float[] newVertex, int changedVertexIndex) {
    // Modifies only the lines that contain that vertex (e.g., for first corner, the first and
    // second one).
    PointF[] vertices = getVertices();
    // first is the line ending at the moved vertex and second the line starting there. The vertex
    // before it shares first's index, so vertices[first] is that previous corner. getVertices
    // needs the current lines to meet, otherwise it throws.
    Pair<Integer, Integer> lineIndices = getNeighborLineIndexes(changedVertexIndex);
    // Line and vertex constants share values, so this wraps vertex 3 to vertex 0. For vertex 0 the
    // new lines run toward vertex 3 and vertex 1.
    int nextVertexIndex =
        changedVertexIndex == LEFT_LINE_INDEX ? TOP_LINE_INDEX : changedVertexIndex + 1;
    Line l1 =
        new Line(newVertex[0], newVertex[1], vertices[lineIndices.first].x - newVertex[0],
            vertices[lineIndices.first].y - newVertex[1], true);
    Line l2 =
        new Line(newVertex[0], newVertex[1], vertices[nextVertexIndex].x - newVertex[0],
            vertices[nextVertexIndex].y - newVertex[1], true);
    // selectedIndexes are left unchanged here, so a later select near the same candidate keeps
    // these edited lines rather than restoring the candidate.
    Line oldL1 = lines[lineIndices.first];
    Line oldL2 = lines[lineIndices.second];
    lines[lineIndices.first] = l1;
    lines[lineIndices.second] = l2;
    // A corner moved in line with a side that does not end at it leaves two neighbouring lines
    // parallel, with no corner between them; that move is not taken.
    if (getVertexSet() == null) {
      lines[lineIndices.first] = oldL1;
      lines[lineIndices.second] = oldL2;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Compares every field, derived threshold and candidate lists included, so two quads with
    // equal corners but different candidates are unequal.
    if (this == obj) {
      return true;
    } else if (!(obj instanceof Quadrilateral)) {
      return false;
    }
    Quadrilateral q2 = (Quadrilateral) obj;
    return refWidth == q2.refWidth && refHeight == q2.refHeight
        && lineDistThreshold == q2.lineDistThreshold
        && lineDistThresholdPercentage == q2.lineDistThresholdPercentage
        && Arrays.equals(selectedIndexes, q2.selectedIndexes)
        && Arrays.equals(lines, q2.lines)
        && topLines.equals(q2.topLines)
        && rightLines.equals(q2.rightLines)
        && bottomLines.equals(q2.bottomLines)
        && leftLines.equals(q2.leftLines);
  }

  /**
   * format is used for both coordinates, so "%.0f" with corners (0,0), (10,0), (10,5), (0,5)
   * yields "[(0 0)(10 0)(10 5)(0 5)]"; String.format follows the default locale.
   */
  public String getDefaultQuadString(String format) {
    VertexSet points = getVertexSet();
    if (points == null) {
      return "no quadrilateral";
    }

    StringBuffer sb = new StringBuffer("[");
    for (PointF point : points.getPoints()) {
      String pointText = "(" + format + " " + format + ")";
      sb.append(String.format(pointText, point.x, point.y));
    }
    sb.append(']');
    return sb.toString();
  }

  /**
   * Returns a string describing how many quad candidates we have for each quad side.
   */
  public String getNumCandidatesString() {
    return String.format("Top[%d] Right[%d] Bottom[%d] Left[%d]", topLines.size(),
        rightLines.size(), bottomLines.size(), leftLines.size());
  }

  public int getRefHeight() {
    return refHeight;
  }

  public int getRefWidth() {
    return refWidth;
  }

  /**
   * Calculates intersections between all 4 pairs of lines that involve each point in the current
   * quadrilateral (i.e. segments (0,1), (1,2), (2,3), and (3,0)).
   */
  public VertexSet getVertexSet() {
    // Each vertex i is the intersection of lines i-1 and i. The || chain stops at the first
    // intersect that returns false, so later slots may stay null, but null is returned then
    // anyway. A new VertexSet is made on each call.
    final Line top = lines[TOP_LINE_INDEX];
    final Line right = lines[RIGHT_LINE_INDEX];
    final Line bottom = lines[BOTTOM_LINE_INDEX];
    final Line left = lines[LEFT_LINE_INDEX];

    VertexSet vertices = new VertexSet();

    if (!left.intersect(top, vertices.getPoint(UPPER_LEFT_VERTEX_INDEX))
        || !top.intersect(right, vertices.getPoint(UPPER_RIGHT_VERTEX_INDEX))
        || !right.intersect(bottom, vertices.getPoint(LOWER_RIGHT_VERTEX_INDEX))
        || !bottom.intersect(left, vertices.getPoint(LOWER_LEFT_VERTEX_INDEX))) {
      return null;
    }

    return vertices;
  }

  @Override
  public PointF[] getVertices() {
    // Throws NullPointerException when getVertexSet returns null because two neighbouring lines do
    // not meet.
    return getVertexSet().points;
  }

  @Override
  public int hashCode() {
    // Mixes the same fields that equals compares, so equal quads get equal hashes.
    final int prime = 31;
    int result = 17;
    result = prime * result + refWidth;
    result = prime * result + refHeight;
    result = prime * result + Float.floatToIntBits(lineDistThreshold);
    result = prime * result + Float.floatToIntBits(lineDistThresholdPercentage);
    result = prime * result + Arrays.hashCode(lines);
    result = prime * result + Arrays.hashCode(selectedIndexes);
    result = prime * result + topLines.hashCode();
    result = prime * result + rightLines.hashCode();
    result = prime * result + bottomLines.hashCode();
    result = prime * result + leftLines.hashCode();
    return result;
  }

  /**
   * Resets the internal representation of the quadrilateral to the default one.
   */
  public void reset() {
    // Recomputes the threshold, selects candidate 0 for every side and copies it into the working
    // lines, discarding select and corner edits.
    updateDistThreshold();

    Arrays.fill(selectedIndexes, 0, selectedIndexes.length, 0);

    lines[TOP_LINE_INDEX] = topLines.get(selectedIndexes[TOP_LINE_INDEX]).copy();
    lines[RIGHT_LINE_INDEX] = rightLines.get(selectedIndexes[RIGHT_LINE_INDEX]).copy();
    lines[BOTTOM_LINE_INDEX] = bottomLines.get(selectedIndexes[BOTTOM_LINE_INDEX]).copy();
    lines[LEFT_LINE_INDEX] = leftLines.get(selectedIndexes[LEFT_LINE_INDEX]).copy();
  }
  
  /**
   * A candidate within the threshold replaces the working line only if its index differs from the
   * current one, with haptic feedback. With no candidate in range, the index becomes -1 and the
   * line keeps its direction but is moved through pt. The working line itself is returned, so
   * changes to it change the quad.
   */
  public Line selectBottomLine(PointF pt, HapticFeedback hapticAdapter) {
    int index = findNearestLineIndex(pt, bottomLines);
    if (index >= 0) {
      if (index != selectedIndexes[BOTTOM_LINE_INDEX]) {
        if (hapticAdapter != null) {
          hapticAdapter.provideFeedback();
        }
        selectedIndexes[BOTTOM_LINE_INDEX] = index;
        lines[BOTTOM_LINE_INDEX] = bottomLines.get(index).copy();
      }
    } else {
      selectedIndexes[BOTTOM_LINE_INDEX] = -1;
      lines[BOTTOM_LINE_INDEX].inlier.set(pt);
    }
    return lines[BOTTOM_LINE_INDEX];
  }

  /**
   * Same steps as selectBottomLine, for the left side.
   */
  public Line selectLeftLine(PointF pt, HapticFeedback hapticAdapter) {
    int index = findNearestLineIndex(pt, leftLines);
    if (index >= 0) {
      if (index != selectedIndexes[LEFT_LINE_INDEX]) {
        if (hapticAdapter != null) {
          hapticAdapter.provideFeedback();
        }
        selectedIndexes[LEFT_LINE_INDEX] = index;
        lines[LEFT_LINE_INDEX] = leftLines.get(index).copy();
      }
    } else {
      selectedIndexes[LEFT_LINE_INDEX] = -1;
      lines[LEFT_LINE_INDEX].inlier.set(pt);
    }
    return lines[LEFT_LINE_INDEX];
  }

  /**
   * Same steps as selectBottomLine, for the right side.
   */
  public Line selectRightLine(PointF pt, HapticFeedback hapticAdapter) {
    int index = findNearestLineIndex(pt, rightLines);
    if (index >= 0) {
      if (index != selectedIndexes[RIGHT_LINE_INDEX]) {
        if (hapticAdapter != null) {
          hapticAdapter.provideFeedback();
        }
        selectedIndexes[RIGHT_LINE_INDEX] = index;
        lines[RIGHT_LINE_INDEX] = rightLines.get(index).copy();
      }
    } else {
      selectedIndexes[RIGHT_LINE_INDEX] = -1;
      lines[RIGHT_LINE_INDEX].inlier.set(pt);
    }
    return lines[RIGHT_LINE_INDEX];
  }

  /**
   * Same steps as selectBottomLine, for the top side.
   */
  public Line selectTopLine(PointF pt, HapticFeedback hapticAdapter) {
    int index = findNearestLineIndex(pt, topLines);
    if (index >= 0) {
      if (index != selectedIndexes[TOP_LINE_INDEX]) {
        if (hapticAdapter != null) {
          hapticAdapter.provideFeedback();
        }
        selectedIndexes[TOP_LINE_INDEX] = index;
        lines[TOP_LINE_INDEX] = topLines.get(index).copy();
      }
    } else {
      selectedIndexes[TOP_LINE_INDEX] = -1;
      lines[TOP_LINE_INDEX].inlier.set(pt);
    }
    return lines[TOP_LINE_INDEX];
  }

  /**
   * For example, 2.5 on a 640x480 reference gives a threshold of 12.0.
   */
  public void setLineDistThresholdPercentage(float percentage) {
    lineDistThresholdPercentage = percentage;
    updateDistThreshold();
  }

  /**
   * Copies every candidate and working line through copy() and recomputes the threshold from the
   * copied percentage and sizes.
   */
  public Quadrilateral(Quadrilateral other) {
    topLines = new ArrayList<Line>(other.topLines.size());
    for (Line line : other.topLines) {
      topLines.add(line.copy());
    }
    rightLines = new ArrayList<Line>(other.rightLines.size());
    for (Line line : other.rightLines) {
      rightLines.add(line.copy());
    }
    bottomLines = new ArrayList<Line>(other.bottomLines.size());
    for (Line line : other.bottomLines) {
      bottomLines.add(line.copy());
    }
    leftLines = new ArrayList<Line>(other.leftLines.size());
    for (Line line : other.leftLines) {
      leftLines.add(line.copy());
    }
    lineDistThresholdPercentage = other.lineDistThresholdPercentage;
    refWidth = other.refWidth;
    refHeight = other.refHeight;
    updateDistThreshold();
    for (int i = 0; i < lines.length; i++) {
      lines[i] = other.lines[i].copy();
      selectedIndexes[i] = other.selectedIndexes[i];
    }
  }

}
