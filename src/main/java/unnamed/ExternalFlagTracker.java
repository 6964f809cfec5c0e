/*
 * Builds the sorted set of flag keys to track. Four keys, all with account "DRIVE_BE", are always
 * included. Further keys are read from the track_external_flags string-list flag in the given
 * store, each in the form name@account. Entries that cannot be split are logged and skipped. The
 * set is computed once in the constructor and exposed as a public field.
 */
package unnamed;

import android.util.Log;

import java.util.List;

public final class ExternalFlagTracker {
    public static final FlagKey canCreateTeamDrives = new FlagKey("canCreateTeamDrives", "DRIVE_BE");
    public static final FlagKey hasTeamDrives = new FlagKey("hasTeamDrives", "DRIVE_BE");
    public static final FlagKey canInteractWithTeamDrives = new FlagKey("canInteractWithTeamDrives", "DRIVE_BE");
    public static final FlagKey canUseDriveSync = new FlagKey("canUseDriveSync", "DRIVE_BE");
    /**
     * Ordered by FlagKeyComparator, by flag name and then account. This fixed set is returned
     * unchanged when nothing extra is configured.
     */
    private static ImmutableSortedSet<FlagKey> teamDriveFlags = ((ImmutableSortedSet.Builder) ((ImmutableSortedSet.Builder) ((ImmutableSortedSet.Builder) ((ImmutableSortedSet.Builder) new ImmutableSortedSet.Builder(new FlagKey.FlagKeyComparator()).add(canCreateTeamDrives)).add(hasTeamDrives)).add(canInteractWithTeamDrives)).add(canUseDriveSync)).build();
    /**
     * Defaults to an empty list, which makes parseFlags return only the fixed keys.
     */
    private static Flags.FlagReader<List<String>> trackedFlagNames = Flags.stringListFlag("track_external_flags", (List<String>) (List) RegularImmutableList.EMPTY).asReader();
    public final ImmutableSortedSet<FlagKey> flags;

    public ExternalFlagTracker(FlagStore flagStore) {
        this.flags = parseFlags(flagStore);
    }

    private static ImmutableSortedSet<FlagKey> parseFlags(FlagStore flagStore) {
        List list = trackedFlagNames.read(flagStore);
        // A null or empty list means no extra keys.
        if (list == null || list.isEmpty()) {
            return teamDriveFlags;
        }
        // Starts from the fixed keys so that configured entries add to them rather than replace
        // them.
        ImmutableSortedSet.Builder builder = (ImmutableSortedSet.Builder) new ImmutableSortedSet.Builder(new FlagKey.FlagKeyComparator()).addAll(teamDriveFlags);
        for (String str : (List<String>) list) {
            // A null entry aborts the whole parse instead of being skipped.
            if (str == null) {
                throw new NullPointerException();
            }
            FlagKey flagKey;
            int indexOf = str.indexOf("@");
            // Splits at the first '@'. The name must be non-empty and the account must follow it,
            // so "x@" and "@y" are rejected, while "a@b@c" gives name "a" and account "b@c".
            if (indexOf <= 0 || indexOf == str.length() - 1) {
                flagKey = null;
            } else {
                String substring = str.substring(0, indexOf);
                String substring2 = str.substring(indexOf + 1);
                // Both substrings come from a non-null string, so this branch always builds a key.
                flagKey = (substring == null || substring2 == null) ? null : new FlagKey(substring, substring2);
            }
            if (flagKey != null) {
                builder.add(flagKey);
            } else {
                String str2 = "ExternalFlagTracker";
                String str3 = "Unable to parse flag: ";
                String valueOf = String.valueOf(str);
                String message = valueOf.length() != 0 ? str3.concat(valueOf) : new String(str3);
                // Logs only when the configured level is at or below 6, Android's ERROR priority.
                if (6 >= LogConfig.level) {
                    Log.e(str2, message);
                }
            }
        }
        return (ImmutableSortedSet<FlagKey>) builder.build();
    }
}
