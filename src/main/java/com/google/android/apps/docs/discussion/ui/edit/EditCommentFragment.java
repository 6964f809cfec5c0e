/*
 * Hosts the comment editor for a discussion and connects its callbacks to the
 * DiscussionStateController, the ACL fixer, the contact loader and the tracker. onCreate builds
 * the CommentEditor through a serializable factory taken from the fragment arguments, then
 * restores the saved edit state. startEdit records which comment is targeted and with which
 * action. refreshDiscussions then finds that target in the model's discussion set and fills
 * selectedDiscussion and selectedIsDiscussion, which the query methods read. Several UI changes
 * are reported to a tracker as event codes, and onDestroy logs a pending REPLY or NEW_DISCUSSION
 * event at most once.
 */
package com.google.android.apps.docs.discussion.ui.edit;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.discussion.ui.BaseDiscussionFragment;
import com.google.android.libraries.docs.inject.app.DaggerDialogFragment;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionAction;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;
import unnamed.Message2;
import unnamed.MoreExecutors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import unnamed.Absent;
import unnamed.DiscussionAccessChecker;
import unnamed.AclFixerManager;
import unnamed.AssignmentImpl;
import unnamed.BaseAutocompleteAdapter;
import unnamed.CombinedFuture;
import unnamed.DiscussionComment;
import unnamed.CommentIdentity;
import unnamed.ComponentUtils;
import unnamed.ContactInfo;
import unnamed.CachingContactInfoLoader;
import unnamed.ContactsAutocompleteAdapter;
import unnamed.DiscussionThread;
import unnamed.DiscussionAuthor;
import unnamed.DiscussionStateController;
import unnamed.DiscussionViewHelper;
import unnamed.ModelPair;
import unnamed.DiscussionService;
import unnamed.DataProvider;
import unnamed.DiscussionSelection;
import unnamed.EditCommentDependencies;
import unnamed.EditCommentHandlerFactory;
import unnamed.EmptyCallback;
import unnamed.EntryHelper;
import unnamed.FragmentHost;
import unnamed.FragmentInjector;
import unnamed.FragmentManager2;
import unnamed.FragmentManager3;
import unnamed.Futures;
import unnamed.HostActivity;
import unnamed.ImmutableSet;
import unnamed.LabelValuePair;
import unnamed.DiscussionUiTrackerHolder;
import unnamed.MainThreadUtils;
import unnamed.MentionParser;
import unnamed.MentionedContactsCallback;
import unnamed.Observables;
import unnamed.Optional;
import unnamed.People;
import unnamed.GoogleApiClient;
import unnamed.CommentAuthor;
import unnamed.PopupDismissCallback;
import unnamed.Predicate;
import unnamed.PresentOptional;
import unnamed.OutputWriter;
import unnamed.Provider;
import unnamed.Reply;
import unnamed.ReplyCheckboxStateSaver;
import unnamed.Options;
import unnamed.ResultListCallable;
import unnamed.SaveCommentRunnable;
import unnamed.PageState;
import unnamed.PageStateRegistry;
import unnamed.Strings;
import unnamed.ToastSpec;
import unnamed.ViewerTrackerEvent;
import unnamed.TrackerHelper;

public final class EditCommentFragment extends BaseDiscussionFragment implements EditCommentHandler {
    public static void noOp() {
    }

    @Inject
    public DiscussionStateController coordinator;
    @Inject
    public DiscussionAccessChecker accountHelper;
    @Inject
    public Observables.MultiObservers factory;
    @Inject
    public ModelPair clientLogger;
    @Inject
    public DiscussionViewHelper featureFlags;
    @Inject
    public Boolean mentionsEnabled;
    @Inject
    public AclFixerManager aclFixerManager;
    @Inject
    public DiscussionService discussionManager;
    @Inject
    public EditCommentDependencies dependencies;
    @Inject
    public DataProvider permissionRequester;
    @Inject
    public CachingContactInfoLoader aclEmailResolver;
    /**
     * Editor built in onCreate by viewFactoryDelegate; onCreateView and nearly every callback
     * dereference it, so nothing may touch it before onCreate has run.
     */
    public EditCommentHandler.CommentEditor delegate;
    /**
     * Target of the edit, set by startEdit or restored from the saved bundle; refreshDiscussions
     * does nothing while it is null.
     */
    public DiscussionSelection discussionSpec;
    public String contextName;
    /**
     * Forms a pair with selectedIsDiscussion: both stay null until refreshDiscussions matches the
     * target. TRUE means this holds a DiscussionThread and FALSE means it holds a Reply; the casts
     * elsewhere depend on that.
     */
    public DiscussionComment selectedDiscussion;
    public Boolean selectedIsDiscussion;
    /**
     * Starts as UNKNOWN; startEdit sets it, or onCreate restores it from the "action" key.
     */
    public EditCommentHandler.Action action = EditCommentHandler.Action.UNKNOWN;
    /**
     * Returned unchanged by isAssignmentEnabled.
     */
    public boolean dismissed;
    /**
     * Set by startEdit for REPLY and NEW_DISCUSSION and cleared in onDestroy after logging, so
     * each such edit is logged at most once.
     */
    public boolean pendingEvent = false;
    /**
     * Last set of addresses passed to setMentions.
     */
    public Set<String> selectedEmails;
    /**
     * Reset to null by onCreateView and startEdit so contacts from an earlier edit or view do not
     * carry over.
     */
    public List<ContactInfo> mentionedContacts;
    /**
     * Both delegates come from the argument bundle in onCreate; saveDelegate is used last in
     * onSaveInstanceState.
     */
    private StateSaver saveDelegate;
    private ViewHolderFactory viewFactoryDelegate;

    /**
     * Key shared by onSaveInstanceState, which writes the resolve checkbox state, and onCreate,
     * which reads it back.
     */
    public static String getShouldMarkAsResolvedKey() {
        return "shouldMarkAsResolved";
    }

    /**
     * Returns the fragment already registered under the "EditCommentFragmentLarge" tag if there is
     * one. Otherwise it creates a fragment whose arguments carry that tag, a
     * ReplyCheckboxStateSaver and an EditCommentHandlerFactory. The delegates are Serializable, so
     * they stay in the arguments across recreation, where onCreate reads them back. The new
     * fragment is not added here, and the lookup only finds it once a caller adds it under the
     * same tag.
     */
    public static EditCommentFragment findOrCreate(FragmentManager2 fragmentManager2) {
        EditCommentFragment editCommentFragment = (EditCommentFragment) fragmentManager2.findFragmentByTag("EditCommentFragmentLarge");
        if (editCommentFragment != null) {
            return editCommentFragment;
        }
        ReplyCheckboxStateSaver replyCheckboxStateSaver = new ReplyCheckboxStateSaver();
        EditCommentHandlerFactory editCommentHandlerFactory = new EditCommentHandlerFactory();
        Bundle bundle = new Bundle();
        bundle.putString("FragmentTagKey", "EditCommentFragmentLarge");
        bundle.putSerializable("SaveInstanceDelegateKey", replyCheckboxStateSaver);
        bundle.putSerializable("CreateViewManagerDelegateKey", editCommentHandlerFactory);
        EditCommentFragment editCommentFragment2 = new EditCommentFragment();
        editCommentFragment2.setArguments(bundle);
        return editCommentFragment2;
    }

    /**
     * Adds a suffix to this fragment's own tag, so each editor instance has its own delete-dialog
     * tag; onCreate uses the same tag to find a leftover dialog.
     */
    private String getDeleteDialogTag() {
        return String.valueOf(this.mTag).concat("deleteCommentDialog");
    }

    /**
     * Runs only when the coordinator allows commenting. It reads the editor text, works out an
     * optional assignee and extracts mentions from the text. It then passes a SaveCommentRunnable
     * that carries the text and assignee to aclFixerManager.checkAndFixAcl together with those
     * mentions.
     */
    @Override
    public final void onCancel() {
        if (this.coordinator.canComment()) {
            View findViewById = this.mView.findViewById(this.delegate.viewId);
            String obj = ((EditText) findViewById).getText().toString();
            if (obj == null) {
                obj = "";
            }
            // Text longer than 2048 characters only raises a toast, and only when mState is at
            // least 5; execution continues and the text is still handed on.
            if (obj.length() > 2048 && this.mState >= 5) {
                EntryHelper entryHelper = super.settings;
                String string = getResources().getString(2131886573);
                entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec(string, 17)));
            }
            CommentEditor commentEditor = this.delegate;
            // The assignee is the current user when the chosen contact has the same e-mail, otherwise an author built from the contact.
            Optional assignment;
            // An assignee is built only when the assignment view exists and its checkbox is
            // ticked; in every other case the assignment is Absent.
            if (commentEditor.assignmentView != null && commentEditor.assignmentView.checkBox.isChecked()) {
                ContactInfo contact = commentEditor.assignmentView.getSelectedAssignment();
                if (contact == null) {
                    assignment = Absent.INSTANCE;
                } else {
                    String email;
                    // Only the contact's first e-mail is used. If the list is null, or its first
                    // entry is null, this throws a NullPointerException.
                    if (contact.emails == null) {
                        email = null;
                    } else {
                        email = contact.emails.get(0);
                    }
                    if (email == null) {
                        throw new NullPointerException();
                    }
                    CommentAuthor currentUser = commentEditor.handler.getDocument();
                    if (currentUser != null && email.equalsIgnoreCase(currentUser.getEmail())) {
                        assignment = new PresentOptional<>(new AssignmentImpl(currentUser));
                    } else {
                        DiscussionAuthor.Builder builder = new DiscussionAuthor.Builder();
                        String name = contact.displayName;
                        // An empty display name is stored as null, and the e-mail is lower-cased,
                        // so the built author never carries "" as a name.
                        if (Strings.isNullOrEmpty(name)) {
                            name = null;
                        }
                        builder.displayName = name;
                        builder.email = email.toLowerCase();
                        builder.anonymous = false;
                        assignment = new PresentOptional<>(new AssignmentImpl(builder.build()));
                    }
                }
            } else {
                assignment = Absent.INSTANCE;
            }
            ImmutableSet mentions = MentionParser.extractMentions(obj, 20);
            AclFixerManager aclFixerManager = this.aclFixerManager;
            FragmentHost host = this.mHost;
            HostActivity activity = null;
            // The host is null while the fragment is detached; in that case a null activity is
            // passed to the ACL fixer.
            if (host != null) {
                activity = (HostActivity) this.mHost.activity;
            }
            aclFixerManager.checkAndFixAcl(activity, mentions, new SaveCommentRunnable(this, obj, assignment));
        }
    }

    /**
     * For NEW_DISCUSSION it asks the coordinator to discard, which requires a discussionSpec. For
     * any other action it hides the soft keyboard and then asks the coordinator to cancel the
     * edit.
     */
    @Override
    public final void onPost() {
        if (this.action == EditCommentHandler.Action.NEW_DISCUSSION) {
            if (this.discussionSpec == null) {
                throw new NullPointerException();
            }
            this.coordinator.requestDiscard();
            return;
        }
        CommentEditor commentEditor = this.delegate;
        // The keyboard is hidden through the editor's window token, so this has to run before the
        // edit is cancelled. A null editor skips the step.
        if (commentEditor.editor != null) {
            Context context = commentEditor.editor.getContext();
            IBinder windowToken = commentEditor.editor.getWindowToken();
            ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(windowToken, 0);
        }
        this.coordinator.requestCancelEdit();
    }

    /**
     * When a target has been resolved, it hides the keyboard and shows a
     * DeleteCommentDialogFragment under this fragment's delete-dialog tag. With no resolved
     * target, it shows a toast instead, and only when mState is at least 5.
     */
    @Override
    public final void onDismiss() {
        if (this.selectedDiscussion != null && this.selectedIsDiscussion != null) {
            boolean z;
            // The value stored under "isDiscussion" is true only for a thread with at least one
            // reply that passes NOT_DELETED_PREDICATE. The loop finds the index of the first such
            // reply, or -1. For example, replies [deleted, live] give i = 1, so true; replies that
            // are all deleted give -1, so false. A reply target always gives false.
            if (this.selectedIsDiscussion) {
                Iterable replies = ((DiscussionThread) this.selectedDiscussion).getReplies();
                Predicate predicate = DiscussionComment.NOT_DELETED_PREDICATE;
                Iterator it = replies.iterator();
                if (predicate == null) {
                    throw new NullPointerException(String.valueOf("predicate"));
                }
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    } else if (predicate.apply(it.next())) {
                        break;
                    } else {
                        i++;
                    }
                }
                z = i != -1;
            } else {
                z = false;
            }
            CommentEditor commentEditor = this.delegate;
            if (commentEditor.editor != null) {
                Context context = commentEditor.editor.getContext();
                IBinder windowToken = commentEditor.editor.getWindowToken();
                ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(windowToken, 0);
            }
            FragmentManager3 fragmentManager3 = this.mFragmentManager;
            String deleteDialogTag = getDeleteDialogTag();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isDiscussion", z);
            DeleteCommentDialogFragment deleteCommentDialogFragment = new DeleteCommentDialogFragment();
            deleteCommentDialogFragment.setArguments(bundle);
            ((DialogFragment) deleteCommentDialogFragment).show(fragmentManager3, deleteDialogTag);
        } else if (this.mState >= 5) {
            EntryHelper entryHelper = super.settings;
            String string = getResources().getString(2131886570);
            entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec(string, 17)));
        }
    }

    /**
     * True only for an undeleted, unresolved thread target while the action is REPLY.
     * selectedIsDiscussion being TRUE implies refreshDiscussions has already stored that thread.
     */
    @Override
    public final boolean isEditing() {
        if (Boolean.TRUE.equals(this.selectedIsDiscussion) && !this.selectedDiscussion.isDeleted()) {
            boolean resolved = ((DiscussionThread) this.selectedDiscussion).isResolved();
            return this.action == EditCommentHandler.Action.REPLY && this.selectedDiscussion != null && !resolved;
        }
        return false;
    }

    /**
     * False when there is no target and true for any thread. A reply counts only when its
     * DiscussionAction is null or DEFAULT.
     */
    @Override
    public final boolean isReply() {
        if (this.selectedDiscussion == null) {
            return false;
        }
        DiscussionComment comment2 = this.selectedDiscussion;
        if (comment2 instanceof DiscussionThread) {
            return true;
        }
        DiscussionAction action2 = comment2.getAction();
        return action2 == null || DiscussionAction.DEFAULT.equals(action2);
    }

    /**
     * Branches on the ordinal of Action, so reordering that enum changes the result. For ordinal
     * 0, it returns 2 when the relevant thread has an effective assignment and is not resolved;
     * the relevant thread is the target itself or, for a reply, its parent. Ordinal 2 returns 1,
     * and everything else returns 0.
     */
    @Override
    public final int getEditAssignmentMode() {
        switch (this.action.ordinal()) {
            case 0:
                if (this.selectedDiscussion != null && this.selectedIsDiscussion != null) {
                    DiscussionThread c = this.selectedIsDiscussion ? (DiscussionThread) this.selectedDiscussion : ((Reply) this.selectedDiscussion).getDiscussion();
                    if (c.hasEffectiveAssignment() && !c.isResolved()) {
                        return 2;
                    }
                }
                return 0;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final EditCommentHandler.Action getAction() {
        return this.action;
    }

    /**
     * Inflates the editor's layout, using the editor's position field as the layout resource,
     * binds it and refreshes suggestions. With mentions enabled, it also connects a People API
     * client, attaches a contacts autocomplete adapter and asks for READ_CONTACTS.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.mentionedContacts = null;
        CommentEditor commentEditor = this.delegate;
        commentEditor.hintView = layoutInflater.inflate(commentEditor.position, viewGroup, false);
        commentEditor.bindView(commentEditor.hintView);
        commentEditor.updateSuggestions();
        View view = commentEditor.hintView;
        if (this.mentionsEnabled) {
            CommentEditor commentEditor2 = this.delegate;
            EditCommentDependencies editCommentDependencies = this.dependencies;
            // With no account provider present, the adapter receives a null account.
            Account account = editCommentDependencies.provider.isPresent() ? editCommentDependencies.helper.findAccount(editCommentDependencies.provider.get()) : null;
            People.PeopleOptions.Builder optionsBuilder = new People.PeopleOptions.Builder();
            // The People options need a client application ID that is not negative; the builder
            // check rejects negative values.
            optionsBuilder.clientApplicationId = 164;
            if (optionsBuilder.clientApplicationId < 0) {
                throw new IllegalArgumentException(String.valueOf("Must provide valid client application ID!"));
            }
            People.PeopleOptions options = new People.PeopleOptions(optionsBuilder);
            GoogleApiClient apiClient = new GoogleApiClient.Builder(editCommentDependencies.activity.getApplicationContext()).addApi(People.API, options).build();
            apiClient.connect();
            ContactsAutocompleteAdapter contactsAutocompleteAdapter = new ContactsAutocompleteAdapter(editCommentDependencies.activity, account, apiClient, this);
            // The adapter and its popup dismiss callback are attached only while the editor is
            // attached. Otherwise the adapter is created but left unused.
            if (commentEditor2.attached) {
                ((MultiAutoCompleteTextView) commentEditor2.editor).setAdapter(contactsAutocompleteAdapter);
                ((BaseAutocompleteAdapter) contactsAutocompleteAdapter).popupHandler.dismissCallback = new PopupDismissCallback(commentEditor2);
            }
            this.permissionRequester.requestPermission("android.permission.READ_CONTACTS", new EmptyCallback());
        }
        return view;
    }

    /**
     * Records the target, context and action, then clears the selection so that refreshDiscussions
     * resolves the target again. Only REPLY and NEW_DISCUSSION mark an event as pending for
     * onDestroy.
     */
    public final void startEdit(DiscussionSelection discussionSpec, String contextName, EditCommentHandler.Action action, String text) {
        this.discussionSpec = discussionSpec;
        this.contextName = contextName;
        this.action = action;
        if (action == EditCommentHandler.Action.REPLY || action == EditCommentHandler.Action.NEW_DISCUSSION) {
            this.pendingEvent = true;
        }
        this.selectedDiscussion = null;
        this.selectedIsDiscussion = null;
        this.mentionedContacts = null;
        // Null text only refreshes suggestions. REPLY text goes straight into an attached editor,
        // with lastText reset to "". Text for any other action goes through setQuery without
        // marking the comment as resolved.
        if (text == null) {
            this.delegate.updateSuggestions();
        } else if (action == EditCommentHandler.Action.REPLY) {
            CommentEditor commentEditor = this.delegate;
            if (commentEditor.attached) {
                ((MultiAutoCompleteTextView) commentEditor.editor).setText(text);
                commentEditor.lastText = "";
                commentEditor.updateSuggestions();
            }
        } else {
            this.delegate.setQuery(text, false);
        }
        // The coordinator learns the new target first. The selection is resolved right away only
        // when the fragment is resumed and the model is initialized; otherwise it waits for a
        // later refreshDiscussions call.
        this.coordinator.currentDiscussion = discussionSpec;
        DiscussionModel model = super.discussionModel;
        Set set = null;
        if (model.initialized) {
            set = model.discussions;
        }
        if (this.resumed && set != null) {
            refreshDiscussions(set);
        }
    }

    /**
     * The editor is initialized again only while the fragment is resumed, after the base class has
     * handled the change.
     */
    @Override
    public final void onModelChanged(CommentAuthor person3) {
        super.onModelChanged(person3);
        if (this.resumed) {
            this.delegate.onInitialize();
        }
    }

    @Override
    public final void setDiscussion(LabelValuePair labelValuePair) {
        this.delegate.editor.setSelectedCollaboratorCandidateHint(labelValuePair);
    }

    /**
     * Reuses the over-length toast from onCancel when the value reaches 2048 and mState is at
     * least 5. For example, 2048 warns and 2047 does not.
     */
    @Override
    public final void setPosition(int i) {
        if (i >= 2048 && this.mState >= 5) {
            EntryHelper entryHelper = super.settings;
            String string = getResources().getString(2131886573);
            entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec(string, 17)));
        }
    }

    @Override
    protected final void inject(Activity activity) {
        ComponentUtils.getComponent(FragmentInjector.class, activity).inject(this);
    }

    /**
     * Reads the tag that findOrCreate put in the arguments, so the fragment must have been created
     * with those arguments.
     */
    @Override
    public final String getFragmentTag() {
        return getArguments().getString("FragmentTagKey");
    }

    /**
     * Rebuilds the editor from the serialized factory in the arguments, using the injected
     * helpers, so injection has to be finished by this point. On recreation it restores the
     * target, action, context and draft text from the keys written by onSaveInstanceState. It
     * clears the selection so refreshDiscussions resolves it again.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        this.saveDelegate = (StateSaver) arguments.getSerializable("SaveInstanceDelegateKey");
        this.viewFactoryDelegate = (ViewHolderFactory) arguments.getSerializable("CreateViewManagerDelegateKey");
        this.delegate = this.viewFactoryDelegate.createHandler(this, this.factory, this.featureFlags, this.mentionsEnabled);
        if (bundle != null) {
            this.discussionSpec = DiscussionSelection.fromBundle(bundle);
            if (bundle.containsKey("action")) {
                // The action comes back through BY_VALUE from the string that onSaveInstanceState
                // stored as action.value.
                this.action = EditCommentHandler.Action.BY_VALUE.get(bundle.getString("action"));
            }
            if (bundle.containsKey("context")) {
                this.contextName = bundle.getString("context");
            }
            if (bundle.containsKey("contentText")) {
                String contentText = bundle.getString("contentText");
                boolean markAsResolved = bundle.getBoolean("shouldMarkAsResolved", false);
                this.delegate.setQuery(contentText, markAsResolved);
            }
            this.selectedDiscussion = null;
            this.selectedIsDiscussion = null;
        }
        // A delete dialog left over under this fragment's tag is dismissed, so a recreated editor
        // never shows a delete prompt from before.
        DialogFragment deleteCommentDialogFragment = (DaggerDialogFragment) ((FragmentManager2) this.mFragmentManager).findFragmentByTag(getDeleteDialogTag());
        if (deleteCommentDialogFragment != null) {
            deleteCommentDialogFragment.dismiss();
        }
    }

    /**
     * Skipped when there is no target or the action is NEW_DISCUSSION. It compares spec.commentId
     * with every thread and every reply in the set. A later match overwrites an earlier one, and a
     * match on a reply sets the flag to false. A null commentId matches nothing, and when nothing
     * matches, the previous selection is left in place.
     */
    @Override
    public final void refreshDiscussions(Set<? extends DiscussionThread> set) {
        if (this.discussionSpec != null && this.action != EditCommentHandler.Action.NEW_DISCUSSION) {
            for (DiscussionThread discussion2 : set) {
                DiscussionSelection spec = this.discussionSpec;
                CommentIdentity identity = discussion2.getId();
                boolean matches;
                if (spec.commentId != null) {
                    matches = spec.commentId.equals(identity);
                } else {
                    matches = false;
                }
                if (matches) {
                    this.selectedDiscussion = discussion2;
                    this.selectedIsDiscussion = true;
                }
                for (Reply reply : discussion2.getReplies()) {
                    DiscussionSelection spec2 = this.discussionSpec;
                    CommentIdentity replyIdentity = reply.getId();
                    boolean replyMatches;
                    if (spec2.commentId != null) {
                        replyMatches = spec2.commentId.equals(replyIdentity);
                    } else {
                        replyMatches = false;
                    }
                    if (replyMatches) {
                        this.selectedDiscussion = reply;
                        this.selectedIsDiscussion = false;
                    }
                }
            }
            // Suggestions are refreshed only once a selection exists and the action is not null.
            if (this.selectedDiscussion != null && this.selectedIsDiscussion != null && this.action != null) {
                this.delegate.updateSuggestions();
            }
        }
    }

    /**
     * Stores the addresses. An empty set clears the assignment. Otherwise it starts one USER-scope
     * contact lookup per address and combines them with whenAllSucceed into a list of results.
     * MentionedContactsCallback receives that list, or the failure, on the main executor.
     */
    @Override
    public final void setMentions(Set<String> set) {
        this.selectedEmails = set;
        if (set.isEmpty()) {
            this.delegate.clearAssignment();
        } else {
            CachingContactInfoLoader contactInfoLoader = this.aclEmailResolver;
            AclType.Scope scope = AclType.Scope.USER;
            List list = new ArrayList<>();
            for (String str : set) {
                list.add(contactInfoLoader.loadContactInfo(null, str, scope));
            }
            Futures.Combiner combiner = Futures.whenAllSucceed(list);
            ResultListCallable resultListCallable = new ResultListCallable(list);
            MoreExecutors.DirectExecutor executor = MoreExecutors.DirectExecutor.INSTANCE;
            Futures.addCallback(new CombinedFuture(combiner.futures, combiner.allMustSucceed, executor, resultListCallable), new MentionedContactsCallback(this, set), MainThreadUtils.mainExecutor);
        }
    }

    @Override
    public final boolean isAssignmentEnabled() {
        return this.dismissed;
    }

    /**
     * The builder's event code is first set to 59000 and then overwritten, so the event carries
     * 43001 when z is true and 43000 when it is false. The page count comes from
     * PageStateRegistry.current, or null when there is none. setLoading, setEnabled and onDestroy
     * follow the same steps.
     */
    @Override
    public final void setSubmittable(boolean z) {
        ModelPair clientLogger = this.clientLogger;
        int code;
        if (z) {
            code = 43001;
        } else {
            code = 43000;
        }
        DiscussionUiTrackerHolder tracker = clientLogger.anchorModel;
        long l = code;
        TrackerHelper.AbstractTracker logger = (TrackerHelper.AbstractTracker) ((Provider) tracker.provider).get();
        ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
        Integer integer = 59000;
        if (integer == null) {
            throw new NullPointerException("Null eventCode");
        }
        builder.eventCode = integer;
        Integer integer1 = (int) l;
        if (integer1 == null) {
            throw new NullPointerException("Null eventCode");
        }
        builder.eventCode = integer1;
        Integer sessionId;
        if (PageStateRegistry.current != null) {
            sessionId = PageStateRegistry.current.pageCount;
        } else {
            sessionId = null;
        }
        logger.setPageCount(sessionId).trackEvent(builder.build());
    }

    /**
     * The keyboard is hidden before super.onStop, while the editor still has its window token.
     */
    @Override
    public final void onStop() {
        CommentEditor commentEditor = this.delegate;
        if (commentEditor.editor != null) {
            Context context = commentEditor.editor.getContext();
            IBinder windowToken = commentEditor.editor.getWindowToken();
            ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(windowToken, 0);
        }
        super.onStop();
    }

    /**
     * Does nothing while the editor's suggestion popup is showing. Otherwise it disables the
     * editor on API 17 and later, then logs 43003 when z is true and 43002 when it is false.
     */
    @Override
    public final void setLoading(boolean z) {
        boolean z2;
        CommentEditor commentEditor = this.delegate;
        if (commentEditor.editor == null || !commentEditor.editor.isPopupShowing()) {
            z2 = false;
        } else {
            z2 = true;
        }
        if (!z2) {
            CommentEditor commentEditor2 = this.delegate;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                commentEditor2.disable();
            }
            ModelPair clientLogger = this.clientLogger;
            int code;
            if (z) {
                code = 43003;
            } else {
                code = 43002;
            }
            DiscussionUiTrackerHolder tracker = clientLogger.anchorModel;
            long l = code;
            TrackerHelper.AbstractTracker logger = (TrackerHelper.AbstractTracker) ((Provider) tracker.provider).get();
            ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
            Integer integer = 59000;
            if (integer == null) {
                throw new NullPointerException("Null eventCode");
            }
            builder.eventCode = integer;
            Integer integer1 = (int) l;
            if (integer1 == null) {
                throw new NullPointerException("Null eventCode");
            }
            builder.eventCode = integer1;
            Integer sessionId;
            if (PageStateRegistry.current != null) {
                sessionId = PageStateRegistry.current.pageCount;
            } else {
                sessionId = null;
            }
            logger.setPageCount(sessionId).trackEvent(builder.build());
        }
    }

    /**
     * Writes every key that onCreate reads back: the target, context, action.value and, when a
     * view exists, the draft text. The resolve flag is written only for REPLY with a view, and it
     * is false when the layout has no such checkbox. The saveDelegate adds its own entries last.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        DiscussionSelection.toBundle(bundle, this.discussionSpec);
        bundle.putString("context", this.contextName);
        View view = this.mView;
        if (view != null) {
            bundle.putString("contentText", ((EditText) this.mView.findViewById(this.delegate.viewId)).getText().toString());
        }
        bundle.putString("action", this.action.value);
        if (this.action == EditCommentHandler.Action.REPLY && view != null) {
            CheckBox box = (CheckBox) this.mView.findViewById(R.id.edit_reply_resolve_checkbox_large);
            bundle.putBoolean(getShouldMarkAsResolvedKey(), box != null && box.isChecked());
        }
        this.saveDelegate.save(bundle, this);
    }

    /**
     * Logs 43005 when enabled and 43004 when disabled, with the current page count.
     */
    @Override
    public final void setEnabled(boolean z) {
        ModelPair clientLogger = this.clientLogger;
        int code;
        if (z) {
            code = 43005;
        } else {
            code = 43004;
        }
        DiscussionUiTrackerHolder tracker = clientLogger.anchorModel;
        long l = code;
        TrackerHelper.AbstractTracker logger = (TrackerHelper.AbstractTracker) ((Provider) tracker.provider).get();
        ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
        Integer integer = 59000;
        if (integer == null) {
            throw new NullPointerException("Null eventCode");
        }
        builder.eventCode = integer;
        Integer integer1 = (int) l;
        if (integer1 == null) {
            throw new NullPointerException("Null eventCode");
        }
        builder.eventCode = integer1;
        Integer sessionId;
        if (PageStateRegistry.current != null) {
            sessionId = PageStateRegistry.current.pageCount;
        } else {
            sessionId = null;
        }
        logger.setPageCount(sessionId).trackEvent(builder.build());
    }

    /**
     * Hides the soft keyboard on every configuration change if an editor view exists.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        CommentEditor commentEditor = this.delegate;
        if (commentEditor.editor != null) {
            Context context = commentEditor.editor.getContext();
            IBinder windowToken = commentEditor.editor.getWindowToken();
            ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * Logs the pending event once and then clears the flag. REPLY logs 43012 through the
     * discussionModel tracker, while NEW_DISCUSSION logs 43011 through the anchorModel tracker
     * with no payload.
     */
    @Override
    public final void onDestroy() {
        if (this.pendingEvent) {
            if (this.action == EditCommentHandler.Action.REPLY) {
                ModelPair clientLogger = this.clientLogger;
                DiscussionThread discussion;
                // The thread is the target itself or, for a reply, its parent. The state is 0 when
                // there is no thread, 2 when it is deleted, 3 when it has an effective assignment,
                // and 1 otherwise. Deletion is checked first, so a deleted thread that is also
                // assigned logs 2.
                if (!(this.selectedDiscussion instanceof DiscussionThread) && this.selectedDiscussion != null) {
                    discussion = ((Reply) this.selectedDiscussion).getDiscussion();
                } else {
                    discussion = (DiscussionThread) this.selectedDiscussion;
                }
                Options details = new Options();
                int state;
                if (discussion == null) {
                    state = 0;
                } else if (discussion.isDeleted()) {
                    state = 2;
                } else if (discussion.hasEffectiveAssignment()) {
                    state = 3;
                } else {
                    state = 1;
                }
                details.level = state;
                TrackerHelper.AbstractTracker logger = (TrackerHelper.AbstractTracker) ((Provider) clientLogger.discussionModel.provider).get();
                ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
                Integer integer = 59000;
                if (integer == null) {
                    throw new NullPointerException("Null eventCode");
                }
                builder.eventCode = integer;
                Integer integer1 = 43012;
                if (integer1 == null) {
                    throw new NullPointerException("Null eventCode");
                }
                builder.eventCode = integer1;
                // The serialized size is cached on the message before toByteArray fills a buffer
                // of exactly that length, which becomes the event payload.
                int size = details.getSerializedSize();
                details.cachedSize = size;
                byte[] bs = new byte[size];
                Message2.toByteArray(details, bs, bs.length);
                builder.payload = bs;
                PageState session = PageStateRegistry.current;
                Integer sessionId = null;
                if (session != null) {
                    sessionId = PageStateRegistry.current.pageCount;
                }
                logger.setPageCount(sessionId).trackEvent(builder.build());
            } else if (this.action == EditCommentHandler.Action.NEW_DISCUSSION) {
                TrackerHelper.AbstractTracker logger = (TrackerHelper.AbstractTracker) ((Provider) this.clientLogger.anchorModel.provider).get();
                ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
                Integer integer = 59000;
                if (integer == null) {
                    throw new NullPointerException("Null eventCode");
                }
                builder.eventCode = integer;
                Integer integer1 = 43011;
                if (integer1 == null) {
                    throw new NullPointerException("Null eventCode");
                }
                builder.eventCode = integer1;
                PageState session = PageStateRegistry.current;
                Integer sessionId = null;
                if (session != null) {
                    sessionId = PageStateRegistry.current.pageCount;
                }
                logger.setPageCount(sessionId).trackEvent(builder.build());
            }
            this.pendingEvent = false;
        }
        super.onDestroy();
    }

    /**
     * Serializable so it can travel in the argument bundle; onCreate calls createHandler once each
     * time the fragment is created.
     */
    public interface ViewHolderFactory extends Serializable {
        EditCommentHandler.CommentEditor createHandler(EditCommentFragment editCommentFragment, Observables.MultiObservers multiObservers, DiscussionViewHelper discussionLayoutHelper, boolean z);
    }

    /**
     * Serializable for the same reason. onSaveInstanceState calls save after the fragment has
     * written its own keys, so the saver can add to them.
     */
    public interface StateSaver extends Serializable {
        void save(Bundle bundle, EditCommentFragment editCommentFragment);
    }
}
