/*
 * Rebuilds a DocumentOpenSource from a Parcel by reading its fields one by one into a fresh
 * builder; the read order must match the order in which they were written, since a Parcel carries
 * no field names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.documentopen.DocumentOpenSource;

import java.util.ArrayList;
import java.util.List;

/**
 * An Android compatible Parcelable creator for {@link DocumentOpenSource}.
 */
public final class DocumentOpenSourceCreator implements Parcelable.Creator<DocumentOpenSource> {

  @Override
  public DocumentOpenSource createFromParcel(Parcel source) {
    String usp = source.readString();
    // readValue is used for the two Integer fields so that a written null comes back as null
    // rather than as zero.
    Integer startReason = (Integer) source.readValue(Integer.class.getClassLoader());
    // The flag travels as a string; parseBoolean gives false for null or for any text other than
    // "true" in any letter case.
    boolean isNewDocument = Boolean.parseBoolean(source.readString());
    Integer clickedActionItemType = (Integer) source.readValue(Integer.class.getClassLoader());
    List<Integer> queriedActionItemTypesList = new ArrayList<>();
    source.readList(queriedActionItemTypesList, Integer.class.getClassLoader());
    int mentionActionItemCount = source.readInt();
    int suggestionActionItemCount = source.readInt();
    int assignmentActionItemCount = source.readInt();
    DocumentOpenSource.Builder builder = DocumentOpenSource.builder();
    builder.usp = usp;
    builder.startReason = startReason;
    builder.isNewDocument = isNewDocument;
    builder.clickedActionItemType = clickedActionItemType;
    ImmutableSet queriedActionItemTypes = ImmutableSet.copyOf(queriedActionItemTypesList);
    if (queriedActionItemTypes == null) {
      throw new NullPointerException("Null queriedActionItemTypes");
    }
    builder.queriedActionItemTypes = ImmutableSet.copyOf(queriedActionItemTypes);
    builder.mentionActionItemCount = mentionActionItemCount;
    builder.suggestionActionItemCount = suggestionActionItemCount;
    builder.assignmentActionItemCount = assignmentActionItemCount;
    return builder.build();
  }

  @Override
  public DocumentOpenSource[] newArray(int size) {
    // Required by Parcelable.Creator; the new array holds only nulls.
    return new DocumentOpenSource[size];
  }
}
