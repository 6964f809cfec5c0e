/*
 * Rebuilds a post entry id from a parcel as two optional strings and a flag, read in that fixed
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.discussion.model.PostEntryIdParcelable;

public final class PostEntryIdParcelableCreator implements Parcelable.Creator<PostEntryIdParcelable>
{
    @Override
    public final PostEntryIdParcelable createFromParcel(final Parcel parcel) {
        String string2;
        // Each string is preceded by an int marker: zero means null with no string following, and
        // any other value means a string follows.
        if (parcel.readInt() == 0) {
            string2 = null;
        }
        else {
            string2 = parcel.readString();
        }
        String string3 = null;
        if (parcel.readInt() != 0) {
            string3 = parcel.readString();
        }
        // Only exactly 1 gives true; 0 or 2 both give false.
        final boolean b = parcel.readInt() == 1;
        return new PostEntryIdParcelable(string2, string3, b);
    }
    
    @Override
    public final PostEntryIdParcelable[] newArray(final int n) {
        return new PostEntryIdParcelable[n];
    }
}
