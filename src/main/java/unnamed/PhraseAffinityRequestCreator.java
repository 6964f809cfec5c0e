/*
 * Rebuilds a phrase-affinity request from a parcel: a string array of corpus names under id 1 and
 * a typed array of corpus specs under id 2, read until the end offset taken from the object
 * header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.appdatasearch.PhraseAffinityCorpusSpec;
import com.google.android.gms.search.queries.GetPhraseAffinityCall;

/** Reads a GetPhraseAffinityCall.PhraseAffinityRequest written by its writeToParcel: each field header carries the id in its low 16 bits. */
public final class PhraseAffinityRequestCreator implements Parcelable.Creator<GetPhraseAffinityCall.PhraseAffinityRequest> {
    @Override
    public final GetPhraseAffinityCall.PhraseAffinityRequest createFromParcel(Parcel in) {
        int end = ParcelReader.readHeader(in);
        // Unlike the zzbai readers, this one keeps no set of present fields, so a field that never
        // appears is passed to the constructor as null.
        String[] corpusNames = null;
        PhraseAffinityCorpusSpec[] corpusSpecs = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch (header & 0xFFFF) {
                case 1:
                    corpusNames = ParcelReader.readStringArray(in, header);
                    break;
                case 2:
                    // Each element is built by PhraseAffinityCorpusSpec.CREATOR.
                    corpusSpecs = ParcelReader.readTypedArray(in, header, PhraseAffinityCorpusSpec.CREATOR);
                    break;
                default:
                    ParcelReader.readParcelable(in, header);
                    break;
            }
        }
        // A read that ran past end fails the whole request.
        if (in.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
        }
        return new GetPhraseAffinityCall.PhraseAffinityRequest(corpusNames, corpusSpecs);
    }

    @Override
    public final GetPhraseAffinityCall.PhraseAffinityRequest[] newArray(int size) {
        return new GetPhraseAffinityCall.PhraseAffinityRequest[size];
    }
}
