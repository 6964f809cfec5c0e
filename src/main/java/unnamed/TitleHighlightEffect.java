/*
 * Highlights a title TextView while it is selected and restores it when it is deselected.
 * Selecting saves the current text colors in a view tag and sets the highlight color. If the
 * view's id is R.id.title, selecting also posts, after 500 ms, an accessibility announcement built
 * from the view's text. Deselecting removes the most recently posted announcement if it is still
 * pending, puts back the saved colors and clears the tag.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.bionics.scanner.docscanner.R;

public final class TitleHighlightEffect
    implements ViewEffect
{
    private Runnable announceTask;
    private int highlightColor;
    /**
     * All announcements are posted and removed through this handler, so removeCallbacks reaches
     * only tasks it queued.
     */
    private Handler handler = MainThreadUtils.mainHandler;

    public TitleHighlightEffect(int highlightColor)
    {
        this.highlightColor = highlightColor;
    }

    @Override
    public final void apply(View view, boolean selected)
    {
        TextView titleView = (TextView) view;
        if (selected)
        {
            if (titleView.getId() == R.id.title)
            {
                Resources resources = titleView.getContext().getResources();
                Object[] announceTaskFormatArgs = new Object[1];
                announceTaskFormatArgs[0] = ((TextView) view).getText();
                announceTask = new TitleAnnounceTask(titleView,
                    resources.getString(R.string.accessibility_selection_item_selected_description,
                        announceTaskFormatArgs));
                // The 500 ms delay lets a quick deselect cancel the announcement before it runs.
                this.handler.postDelayed(this.announceTask, 500L);
            }
            // The colors are saved before the highlight is applied, so deselect can restore what
            // was shown.
            view.setTag(R.id.selection_view_original_title_text_color,
                titleView.getTextColors());
            titleView.setTextColor(this.highlightColor);
        }
        else
        {
            if (this.announceTask != null)
            {
                String valueOf = String.valueOf(this.announceTask.toString());
                if (valueOf.length() != 0)
                {
                    "Removing runnable on exit: ".concat(valueOf);
                }
                else
                {
                    new String("Removing runnable on exit: ");
                }
                // If the task has already run, removeCallbacks has no effect.
                this.handler.removeCallbacks(this.announceTask);
            }
            ColorStateList originalColorList = (ColorStateList) view.getTag(R.id.selection_view_original_title_text_color);
            // Without a saved tag, for example on a deselect with no prior select, the text color
            // is left unchanged.
            if (originalColorList != null)
            {
                titleView.setTextColor(originalColorList);
            }
            view.setTag(R.id.selection_view_original_title_text_color, null);
        }
    }
}
