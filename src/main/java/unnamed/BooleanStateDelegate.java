package unnamed;

import android.content.Context;

public final class BooleanStateDelegate extends SettingsBase {
  
  public BooleanStateDelegate(Context context, Settings settings, EventSink eventSink) {
    super(context, settings, eventSink);
  }

  @Override
  public final void setEnabled(boolean enabled) {
    // The menu is switched together with the base state so the two stay in step.
    super.setEnabled(enabled);
    ((BaseMenu) super.menu).setEnabled(enabled);
  }
}
