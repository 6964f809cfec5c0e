/*
 * Runs on the main thread after a path update. When the new path uses the team drives filter, it
 * records the first tutorial impression; it then logs doclist.onpathchange.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.tutorial.impl.identifier.TutorialIdentifier;

final class PathChangeRunnable implements Runnable {
private DocListStateListener owner;
PathChangeRunnable(DocListStateListener docListStateListener) {
this.owner = docListStateListener;
}
@Override
public final void run() {
DocListActivity docListActivity = this.owner.activity;
if (DriveEntriesFilter.TEAM_DRIVES.equals(docListActivity.navigationPathHolder.getCriterionSet().getEntriesFilter())) {
TutorialJournal tutorialJournal = this.owner.activity.tutorialJournalProvider.get();
TutorialIdentifier tutorialIdentifier = TutorialIds.identifier;
// The preference key is the tutorial id's text plus :impression_count; because the suffix is never
// empty, the concat branch is the one taken.
String valueOf = String.valueOf(tutorialIdentifier.toString());
String valueOf2 = String.valueOf(":impression_count");
String concat = valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
SharedPreferences sharedPreferences = tutorialJournal.prefs;
// The count is incremented only while it is still 0, so repeated visits raise it here at most from
// 0 to 1.
if (sharedPreferences.getInt(concat, 0) == 0) {
this.owner.activity.tutorialJournalProvider.get().incrementImpressionCount(TutorialIds.identifier);
}
}
// Logged on every run, whatever the filter.
this.owner.activity.activityTrackerProvider.get().launch(this.owner.activity, "doclist.onpathchange");
}
}
