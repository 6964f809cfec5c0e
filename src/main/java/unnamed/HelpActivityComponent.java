/*
 * Injection component that fills in the dependencies of the help menu and report abuse activities.
 */
package unnamed;

import com.google.android.apps.docs.help.HelpMenuTrampolineActivity;
import com.google.android.apps.docs.help.ReportAbuseActivity;

public interface HelpActivityComponent {
    void injectHelpMenu(HelpMenuTrampolineActivity activity);

    void injectReportAbuse(ReportAbuseActivity activity);
}
