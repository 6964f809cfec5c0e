/*
 * Recreates a ResourceSpec from a Parcel by reading an account name and then a resource id, in the
 * order they were written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.ResourceSpec;

public final class ResourceSpecCreator implements Parcelable.Creator<ResourceSpec> {
    @Override
    public final ResourceSpec createFromParcel(Parcel parcel) {
        String accountName = parcel.readString();
        String resourceId = parcel.readString();
        // A null account name gives a null AccountId instead of wrapping null.
        return new ResourceSpec(
                accountName == null ? (AccountId) null : new AccountId(accountName), resourceId);
    }

    @Override
    public final ResourceSpec[] newArray(int i) {
        return new ResourceSpec[i];
    }
}
