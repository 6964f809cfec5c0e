/*
 * Launches the file viewer on a background thread, using the extras of the launching intent. It
 * reads the entry spec and loads its entry, and it ends quietly if either is missing. It then
 * chooses a viewer target, builds an optional details intent for inviting users, and collects a
 * set of viewer experiments from feature flags. Finally it passes everything, together with the
 * activity's injected helpers, to DriveFileInfoSource.launchProjector.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.detailspanel.DetailActivityDelegate;
import com.google.android.apps.docs.doclist.cursor.DocListQuery;
import com.google.android.apps.docs.drive.projector.DriveFileInfoSource;
import com.google.android.apps.docs.drive.projector.ProjectorLaunchActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.viewer.client.Projector;

import java.util.HashSet;

public final class ProjectorLaunchThread extends Thread {
    private ProjectorLaunchActivity activity;
    private Intent intent;

    public ProjectorLaunchThread(ProjectorLaunchActivity projectorLaunchActivity, Intent intent2) {
        this.activity = projectorLaunchActivity;
        this.intent = intent2;
    }

    @Override
    public final void run() {
        EntrySpec entrySpec = (EntrySpec) this.intent.getParcelableExtra("entrySpec.v2");
        // Without an entry spec extra, or when getEntryNew returns null, the thread ends with no
        // launch and no error reported.
        if (entrySpec != null) {
            EntryFields entry = this.activity.entrySpecProvider.getEntryNew(entrySpec);
            if (entry != null) {
                // position defaults to -1 when absent. triggerPreviewTimeMs defaults to the
                // current elapsedRealtime, so any duration measured from it then starts when this
                // thread runs.
                int intExtra = this.intent.getIntExtra("position", -1);
                DocListQuery docListQuery = (DocListQuery) this.intent.getParcelableExtra("docListQuery");
                long longExtra = this.intent.getLongExtra("triggerPreviewTimeMs", SystemClock.elapsedRealtime());
                Context context = this.activity;
                boolean devTargetEnabled = this.activity.experiments.isEnabled(CommonFeature.P);
                // The dev target is the first choice. If feature P is off, or isAvailable rejects
                // a QUICK_VIEW intent restricted to that target's package, devTargetAvailable
                // stays false and the fallback below replaces it.
                Projector.Target2 target = new Projector.DevTarget();
                boolean devTargetAvailable = false;
                if (devTargetEnabled) {
                    PackageManager packageManager = context.getPackageManager();
                    Intent quickViewIntent = new Intent("android.intent.action.QUICK_VIEW");
                    quickViewIntent.setPackage(target.packageName);
                    devTargetAvailable = target.isAvailable(packageManager, quickViewIntent);
                }
                // Fall back to this app's own viewer when the dev target can't be used.
                if (!devTargetAvailable) {
                    target = new Projector.Target2(context.getPackageName());
                }
                // This app's package name is always the first argument, and after the fallback the
                // target names that same package as well.
                Projector projector = Projector.create(context.getPackageName(), target);
                // A details intent is built only when usersToInvite is present, and inviteRole is
                // null if that extra is absent. Otherwise detailsIntent is null.
                Intent detailsIntent = this.intent.hasExtra("usersToInvite") ? DetailActivityDelegate.createIntent(context, entrySpec, false, this.intent.getStringExtra("usersToInvite"), (AclType.CombinedRole) this.intent.getSerializableExtra("inviteRole")) : null;
                // Each enabled flag adds one experiment: Q adds GPAPER_SPREADSHEETS, R adds
                // DISCUSSIONS and S adds COMMENT_ANCHORS. With all three off, an empty set is
                // passed.
                HashSet experimentSet = new HashSet();
                if (this.activity.experiments.isEnabled(CommonFeature.Q)) {
                    experimentSet.add(Projector.Experiment.GPAPER_SPREADSHEETS);
                }
                if (this.activity.experiments.isEnabled(CommonFeature.R)) {
                    experimentSet.add(Projector.Experiment.DISCUSSIONS);
                }
                if (this.activity.experiments.isEnabled(CommonFeature.S)) {
                    experimentSet.add(Projector.Experiment.COMMENT_ANCHORS);
                }
                // docListQuery is null when the intent lacks that extra, and it is forwarded
                // unchanged, as is the entry's list position.
                DriveFileInfoSource.launchProjector(this.activity, projector, this.activity.previewHelper, this.activity.intentHelper, this.activity.tracker, docListQuery, entry, intExtra, detailsIntent, longExtra, experimentSet);
            }
        }
    }
}
