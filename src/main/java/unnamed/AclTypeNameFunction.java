/*
 * Maps a pair whose first element is an AclType to that type's display name, so a list of such
 * pairs can be joined into one string of names.
 */
package unnamed;

import android.util.Pair;

import com.google.android.apps.docs.acl.AclType;

final class AclTypeNameFunction implements Function {
    AclTypeNameFunction(ShareErrorMessages shareErrorMessages) {
    }

    @Override
    public final Object apply(Object input) {
        return ((AclType) ((Pair) input).first).displayName;
    }
}
