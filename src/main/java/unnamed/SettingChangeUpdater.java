/*
 * Records a changed setting value in the event's client details, creating the details object if it
 * is missing. Any existing setting extension is replaced.
 */
package unnamed;

final class SettingChangeUpdater implements DetailsWriter {
    private int settingValue;

    SettingChangeUpdater(int value) {
        this.settingValue = value;
    }

    @Override
    public final void write(EnvelopeMessage details) {
        ClientDetails.SettingExtension settingExtension = new ClientDetails.SettingExtension();
        settingExtension.settingValue = this.settingValue;
        if (details.metadata == null) {
            details.metadata = new ClientDetails();
        }
        details.metadata.settingExtension = settingExtension;
    }
}
