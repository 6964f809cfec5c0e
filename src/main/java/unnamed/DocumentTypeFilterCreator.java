/*
 * Parcelable creator that rebuilds a DocumentTypeFilter from a parcel. It reads, in order, a list
 * of MIME type strings, a list of prefixes and a list of kinds, then copies each into an immutable
 * set.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.entry.Kind;

import java.util.ArrayList;

public final class DocumentTypeFilterCreator implements Parcelable.Creator<DocumentTypeFilter> {

  @Override
  public DocumentTypeFilter createFromParcel(Parcel source) {
    ArrayList<String> mimeTypeStrings = new ArrayList();
    ArrayList<String> mimeTypePrefixes = new ArrayList();
    // These reads must follow the order in which the lists were written, or strings and prefixes
    // would be swapped.
    source.readStringList(mimeTypeStrings);
    source.readStringList(mimeTypePrefixes);
    // Kind's class loader is passed so that the kind values in the list can be unmarshalled.
    ArrayList<Kind> kinds = source.readArrayList(Kind.class.getClassLoader());
    // Copying into sets drops duplicate entries.
    ImmutableSet<Kind> kindsSet = ImmutableSet.copyOf(kinds);
    return new DocumentTypeFilter(ImmutableSet.copyOf(mimeTypeStrings), ImmutableSet.copyOf(mimeTypePrefixes), kindsSet);
  }

  @Override
  public DocumentTypeFilter[] newArray(int size) {
    return new DocumentTypeFilter[size];
  }
}
