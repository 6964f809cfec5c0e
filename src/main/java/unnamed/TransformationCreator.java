/*
 * Rebuilds an ImageTransformation from a parcel: an int code chosen against each
 * TransformationType's value, then a second int passed to the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.docs.images.ImageTransformation;

public final class TransformationCreator implements Parcelable.Creator<ImageTransformation> {
    @Override
    public final ImageTransformation createFromParcel(Parcel parcel) {
        ImageTransformation.TransformationType transformationType = null;
        int readInt = parcel.readInt();
        ImageTransformation.TransformationType[] values = ImageTransformation.TransformationType.values();
        int length = values.length;
        int i2 = 0;
        // Linear search over values(): the first type whose value equals the code wins, and no
        // match leaves transformationType null.
        while (true) {
            if (i2 >= length) {
                transformationType = null;
                break;
        } else {
                transformationType = values[i2];
                if (transformationType.value == readInt) {
                    break;
                }
                i2++;
            }
        }
        String valueOf = String.valueOf("Could not read transformation type from parcel");
        // An unknown code throws NullPointerException with this message, and the second int is
        // never read.
        if (transformationType == null) {
            throw new NullPointerException(String.valueOf(valueOf));
        }
        return new ImageTransformation(transformationType, parcel.readInt());
    }

    /**
     * Array factory required by Parcelable.Creator; every slot starts null.
     */
    public final ImageTransformation[] newArray(int i) {
        return new ImageTransformation[i];
    }
}
