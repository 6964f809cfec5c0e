/*
 * Rebuilds a SearchCriterion from a parcel by reading the text, a long and two serialized sets in
 * that order. These are wrapped in a CachedSearchTerm.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.app.model.navigation.SearchCriterion;

public final class SearchCriterionCreator implements Parcelable.Creator<SearchCriterion> {
    @Override
    public final SearchCriterion createFromParcel(Parcel source) {
        String text = source.readString();
        long readLong = source.readLong();
        // The long is read before the sets even though it is passed after them. Arguments are
        // evaluated left to right, so the first serialized set is the second argument to
        // SearchTerm.of.
        return new SearchCriterion(new CachedSearchTerm(SearchTerm.of(text, (ImmutableSet)source.readSerializable(), (ImmutableSet)source.readSerializable()), readLong));
    }

    @Override
    public final SearchCriterion[] newArray(int size) {
        return new SearchCriterion[size];
    }

}
