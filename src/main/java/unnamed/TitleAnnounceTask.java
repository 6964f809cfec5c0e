/*
 * Runnable posted by the title highlight effect; when run, it announces its stored text for
 * accessibility through the title view and that view's context.
 */
package unnamed;

import android.widget.TextView;

final class TitleAnnounceTask
    implements Runnable
{
    private TextView textView;
    private String announcement;

    TitleAnnounceTask(TextView titleView, String announcement)
    {
        this.textView = titleView;
        this.announcement = announcement;
    }

    @Override
    public final void run()
    {
        String valueOf = String.valueOf(toString());
        if (valueOf.length() != 0)
        {
            "Runnable: ".concat(valueOf);
        }
        else
        {
            new String("Runnable: ");
        }
        AccessibilityUtils.announceText(this.textView.getContext(), this.textView,
            this.announcement);
    }
}
