/*
 * Shows the currently chosen sharing role as a text button or an icon button and, when tapped,
 * opens a ListPopupWindow listing the rows of a SharingOptionAdapter. setAdapter must run before
 * the view is tapped, because showPopup and measureContentWidth read the adapter without a null
 * check and need the anchor view that refreshSelection picks. The selection index flows from
 * setAdapter or setSelection into refreshSelection, which updates the visible button, and into the
 * adapter's selectedPosition when the popup opens. Picking an enabled row updates the selection,
 * dismisses the popup, and either hands the role to an OptionSelectionListener or posts an
 * accessibility announcement. The adapter calls back into onRowBind to give each row a spoken
 * description.
 */
package com.google.android.apps.docs.sharing.option;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.sharing.SharingUtilities;

import unnamed.AccessibilityFocusRunnable;
import unnamed.AccessibilityUtils;
import unnamed.AclMember;
import unnamed.AnnounceOptionRunnable;
import unnamed.ContactInfo;
import unnamed.ContextCompat;
import unnamed.ArrayUtils2;
import unnamed.PageToken;
import unnamed.Preconditions;
import unnamed.RegularImmutableList;
import unnamed.RoleOptions;
import unnamed.SharingMemberListAdapter;
import unnamed.SharingOptionKeyListener;

public class SharingOptionView extends LinearLayout implements OnClickListener, OnItemClickListener,
        SharingOptionAdapter.RowBindListener {
    /**
     * Recreated on every showPopup; null until the first tap.
     */
    public ListPopupWindow popup;
    public SharingOptionAdapter adapter;
    /**
     * Joins the parts of a row's content description; loaded once in setup.
     */
    public String separator;
    public Context context;
    /**
     * Selected index into the adapter's rows; -1 means none.
     */
    public int selection = -1;
    /**
     * Whichever button refreshSelection last made visible; it sets the popup's horizontal offset
     * and must be non-null when an item is clicked.
     */
    private View anchorView;
    private ImageButton imageButton;
    private Button button;
    /**
     * Delays accessibility focus and announcement work by 500 ms.
     */
    private Handler handler;
    /**
     * When null, picks are announced rather than forwarded.
     */
    private OptionSelectionListener optionClickListener;

    /**
     * Binds one member row of SharingMemberListAdapter to the role currently shown for it, so that
     * a newly picked role is sent as a change request.
     */
    public static final class OptionSelectionListener {
        private RoleOptions option;
        private SharingMemberListAdapter.MemberViewHolder holder;
        private AclMember info;
        private SharingMemberListAdapter panel;

        public OptionSelectionListener(SharingMemberListAdapter sharingMemberListAdapter,
                RoleOptions roleOptions, SharingMemberListAdapter.MemberViewHolder memberViewHolder,
                AclMember aclMember) {
            this.panel = sharingMemberListAdapter;
            this.option = roleOptions;
            this.holder = memberViewHolder;
            this.info = aclMember;
        }

        public final void onOptionPicked(RoleOptions roleOptions) {
            // Ignored unless the panel is editable, no change is loading and nothing is being
            // sent.
            if (panel.isEditable && !panel.isLoading && !panel.memberData.isSending()) {
                // Picking the role already held, or having no action listener, does nothing.
                if (!(option == null || !option.equals(roleOptions)) || panel.listener == null) {
                    return;
                }
                // Swaps the role label for a progress indicator and marks the panel loading;
                // isLoading blocks further picks until the panel clears it.
                SharingMemberListAdapter.MemberViewHolder memberViewHolder = holder;
                memberViewHolder.ownerLabel.setVisibility(View.GONE);
                memberViewHolder.roleView.setVisibility(View.GONE);
                memberViewHolder.progressView.setVisibility(View.VISIBLE);
                panel.isLoading = true;
                ContactInfo contactInfo = info.principal;
                String email = (contactInfo.emails == null) ? null : contactInfo.emails.get(0);
                AclType.Expiration expiration = info.permission.aclType.expiration;
                // A positive expiration time is passed along wrapped in a PageToken; otherwise
                // null is passed.
                PageToken pageToken = expiration.expirationTime > 0L ? new PageToken(expiration.expirationTime) : null;
                AclType.CombinedRole combinedRole = roleOptions.getCombinedRole();
                // True when the member is the default account and SharingUtilities allows the
                // change from the old option to the new one.
                boolean isOwnAccount = email.equals(panel.entryProvider.getDefaultAccount().name)
                        && (SharingUtilities.isAllowedChange(option, roleOptions));
                boolean allOwnedByAccount = SharingUtilities.allOwnedByAccount(email, panel.members);
                // True only when both the old and the new option are team-drive member roles.
                boolean bothTeamDrive = (option instanceof SharingTDMemberOption)
                    && (roleOptions instanceof SharingTDMemberOption);
                SharingMemberListAdapter.SharingActionListener sharingActionListener = panel.listener;
                Object[] emails = new Object[]{email};
                // Checks that the single email is non-null before wrapping it in a one-element
                // immutable list.
                for (int i = 0; i <= 0; i++) {
                    ArrayUtils2.checkElementNotNull(emails[i], i);
                }
                RegularImmutableList<String> immutableList = new RegularImmutableList<>(emails, 1);
                sharingActionListener.onShareOptionChosen(combinedRole, immutableList, pageToken, isOwnAccount,
                        allOwnedByAccount, bothTeamDrive);
            }
        }
    }

    public SharingOptionView(Context context) {
        super(context);
        // Each constructor creates its Handler on the constructing thread's looper before running
        // setup.
        this.handler = new Handler();
        setup(context);
    }

    public SharingOptionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.handler = new Handler();
        setup(context);
    }

    public SharingOptionView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.handler = new Handler();
        setup(context);
    }

    /**
     * Picks the popup width. It walks up the parent chain to the view with id content_frame and
     * takes that view's width minus the margin on both sides as the limit, or 0 when there is no
     * such ancestor. It then measures each row unconstrained and keeps the widest, stopping as
     * soon as a row exceeds a positive limit. Example: a limit of 300 and rows measuring 200 then
     * 350 give min(300, 350) = 300; with no content_frame the widest row wins.
     */
    private final int measureContentWidth(int margin) {
        View frameView;
        View measuredView = null;
        View current = this;
        do {
            if (current.getId() == R.id.content_frame) {
                frameView = current;
                break;
            }
            frameView = current.getParent() instanceof View ? (View) current.getParent() : null;
            if (frameView == null) {
                break;
            }
            current = frameView;
        } while (true);
        int width = frameView != null ? frameView.getWidth() - (margin * 2) : 0;
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        FrameLayout frameLayout = new FrameLayout(context);
        int maxWidth = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // The previously measured row is passed back as convertView so one view can be reused
            // across rows; a throwaway FrameLayout serves as the parent.
            View itemView = adapter.getView(i, measuredView, frameLayout);
            itemView.measure(widthSpec, heightSpec);
            int max = Math.max(itemView.getMeasuredWidth(), maxWidth);
            if (((width <= 0))
                    || ((max <= width))) {
                maxWidth = max;
                measuredView = itemView;
            } else {
                maxWidth = max;
                measuredView = itemView;
                break;
            }
        }
        return width > 0 ? Math.min(width, maxWidth) : maxWidth;
    }

    /**
     * Mirrors the selected row on screen. If its option has an icon and the image button exists,
     * the image button shows that icon; otherwise the text button shows the option's max-rank
     * string. The shown button becomes anchorView, and the label also serves as its content
     * description. Nothing happens without an adapter or a selection.
     */
    private final void refreshSelection() {
        if (adapter != null && selection >= 0) {
            Drawable drawable = adapter.getIcon(selection);
            SharingOptionAdapter sharingOptionAdapter = adapter;
            int i = selection;
            SharingOptionAdapter.Row row = sharingOptionAdapter.rows.get(i);
            String label;
            if (row.type == SharingOptionAdapter.RowType.OPTION) {
                label = sharingOptionAdapter.context.getResources().getString(
                    row.option.getMaxRank());
            } else {
                label = "";
            }
            if (drawable != null && imageButton != null) {
                View shown = imageButton;
                View hidden = button;
                anchorView = shown;
                shown.setVisibility(View.VISIBLE);
                if (hidden != null) {
                    hidden.setVisibility(View.GONE);
                }
                imageButton.setContentDescription(label);
                imageButton.setImageDrawable(drawable);
            } else if (button != null) {
                View shown = button;
                View hidden = imageButton;
                anchorView = shown;
                shown.setVisibility(View.VISIBLE);
                if (hidden != null) {
                    hidden.setVisibility(View.GONE);
                }
                button.setContentDescription(label);
                button.setText(label);
            }
        }
    }

    private final void setup(Context context) {
        // Runs from each constructor; setSelection with the initial -1 changes nothing, because no
        // adapter is set yet.
        this.context = context;
        this.separator = context.getString(R.string.item_separator);
        setSelection(selection);
        setOnKeyListener(new SharingOptionKeyListener(this));
    }

    @Override
    public final void onRowBind(View view, int position) {
        StringBuilder stringBuilder = new StringBuilder(adapter.getTitle(position));
        stringBuilder.append(separator);
        if (!adapter.isEnabled(position)) {
            stringBuilder.append(context.getString(R.string.shared_with_me));
            stringBuilder.append(separator);
        }
        if (position == selection) {
            TextView textView = (TextView) view.findViewById(R.id.sharing_option_time);
            // The adapter hides the time view on every bind; only here, for the selected row with
            // non-empty text, is it shown again.
            if (!TextUtils.isEmpty(textView.getText())) {
                textView.setVisibility(View.VISIBLE);
                stringBuilder.append(textView.getText());
                stringBuilder.append(separator);
            }
            stringBuilder.append(context.getString(R.string.option_selected));
            // On API 16 the first row gets its focus event at once; in every other case focus is
            // requested by a runnable 500 ms later.
            if (position == 0 && Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
                AccessibilityUtils.sendFocusEvent(view);
            } else {
                handler.postDelayed(new AccessibilityFocusRunnable(view), 500L);
            }
        } else {
            stringBuilder.append(context.getString(R.string.option_not_selected));
        }
        view.setContentDescription(stringBuilder.toString());
    }

    @Override
    public void onClick(View view) {
        showPopup();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismissing here keeps the popup from staying on screen after its anchor has left the
        // window.
        if (popup != null) {
            popup.dismiss();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        // The image button is optional. The text button is not checked for null, so the inflated
        // layout must contain sharing_option_button.
        imageButton = (ImageButton) findViewById(R.id.sharing_option_image_button);
        if (imageButton != null) {
            imageButton.setOnClickListener(this);
        }
        button = (Button) findViewById(R.id.sharing_option_button);
        this.button.setOnClickListener(this);
        super.onFinishInflate();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int count = this.adapter.getCount();
        // Positions outside 0..count-1 fall through to an IndexOutOfBoundsException whose message
        // names the index and the size.
        if (position >= 0 && position < count) {
            if (this.anchorView == null) {
                throw new NullPointerException();
            }
            // Disabled rows (separators, the custom view and non-owner options) are ignored and
            // leave the popup open.
            if (this.adapter.isEnabled(position)) {
                setSelection(position);
                this.popup.dismiss();
                // With a listener, the picked role is forwarded, and rows without an option are
                // skipped; without one, the new choice is announced for accessibility after 500
                // ms.
                if (this.optionClickListener != null) {
                    RoleOptions roleOptions = this.adapter.rows.get(position).option;
                    if (roleOptions != null) {
                        this.optionClickListener.onOptionPicked(roleOptions);
                    }
                } else {
                    this.handler.postDelayed(new AnnounceOptionRunnable(this), 500L);
                }
            }
            return;
        }
        String message;
        if (position < 0) {
            message = Preconditions.format("%s (%s) must not be negative",
                    new Object[]{"index", position});
        } else {
            if (count < 0) {
                throw new IllegalArgumentException("negative size: " + count);
            }
            message = Preconditions.format("%s (%s) must be less than size (%s)",
                    new Object[]{"index", position, count});
        }
        throw new IndexOutOfBoundsException(message);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter != null) {
            // Re-applies the selection after each layout, and calls show() again on an open popup
            // so it is repositioned against the anchor's new bounds.
            refreshSelection();
            boolean isShowing = popup != null && popup.isShowing();
            if (isShowing) {
                popup.show();
            }
        }
    }

    public void setAdapter(SharingOptionAdapter sharingOptionAdapter, int i) {
        this.adapter = sharingOptionAdapter;
        // A negative index keeps the current selection; an index at or past the adapter's count
        // throws IndexOutOfBoundsException.
        this.adapter.clickListener = this;
        if (i >= 0) {
            int count = sharingOptionAdapter.getCount();
            if (i < 0 || i >= count) {
                String message;
                if (i < 0) {
                    message = Preconditions.format("%s (%s) must not be negative",
                            new Object[]{"index", i});
                } else {
                    if (count < 0) {
                        throw new IllegalArgumentException("negative size: " + count);
                    }
                    message = Preconditions.format("%s (%s) must be less than size (%s)",
                            new Object[]{"index", i, count});
                }
                throw new IndexOutOfBoundsException(message);
            }
            setSelection(i);
        }
    }

    public void setOptionClickListener(OptionSelectionListener optionSelectionListener) {
        this.optionClickListener = optionSelectionListener;
    }

    public void setSelection(int i) {
        // The selection is stored even with no adapter and is applied to the button once an
        // adapter is set.
        this.selection = i;
        refreshSelection();
    }

    /**
     * Replaces any open popup with a fresh one anchored to this view; needs both adapter and
     * anchorView to be set.
     */
    public final void showPopup() {
        if (popup != null) {
            popup.dismiss();
        }
        int i = selection;
        // Lets the adapter draw the check mark and default title on the current row.
        adapter.selectedPosition = i;
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setOnItemClickListener(this);
        popup.setAdapter(adapter);
        int contentWidth = measureContentWidth((int) (context.getResources().getDimension(
                R.dimen.sharing_item_row_side_padding)));
        popup.setContentWidth(contentWidth);
        // Shifting up by this view's height puts the popup's top level with this view's top
        // instead of below it.
        popup.setVerticalOffset(-getHeight());
        // Lines up the popup's right edge with the anchor's padded edge: width 400, content width
        // 250 and right padding 16 give an offset of 134.
        popup.setHorizontalOffset(getWidth() - contentWidth - anchorView.getPaddingRight());
        popup.setModal(true);
        popup.show();
        // The list view exists only after show(), so these calls must come after it;
        // setItemsCanFocus lets child views inside rows take focus.
        popup.getListView().setItemsCanFocus(true);
        popup.getListView().setBackgroundColor(ContextCompat.getColor(context,
                R.color.material_grey_300));
    }
}
