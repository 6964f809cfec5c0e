/*
 * Lets Android recreate DefaultColorOnErrorResultProvider objects by handing the whole Parcel to
 * that class's own constructor, and sizes arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.fetching.DefaultColorOnErrorResultProvider;

public final class DefaultColorOnErrorResultProviderCreator implements Parcelable.Creator<DefaultColorOnErrorResultProvider> {
    @Override
    public final DefaultColorOnErrorResultProvider createFromParcel(Parcel parcel) {
        return new DefaultColorOnErrorResultProvider(parcel);
    }

    @Override
    public final DefaultColorOnErrorResultProvider[] newArray(int i) {
        return new DefaultColorOnErrorResultProvider[i];
    }
}
