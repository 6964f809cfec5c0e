/*
 * Turns a list of ContactInfo entries into rows for a spinner-style chooser. The closed view shows
 * a photo and a label, and each drop-down row also shows the first email when it differs from the
 * name. Both kinds of row go through bindItemView, which binds the thumbnail, requests the photo
 * and picks the label. Automatic change notification is kept off, so callers must call
 * notifyDataSetChanged after editing the list, and that call turns it off again.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

public final class AssignmentArrayAdapter
extends ArrayAdapter<ContactInfo>
{
    private ContactPhotoLoader imageLoader;
    private ThumbnailBinder imageLoadHelper;
    private LayoutInflater inflater;

    @Inject
    public AssignmentArrayAdapter(Context context, ContactPhotoLoader imageLoader) {
        super(context, 2130968709, 2131689988);
        // A single helper is shared by every row, both for binding thumbnails and as the loader's
        // callback argument.
        this.imageLoadHelper = new ThumbnailBinder((byte)0);
        // With auto-notify off, add, remove and similar edits do not refresh attached views until
        // notifyDataSetChanged is called.
        this.setNotifyOnChange(false);
        this.imageLoader = imageLoader;
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    /**
     * Shared by getView, getDropDownView and other callers that bind a row directly; the view must
     * contain the name and icon children looked up here.
     */
    public final void bindItemView(View view, ContactInfo infoObject, boolean useIcon) {
        TextView nameView = (TextView)view.findViewById(2131689988);
        ImageView iconView = (ImageView)view.findViewById(2131689981);
        // The helper binds the entry's thumbnail first, and the same helper is then handed to the
        // loader along with the icon for the photo request.
        this.imageLoadHelper.bindEntryThumbnail(iconView, infoObject, false);
        this.imageLoader.requestPhoto(iconView, infoObject, this.imageLoadHelper);
        // A non-empty display name wins; otherwise the first email, or null when there is no email
        // list. For example, name "" with emails ["p"] gives "p".
        String displayName = TextUtils.isEmpty(infoObject.displayName) ? (infoObject.emails == null ? null : infoObject.emails.get(0)) : infoObject.displayName;
        nameView.setText(displayName);
        // Passing true attaches a delegate that speaks this label; with false, the view's existing
        // delegate is left unchanged.
        if (useIcon) {
            view.setAccessibilityDelegate(new DescriptionDelegate(this.getContext(), displayName));
        }
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup parent) {
        // A recycled view is reused as is; a new one is inflated from the drop-down layout without
        // being attached to the parent.
        if (view == null) {
            view = this.inflater.inflate(2130968708, parent, false);
        }
        ContactInfo infoObject = this.getItem(position);
        this.bindItemView(view, infoObject, false);
        TextView contactView = (TextView)view.findViewById(2131689989);
        contactView.setText(infoObject.emails == null ? null : infoObject.emails.get(0));
        // The email line is hidden when the name is empty or equals the first email, so the same
        // text is not shown twice. For example, name "p" with emails ["p"] hides it.
        boolean infoHidden = TextUtils.isEmpty(infoObject.displayName) || infoObject.displayName.equals(infoObject.emails == null ? null : infoObject.emails.get(0));
        contactView.setVisibility(infoHidden ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = this.inflater.inflate(2130968709, parent, false);
        }
        ContactInfo infoObject = this.getItem(position);
        this.bindItemView(view, infoObject, true);
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The superclass call turns auto-notify back on, so it is switched off again to keep later
        // list edits from refreshing the views one at a time.
        super.notifyDataSetChanged();
        this.setNotifyOnChange(false);
    }

    /**
     * Delegate whose description is fixed at construction from a format string and the person's
     * label. A changed item needs a new delegate, which bindItemView creates on each binding with
     * true.
     */
    static final class DescriptionDelegate
    extends View.AccessibilityDelegate
    {
        private CharSequence description;

        DescriptionDelegate(Context context, String personaName) {
            this.description = context.getString(2131886532, new Object[]{personaName});
        }

        @Override
        public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo node) {
            super.onInitializeAccessibilityNodeInfo(host, node);
            node.setContentDescription(this.description);
        }

        @Override
        public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onPopulateAccessibilityEvent(host, event);
            event.setContentDescription(this.description);
        }
    }
}
