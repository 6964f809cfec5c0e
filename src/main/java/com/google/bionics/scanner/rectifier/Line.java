/*
 * Straight 2D line given by a point on it (inlier) and a direction vector, with point-distance and
 * intersection math. Both points are transient, so writeObject and readObject store their four
 * floats by hand, in the order inlier x, y then direction x, y. equals and hashCode both use those
 * same four floats.
 */
package com.google.bionics.scanner.rectifier;

import android.graphics.PointF;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Locale;

public class Line implements Serializable {
  public transient PointF inlier;
  public transient PointF unitVector;

  public Line(float inlierX, float inlierY, float unitVectorX, float unitVectorY) {
    // Defaults to no normalizing, so the direction is stored exactly as given.
    this(inlierX, inlierY, unitVectorX, unitVectorY, false);
  }

  public Line(float inlierX, float inlierY, float unitVectorX, float unitVectorY,
      boolean normalize) {
    inlier = new PointF(inlierX, inlierY);
    unitVector = new PointF(unitVectorX, unitVectorY);
    if (normalize) {
      // Example: (3, 4) has length 5 and becomes (0.6, 0.8); a zero vector gives length 0 and NaN
      // components.
      float len = unitVector.length();
      unitVector.set(unitVector.x / len, unitVector.y / len);
    }
  }

  public Line(Line line) {
    inlier = new PointF(line.inlier.x, line.inlier.y);
    unitVector = new PointF(line.unitVector.x, line.unitVector.y);
  }

  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    s.defaultReadObject();

    // Reads must follow the same order that writeObject uses.
    inlier = new PointF(s.readFloat(), s.readFloat());
    unitVector = new PointF(s.readFloat(), s.readFloat());
  }

  private void writeObject(ObjectOutputStream s) throws IOException {
    s.defaultWriteObject();

    s.writeFloat(inlier.x);
    s.writeFloat(inlier.y);

    s.writeFloat(unitVector.x);
    s.writeFloat(unitVector.y);
  }

  /**
   * Only the inlier is scaled; the direction stays the same under uniform scaling.
   */
  public void applyScale(float f) {
    inlier.x = inlier.x * f;
    inlier.y = inlier.y * f;
  }

  public Line copy() {
    return new Line(this);
  }

  public float distPoint(PointF p) {
    PointF inlierForPoint = new PointF(inlier.x - p.x, inlier.y - p.y);
    // This is the absolute cross product of (inlier - p) and the direction, which equals the
    // distance only for a unit-length direction. Example: a line through (0, 0) with direction (1,
    // 0) and p = (2, 3) gives |-2*0 + -3*-1| = 3.
    return Math.abs(inlierForPoint.x * unitVector.y + inlierForPoint.y * -unitVector.x);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Line)) {
      return false;
    }
    final Line other = (Line) obj;
    // Floats are compared exactly, with no tolerance.
    return other.inlier.equals(inlier.x, inlier.y) && other.unitVector.equals(
        unitVector.x, unitVector.y);
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Float.floatToIntBits(inlier.x);
    result = 31 * result + Float.floatToIntBits(inlier.y);
    result = 31 * result + Float.floatToIntBits(unitVector.x);
    result = 31 * result + Float.floatToIntBits(unitVector.y);
    return result;
  }

  public boolean intersect(Line otherLine, PointF point) {
    // The divisor is the cross product of the two directions; zero means the lines are parallel.
    float divisor = otherLine.unitVector.y * unitVector.x - otherLine.unitVector.x * unitVector.y;
    float dividend = otherLine.unitVector.x * (inlier.y - otherLine.inlier.y) - otherLine.unitVector.y
        * (inlier.x - otherLine.inlier.x);
    if (divisor == 0.f) {
      return false;
    }

    // Passing null lets a caller only test whether the lines meet.
    if (point != null) {
      // t is the position along this line. Example: this line through (0, 0) with direction (1, 0)
      // and the other through (2, 5) with direction (0, 1) give divisor 1, dividend 2, t = 2 and
      // the point (2, 0).
      float t = dividend / divisor;
      point.set(inlier.x + t * unitVector.x, inlier.y + t * unitVector.y);
    }

    return true;
  }

  @Override
  public String toString() {
    // Locale.US keeps the decimal point a period in every locale.
    return String.format(Locale.US, "[inlier(%f, %f), unitVector(%f, %f)]", inlier.x, inlier.y,
        unitVector.x, unitVector.y);
  }
}
