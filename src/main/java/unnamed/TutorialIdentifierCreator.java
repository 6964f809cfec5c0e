/*
 * Parcelable creator that rebuilds a TutorialIdentifier through its Parcel constructor and
 * allocates typed arrays for the platform's array unmarshalling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.tutorial.impl.identifier.TutorialIdentifier;

/**
 * A {@link TutorialIdentifier} creator.
 *
 */
public final class TutorialIdentifierCreator implements Parcelable.Creator<TutorialIdentifier> {

    /*
     * (non-Javadoc)
     *
     * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
     */
    @Override
    public final TutorialIdentifier createFromParcel(Parcel source) {
      return new TutorialIdentifier(source);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.os.Parcelable.Creator#newArray(int)
     */
    @Override
    public final TutorialIdentifier[] newArray(int size) {
      // The slots start as null and are left for the caller to fill.
      return new TutorialIdentifier[size];
    }
  }
