/*
 * Extends the inherited set of preference keys to back up with four keys for launch and promotion
 * counters and timestamps, returning an immutable set.
 */
package com.google.android.apps.docs.drive.app.backup;

import java.util.Set;

import unnamed.AppBackupAgent;
import unnamed.ImmutableSet;

public final class DriveBackupAgent extends AppBackupAgent
{

    public DriveBackupAgent()
    {
    }

    @Override
    protected final Set<String> getPreferenceKeys()
    {
        ImmutableSet.Builder<String> builder = new ImmutableSet.Builder<>();
        builder.addAll(super.getPreferenceKeys());
        builder.add("NumLaunches");
        builder.add("NumPromoDisplays");
        builder.add("LastPromoDisplayTime");
        builder.add("LastAddToDriveTime");
        return builder.build();
    }
}
