/*
 * Fills one comment card view from a DiscussionComment. bind resets the card's optional parts,
 * sets the avatar and builds a styled author-and-date header in a reused SpannableStringBuilder,
 * then fills the body in one of two modes and ends with the origin label. In quoted-HTML mode the
 * comment must be a DiscussionThread, and the body shows a label from the lazily fetched
 * NamedValue or a fallback string. Otherwise the body shows the comment content, plus a status
 * line for most actions and an assignment line for ASSIGN actions. The position tag it stores is
 * the value TagClickListener reads back on click.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.TextAppearanceSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionAction;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionOrigin;
import unnamed.Iterators;

import dagger.Lazy;

import java.net.URI;
import java.util.Locale;

import javax.inject.Inject;

public final class CommentCardBinder {
    /**
     * Shared by every bind call and cleared before each header is built, so the header spans
     * always start from an empty buffer.
     */
    private SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
    private Context context;
    private CachedImageLoader avatarLoader;
    private Lazy<NamedValue> htmlSourceProvider;
    private DiscussionAccessChecker permissions;
    /**
     * When true, bind always shows the default face drawable and never asks the loader.
     */
    private boolean useDefaultAvatar;
    public final Lazy<Boolean> enabledFlag;

    @Inject
    public CommentCardBinder(
            Context context,
            CachedImageLoader avatarLoader,
            Lazy<NamedValue> htmlSourceProvider,
            DiscussionAccessChecker permissions,
            Boolean useDefaultAvatar,
            Lazy<Boolean> enabledFlag) {
        this.context = context;
        this.avatarLoader = avatarLoader;
        this.htmlSourceProvider = htmlSourceProvider;
        this.permissions = permissions;
        this.useDefaultAvatar = useDefaultAvatar;
        this.enabledFlag = enabledFlag;
    }

    public final void bind(View itemView, DiscussionComment comment, boolean maxLinesIfBody,
            int position, boolean isApplyingSelectability, boolean useHtmlQuotedText) {
        ImageView avatarView = (ImageView) itemView.findViewById(R.id.comment_avatar);
        TextView nameView = (TextView) itemView.findViewById(R.id.comment_author);
        TextView statusView = (TextView) itemView.findViewById(R.id.track_changes_status);
        TextView bodyView = (TextView) itemView.findViewById(R.id.comment_body);
        TextView assignmentView = (TextView) itemView.findViewById(R.id.assignee_text);
        TextView originView = (TextView) itemView.findViewById(R.id.doco_label);
        // Stores the adapter position on the card for TagClickListener; each bind overwrites it.
        itemView.setTag(R.id.position_tag, Integer.valueOf(position));
        // Every optional part is hidden and the line cap lifted first, so nothing set by an
        // earlier bind of the same view remains unless this comment needs it.
        statusView.setVisibility(View.GONE);
        assignmentView.setVisibility(View.GONE);
        bodyView.setVisibility(View.GONE);
        bodyView.setMaxLines(Integer.MAX_VALUE);
        bodyView.setEllipsize(null);

        CommentAuthor author = comment.getAuthor();
        URI authorAvatar = author.getAvatarUri();
        // Any passing check selects the face drawable. The loader is tried only when all earlier
        // checks fail, and a false result from loadInto also falls back.
        if (useDefaultAvatar || author.isValid() || authorAvatar == null
                || avatarLoader == null || !avatarLoader.loadInto(avatarView, authorAvatar)) {
            avatarView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_face));
        }
        spanBuilder.clear();
        if (!author.isValid()) {
            spanBuilder.append(author.getDisplayName());
            spanBuilder.setSpan(
                    new TextAppearanceSpan(context, R.style.TextAppearance_DiscussionPanel_Author),
                    0,
                    spanBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Start offset of the date span. With a 5-character name, the date style covers offset 5
        // to the end, including the leading newline; with no name it starts at 0.
        int calendarLength = spanBuilder.length();
        spanBuilder.append('\n').append(DateUtils.getRelativeTimeSpanString(
                context,
                comment.getCreationTime()));
        spanBuilder.setSpan(
                new TextAppearanceSpan(context, R.style.TextAppearance_DiscussionPanel_ReplyDate),
                calendarLength, spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nameView.setText(spanBuilder);
        // Populate body content
        if (useHtmlQuotedText) {
            // This mode needs a DiscussionThread; any other comment type throws ClassCastException
            // here.
            DiscussionThread discussion = (DiscussionThread) comment;
            Context context = this.context;
            NamedValue htmlSource = this.htmlSourceProvider.get();
            String serializedNamedValue;
            // The label is used only when the thread has a model diff summary and the NamedValue
            // provider yields non-null; otherwise the body falls back to the fixed string below.
            if (discussion.getModelDiffSummary() != null && htmlSource != null) {
                discussion.getModelDiffSummary();
                serializedNamedValue = htmlSource.getLabel();
            } else {
                serializedNamedValue = null;
            }

            CharSequence queryText;
            if (serializedNamedValue != null) {
                queryText = Html.fromHtml(serializedNamedValue);
            } else {
                queryText = context.getText(R.string.can_comment_status_others);
            }

            bodyView.setAutoLinkMask(0);
            bodyView.setText(queryText);
            bodyView.setVisibility(View.VISIBLE);

            // Turning selectability off and then on forces the view to apply it again, because
            // setting the value it already has returns early.
            if (isApplyingSelectability) {
                bodyView.setTextIsSelectable(false);
                bodyView.setTextIsSelectable(true);
            }
        } else {
            DiscussionAction doAction;
            // ASSIGN is left out here because its text goes in the assignment line below, not the
            // status line.
            if ((doAction = comment.getAction()) != null && !DiscussionAction.ASSIGN.equals(doAction)) {
                // -1 means no status; action ordinals other than 1 to 4 leave the status view
                // hidden.
                int statusResId = -1;
                switch (doAction.ordinal()) {
                    case 1:
                        // This status depends on the whole thread, so a Reply is mapped to its
                        // thread and any other comment is taken as the thread itself.
                        DiscussionThread discussion2 =
                                comment instanceof Reply
                                        ? ((Reply) comment).getDiscussion()
                                        : (DiscussionThread) comment;
                        boolean isAssigned = discussion2.hasEffectiveAssignment();
                        statusResId = isAssigned ? R.string.tdc_resolved_dynamic_assignment
                                : R.string.tdc_resolved;
                        break;
                    case 2:
                        statusResId = 2131886582;
                        break;
                    case 3:
                        statusResId = 2131886598;
                        break;
                    case 4:
                        statusResId = 2131886600;
                        break;
                    default:
                        break;
                }
                if (statusResId != -1) {
                    statusView.setText(statusResId);
                    statusView.setVisibility(View.VISIBLE);
                }
            }

            // HTML content is preferred; when it is null, the original content is shown without
            // parsing.
            String contentHtml = comment.getContent();
            CharSequence content;
            if (contentHtml != null) {
                content = Html.fromHtml(contentHtml);
            } else {
                content = comment.getOriginalContent();
            }
            // Null or empty content leaves the body hidden, as reset above.
            if (!TextUtils.isEmpty(content)) {
                // Compact mode allows at most four lines, cut off with an ellipsis at the end.
                if (maxLinesIfBody) {
                    bodyView.setMaxLines(4);
                    bodyView.setEllipsize(TextUtils.TruncateAt.END);
                }
                if (maxLinesIfBody) {
                    // In compact mode the links are added to the text itself, which is wrapped in
                    // a SpannableString when it is not already Spannable, and view auto-linking is
                    // off. In full mode the view's mask adds links when setText is called.
                    bodyView.setAutoLinkMask(0);
                    content = (content instanceof Spannable)
                            ? (Spannable) content
                            : SpannableString.valueOf(content);
                    Linkify.addLinks((Spannable) content, Linkify.ALL);
                } else {
                    bodyView.setAutoLinkMask(Linkify.ALL);
                }
                bodyView.setText(content);
                bodyView.setVisibility(View.VISIBLE);
                if (isApplyingSelectability) {
                    bodyView.setTextIsSelectable(false);
                    bodyView.setTextIsSelectable(true);
                }
            }
            DiscussionAction irrelevantParentDoAction = comment.getAction();
            CommentAssignment assignment = comment.getAssignment();
            // The assignment line appears only for an ASSIGN action that carries an assignment.
            if (assignment != null && DiscussionAction.ASSIGN.equals(irrelevantParentDoAction)) {
                // Finds the comment that holds the thread's current assignment: the thread itself
                // if it has one, else the first reply accepted by AssignedReplyPredicate, or null
                // when no reply is accepted.
                DiscussionComment latestAssignmentComment =
                        comment instanceof Reply
                                ? ((Reply) comment).getDiscussion()
                                : (DiscussionThread) comment;
                if (((DiscussionThread) latestAssignmentComment).getAssignment() == null) {
                    Iterable replies = ((DiscussionThread) latestAssignmentComment).getReplies();
                    latestAssignmentComment = (DiscussionComment) Iterators.tryFind(replies.iterator(), new AssignedReplyPredicate()).orNull();
                }
                // Anchor wording is chosen only when this comment is that holder, compared by id;
                // a null holder selects the reply wording.
                boolean assignmentAnchorComment = latestAssignmentComment != null
                        && comment.getId().equals(latestAssignmentComment.getId());

                String assignmentText;
                // When the access checker matches the assignment, self wording without a name is
                // used. Otherwise the assignee's display name, or the email when the name is null,
                // fills the named string.
                if (this.permissions.matchesCurrentDiscussion(assignment)) {
                    int assignmentResId = assignmentAnchorComment ? R.string.tdc_assigned_to_anchor_self
                            : R.string.tdc_assigned_to_reply_self;
                    assignmentText = context.getResources().getString(assignmentResId);
                } else {
                    CommentAuthor assignedMember = assignment.getAssignee();
                    String assignedName = assignedMember.getDisplayName() != null ? assignedMember.getDisplayName()
                            : assignedMember.getEmail();
                    int assignmentResId = assignmentAnchorComment ? R.string.tdc_assigned_to_anchor_name
                            : R.string.tdc_assigned_to_reply_name;
                    assignmentText = context.getResources().getString(assignmentResId, assignedName);
                }
                assignmentView.setText(assignmentText);
                assignmentView.setVisibility(View.VISIBLE);
            }
        }
        DiscussionOrigin origin = comment.getOrigin();
        // A null origin hides the label; ordinals 0 and 1 get fixed descriptions, and any other
        // value is logged and hidden.
        if (origin == null) {
            originView.setVisibility(View.GONE);
        } else {
            switch (origin.ordinal()) {
                case 0:
                    originView.setText(R.string.tdc_creation_content_description);
                    break;
                case 1:
                    originView.setText(R.string.tdc_fixed_typo_content_description);
                    break;
                default:
                    Object[] objArr = new Object[]{origin};
                    // Logs only when LogConfig.level is at most 6, Android's error priority.
                    if (6 >= LogConfig.level) {
                        Log.e("DiscussionUtils", String.format(
                                Locale.US, "Unknown doco Origin: %s", objArr));
                    }
                    originView.setVisibility(View.GONE);
                    // Returning skips the setVisibility call after the switch, so the label stays
                    // hidden.
                    return;
            }
            originView.setVisibility(View.VISIBLE);
        }
    }
}
