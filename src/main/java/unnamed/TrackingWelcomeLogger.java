/*
 * Writer that records how a welcome flow ended into an event envelope's metadata. It copies the
 * skip and back-button options, maps the launch point and exit trigger enums to numeric codes by
 * ordinal, and adds the page count and last page viewed. The resulting WelcomeInfo is stored on
 * the metadata after it has passed through EventDetailsUtil.orDefault.
 */
package unnamed;

import com.google.android.apps.docs.welcome.warmwelcome.TrackingWelcomeActivity;
import com.google.android.libraries.docs.welcome.WelcomeActivity;
import com.google.android.libraries.docs.welcome.WelcomeOptions;
import com.google.android.libraries.docs.welcome.WelcomeResult;

public final class TrackingWelcomeLogger implements DetailsWriter {
    private WelcomeResult result;
    private TrackingWelcomeActivity activity;

    public TrackingWelcomeLogger(TrackingWelcomeActivity trackingWelcomeActivity, WelcomeResult welcomeResult) {
        this.activity = trackingWelcomeActivity;
        this.result = welcomeResult;
    }

    @Override
    public final void write(EnvelopeMessage envelopeMessage) {
        // Starts at 2, which is kept only when the exit trigger has ordinal 0; every other ordinal
        // overwrites it.
        int exitTriggerCode = 2;
        int launchPointCode;
        ClientDetails.WelcomeInfo info = new ClientDetails.WelcomeInfo();
        info.disableSkip = ((WelcomeActivity) this.activity).welcomeOptions.disableSkip;
        info.quitOnBack = ((WelcomeActivity) this.activity).welcomeOptions.quitOnBack;
        WelcomeOptions.LaunchPoint launchPoint = ((WelcomeActivity) this.activity).welcomeOptions.launchPoint;
        if (launchPoint != null) {
            // Ordinals 0, 1 and 2 map to codes 1, 2 and 3; a null or any later launch point
            // becomes 0.
            switch (launchPoint.ordinal()) {
                case 0:
                    launchPointCode = 1;
                    break;
                case 1:
                    launchPointCode = 2;
                    break;
                case 2:
                    launchPointCode = 3;
                    break;
                default:
                    launchPointCode = 0;
                    break;
            }
        } else {
            launchPointCode = 0;
        }
        info.launchPoint = launchPointCode;
        // Ordinal mapping: 0 to 2, 1 to 4, 2 to 1, 3 to 3, and anything later to 0. Reordering the
        // enum constants would silently change the logged codes.
        switch (this.result.exitTrigger.ordinal()) {
            case 0:
                break;
            case 1:
                exitTriggerCode = 4;
                break;
            case 2:
                exitTriggerCode = 1;
                break;
            case 3:
                exitTriggerCode = 3;
                break;
            default:
                exitTriggerCode = 0;
                break;
        }
        info.exitTrigger = exitTriggerCode;
        info.pageCount = ((WelcomeActivity) this.activity).args.pages.size();
        info.lastPageViewed = this.result.lastPageViewed;
        envelopeMessage.metadata = EventDetailsUtil.orDefault(envelopeMessage.metadata);
        envelopeMessage.metadata.info = info;
    }
}
