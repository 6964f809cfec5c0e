/*
 * Describes a PDF that is read progressively from both ends: a readable header prefix and footer
 * suffix of a file of completeSize bytes, plus how far each end has been requested to grow.
 * requestRange extends whichever end lies nearer a wanted byte range, and setReadableSizes records
 * how much has actually arrived. It is Parcelable so it can be passed to the document service, and
 * readFromParcel refreshes the mutable sizes in place. Once header and footer together cover the
 * file, both size getters report completeSize.
 */
package com.google.android.apps.viewer.pdflib;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.data.Openable;

import unnamed.ContentResolverWrapper;
import unnamed.DoubleEndedFileCreator;
import unnamed.DoubleEndedFileOpenedData;

public class DoubleEndedFile
  implements Parcelable, Openable
{
  /**
   * fd and completeSize stay fixed for the object's life; readFromParcel rejects a parcel that
   * carries different values.
   */
  public final int fd;
  public final int completeSize;
  public int headerSize;
  public int footerSize;
  public int requestedHeaderSize;
  public int requestedFooterSize;
  public static final Parcelable.Creator<DoubleEndedFile> CREATOR = new DoubleEndedFileCreator();

  public DoubleEndedFile(int fd, int completeSize)
  {
    this(fd, completeSize, 0, 0, 0, 0);
  }

  private DoubleEndedFile(int fd, int completeSize, int headerSize, int footerSize, int requestedHeaderSize, int requestedFooterSize) {
    this.fd = fd;
    this.completeSize = completeSize;
    this.headerSize = headerSize;
    this.footerSize = footerSize;
    this.requestedHeaderSize = requestedHeaderSize;
    this.requestedFooterSize = requestedFooterSize;
  }

  /**
   * Reads in writeToParcel order: the first two ints must equal fd and completeSize, otherwise
   * IllegalArgumentException is thrown before any field changes; then the four sizes are
   * overwritten.
   */
  public void readFromParcel(Parcel in)
  {
    if (this.fd != in.readInt()) {
      throw new IllegalArgumentException("fd shouldn't change");
    }
    if (this.completeSize != in.readInt()) {
      throw new IllegalArgumentException("completeSize shouldn't change");
    }
    this.headerSize = in.readInt();
    this.footerSize = in.readInt();
    this.requestedHeaderSize = in.readInt();
    this.requestedFooterSize = in.readInt();
  }

  public int requestedFooterSize()
  {
    return this.requestedFooterSize;
  }
  public int requestedHeaderSize() {
    return this.requestedHeaderSize;
  }

  /**
   * When complete, both ends report the whole file: with completeSize 1000, header 600 and footer
   * 500 the file is complete, so headerSize() and footerSize() both return 1000.
   */
  public int headerSize() {
    return isComplete() ? this.completeSize : this.headerSize;
  }

  public int footerSize() {
    return isComplete() ? this.completeSize : this.footerSize;
  }

  public void setReadableSizes(int headerSize, int footerSize) {
    this.headerSize = headerSize;
    this.footerSize = footerSize;
  }

  public void setRequestedSizes(int requestedHeaderSize, int requestedFooterSize) {
    this.requestedHeaderSize = requestedHeaderSize;
    this.requestedFooterSize = requestedFooterSize;
  }

  public void requestRange(int offset, int bytes) {
    // Each request is first raised to at least what is already readable, so the requested sizes
    // never fall below the loaded sizes.
    this.requestedHeaderSize = Math.max(this.headerSize, this.requestedHeaderSize);
    this.requestedFooterSize = Math.max(this.footerSize, this.requestedFooterSize);

    // Left side: how far the range's end reaches past the requested header; right side: the gap
    // from offset to the start of the loaded footer. With completeSize 1000, header and footer
    // 100, offset 150 and 50 bytes gives 100 <= 750, so the header request becomes 200. Offset 800
    // gives 750 > 100, so the footer request becomes 1000 - 800 = 200.
    if (offset + bytes - this.requestedHeaderSize <= this.completeSize - this.footerSize - offset)
    {
      this.requestedHeaderSize = (offset + bytes);
    }
    else this.requestedFooterSize = (this.completeSize - offset);
  }

  public String toString()
  {
    String s;
    if (isComplete()) {
      s = String.format("DoubleEndedFile(completeSize=%d loaded=100%%)", new Object[] { Integer.valueOf(this.completeSize) });
    }
    else
    {
      // Percentages are truncated integers; completeSize 0 cannot reach this branch, because 0 + 0
      // >= 0 makes isComplete true.
      int header = 100 * this.headerSize / this.completeSize;
      int footer = 100 * this.footerSize / this.completeSize;
      s = String.format("DoubleEndedFile(completeSize=%d - header=%d%%, footer=%d%%)", new Object[] { Integer.valueOf(this.completeSize), Integer.valueOf(header), Integer.valueOf(footer) });
    }
    return s;
  }
  public String getContentType() {
    return "application/pdf";
  }
  public long length() {
    return this.completeSize;
  }

  public Openable.OpenedData openWith(ContentResolverWrapper openable)
  {
    return new DoubleEndedFileOpenedData(this);
  }

  /**
   * The two ends may overlap, so the sum can exceed completeSize and still counts as complete.
   */
  public boolean isComplete() {
    return this.headerSize + this.footerSize >= this.completeSize;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * The field order must match readFromParcel, which checks fd and completeSize before reading the
   * four sizes.
   */
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(this.fd);
    out.writeInt(this.completeSize);
    out.writeInt(this.headerSize);
    out.writeInt(this.footerSize);
    out.writeInt(this.requestedHeaderSize);
    out.writeInt(this.requestedFooterSize);
  }
}
