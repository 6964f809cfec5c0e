/*
 * Shows who can access an item as a dialog fragment: a header, a RecyclerView of sharing sections
 * and a floating action button. onCreate takes the current AclModel from SharingWorkflowManager;
 * without one, it marks itself dismissed, and onCreateDialog then returns only the base dialog.
 * Otherwise the arguments set the SharingMode, an optional TeamDriveSnapshot and the item name,
 * and the mode is pushed into every section of SharingSectionsPresenter. onCreateDialog builds a
 * full-screen dialog on smaller screens and colors it from the team drive theme. Listeners follow
 * the lifecycle: the popup listener lives between onResume and onPause, and the presenter flag is
 * true between onStart and onStop.
 */
package com.google.android.apps.docs.sharing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sharing.theming.SharingMode;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.AclChangeListener;
import unnamed.AclModel;
import unnamed.AclResourceListener;
import unnamed.ActivityAdapter;
import unnamed.AnchoredPopupController;
import unnamed.ColorContrast;
import unnamed.ColorHolder;
import unnamed.ComponentUtils;
import unnamed.ConfirmSharingDialogManager;
import unnamed.DialogBuilder;
import unnamed.AclListShowListener;
import unnamed.FragmentTransactionSafeWatcher;
import unnamed.FragmentManager2;
import unnamed.FragmentTransactionBase;
import unnamed.HostActivity;
import unnamed.MessageAdapter;
import unnamed.ClearEventClassNameDelegate;
import unnamed.PopupController;
import unnamed.ContextCompat;
import unnamed.ScrollListener;
import unnamed.SharingCallbackBase;
import unnamed.SharingCardAdapter;
import unnamed.SharingDialogVisitor;
import unnamed.SharingMemberListAdapter;
import unnamed.TeamDriveMemberCard;
import unnamed.SharingSectionsPresenter;
import unnamed.SharingPresenter;
import unnamed.SharingWorkflowManager;
import unnamed.TeamDriveFeatures;
import unnamed.TeamDriveSnapshot;
import unnamed.TrackerEvent;
import unnamed.TrackerEventBuilder;
import unnamed.Views;
import unnamed.SharingOptionsBinder;

public class DocumentAclListDialogFragment extends BaseDialogFragment {

	public static final TrackerEvent ACL_LIST_VIEW_EVENT;
	@Inject
	public FragmentTransactionSafeWatcher clickTracker;
	@Inject
	public PopupController dialogController;
	@Inject
	public SharingWorkflowManager sharingDataManager;
	@Inject
	public SharingPresenter sharingHolder;
	@Inject
	public SharingSectionsPresenter sharingViewModels;
	@Inject
	public TeamDriveFeatures accountRegistry;
	@Inject
	public AnchoredPopupController aclModel;
	@Inject
	public ConfirmSharingDialogManager dialogResultCallback;
	/**
	 * Optional listener; onDismiss forwards to it after the base handling.
	 */
	public DialogInterface.OnDismissListener onDismissListener;
	public TextView titleView;
	/**
	 * Stays MANAGE_VISITORS unless the mode argument overrides it in onCreate.
	 */
	public SharingMode sharingMode = SharingMode.MANAGE_VISITORS;
	public String itemName = "";
	/**
	 * Created in onCreateDialog and added to aclModel.listeners in onResume, so it relies on the
	 * dialog having been built first.
	 */
	private AnchoredPopupController.PopupListener aclChangeListener;
	private SharingCallbackBase resourceListener = new AclResourceListener(
			this);
	/**
	 * Set in onCreateDialog: true when the screen does not qualify as tablet sized.
	 */
	private boolean fullScreen = false;
	public AlertDialog dialog;
	public TeamDriveSnapshot teamDriveInfo;
	/**
	 * Set when onCreate finds no workflow; onCreateDialog then skips building the list.
	 */
	private boolean dismissed = false;
	private AclModel currentEntry;

	static {
		TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
		builder.impressionCode = 1676;
		ACL_LIST_VIEW_EVENT = builder.build();
	}

	/**
	 * Any instance already showing under the same tag is dismissed first, so a new call replaces
	 * the old dialog. The new one goes on the back stack under that tag.
	 */
	public static void show(FragmentManager2 fragmentManager, Bundle bundle) {
		DocumentAclListDialogFragment docAclListFrag = (DocumentAclListDialogFragment) fragmentManager
				.findFragmentByTag("DocumentAclListDialogFragment");
		if (docAclListFrag != null) {
			docAclListFrag.dismiss();
		}
		FragmentTransactionBase transaction = fragmentManager.beginTransaction()
				.addToBackStack("DocumentAclListDialogFragment");
		docAclListFrag = new DocumentAclListDialogFragment();
		((Fragment) docAclListFrag).setArguments(bundle);
		((DialogFragment) docAclListFrag).show(transaction,
				"DocumentAclListDialogFragment");
	}

	@Override
	public final Dialog onCreateDialog(Bundle bundle) {
		// onCreate has already dismissed this fragment, but DialogFragment still asks for a
		// dialog, so the base dialog is returned.
		if (this.dismissed) {
			return ((BaseDialogFragment) this).createAlertDialog();
		}
		Context activityContext;
		if (((Fragment) this).mHost == null) {
			activityContext = null;
		} else {
			activityContext = (HostActivity) ((Fragment) this).mHost.activity;
		}
		// Wraps the host activity in a fixed theme; every view, color and resource below comes
		// from this context.
		activityContext = new ContextThemeWrapper(activityContext,
				2131951818);
		Context dialogContext = activityContext;
		Configuration configuration = dialogContext.getResources()
				.getConfiguration();
		// Tablet sized means a screen size class above 3, or a class of at most 3 with a smallest
		// width of at least 600dp. For example, class 3 at 480dp gives false, so fullScreen
		// becomes true.
		boolean isTabletSized = true;
		if ((0xf & configuration.screenLayout) > 3) {
			// pass, isTabletSized = true
		} else {
			configuration = dialogContext.getResources()
					.getConfiguration();
			if (!((0xf & configuration.screenLayout) <= 3)
					|| !(configuration.smallestScreenWidthDp >= 600)) {
				isTabletSized = false;
			} else {
				// pass, isTabletSized = true
			}
		}
		fullScreen = !isTabletSized;
		DialogBuilder dialogBuilder = new DialogBuilder(dialogContext,
				fullScreen);
		LayoutInflater inflater = LayoutInflater.from(dialogContext);
		
		View inflatedDialogHeader = inflater.inflate(2130968604, null);		
		String titleText;
		Resources resources = dialogContext.getResources();
		// Team drive member mode and the other modes use different header titles. The same text is
		// later handed to the show listener.
		if (sharingMode.isTeamDriveMemberMode()) {
			titleText = resources.getString(2131886984);
		} else {
			titleText = resources.getString(2131887572);
		}

		// The header gets the chosen title, the item name and teamDriveInfo, which can still be
		// null at this point.
		SharingOptionsBinder.bind(
				inflatedDialogHeader,
				dialogContext,
				teamDriveInfo,
				titleText,
				itemName);

		inflater = LayoutInflater.from(dialogContext);
		View inflatedDialogContent = inflater.inflate(2130968603, null);
		
		this.titleView = ((TextView) inflatedDialogContent.findViewById(2131689737));
		this.titleView.setAccessibilityDelegate(new AccessibilityEventDelegate());
		View recyclerViewElement = inflatedDialogContent.findViewById(2131689735);
		RecyclerView aclListView = (RecyclerView) recyclerViewElement;
		// This adapter already holds the sections that onCreate configured for the current mode.
		ActivityAdapter accListAdapter = this.sharingViewModels.getSharingState();
		aclListView.setLayoutManager(new LinearLayoutManager(dialogContext));
		aclListView.setAdapter(accListAdapter);
		FloatingActionButton fabButton = (FloatingActionButton)Views.findView(inflatedDialogContent, 2131689739);
		fabButton.setImageDrawable(ContextCompat.getDrawable(dialogContext, 2130838131));

		// A team drive item outside member mode shows a note and gets a scroll listener tied to
		// the list and its adapter.
		if (this.teamDriveInfo != null) {
			if (!this.sharingMode.isTeamDriveMemberMode()) {
				View teamDriveNote = inflatedDialogContent
						.findViewById(2131689736);
				teamDriveNote.setVisibility(View.VISIBLE);
				ScrollListener scrollListener = new ScrollListener(this,
						aclListView, accListAdapter);
				// RecyclerView's listener list starts out null, so it is created before the first
				// add.
				if (aclListView.mScrollListeners == null) {
					aclListView.mScrollListeners = new ArrayList<>();
				}
				aclListView.mScrollListeners.add(scrollListener);
			}
		}

		dialogBuilder.setCustomTitle(inflatedDialogHeader);
		dialogBuilder.setView(inflatedDialogContent);
		this.dialog = dialogBuilder.create();
		// Taps outside the dialog do not cancel it, so onCancel is not reached that way.
		this.dialog.setCanceledOnTouchOutside(false);
		if (this.teamDriveInfo != null) {
			// The theme color, converted through ColorHolder, sets both the header background and
			// the FAB tint.
			int themeColor = new ColorHolder(
					this.teamDriveInfo.themeColor.rgbColor).argb;
			inflatedDialogHeader.setBackgroundColor(themeColor);

			FloatingActionButton fab = (FloatingActionButton) Views.findView(
					inflatedDialogContent, 2131689739);
			fab.setBackgroundTintList(ColorStateList.valueOf(themeColor));

			// Only full-screen dialogs on KitKat and later get this window flag. The header is
			// then padded at the top by the system status_bar_height dimen, or by 0 when the
			// identifier lookup returns no id.
			if (this.fullScreen && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				this.dialog.getWindow().addFlags(67108864);
				Resources statusBarResources = dialogContext.getResources();
				int statusBarResId = statusBarResources.getIdentifier(
						"status_bar_height", "dimen", "android");
				int statusBarHeight = statusBarResId > 0 ? statusBarResources
						.getDimensionPixelSize(statusBarResId) : 0;
				inflatedDialogHeader.setPadding(0, statusBarHeight, 0, 0);
			}

			int lightColor = ContextCompat.getColor(dialogContext,
					17170443);
			int grayColor = ContextCompat.getColor(dialogContext,
					2131493081);
			// Keeps whichever of the two colors contrasts more with the theme color; on a tie, the
			// gray one is used.
			if (ColorContrast.contrastRatio(lightColor, themeColor) > ColorContrast
					.contrastRatio(grayColor, themeColor)) {
				// pass, use lightColor
			} else {
				lightColor = grayColor;
			}
			ImageButton optionsButton = (ImageButton) Views.findView(
					inflatedDialogHeader, 2131689741);

			Drawable drawable = optionsButton.getDrawable();
			// mutate() comes first so the color filter does not carry over to other drawables
			// loaded from the same resource.
			drawable.mutate();
			drawable.setColorFilter(new PorterDuffColorFilter(lightColor,
					PorterDuff.Mode.SRC_IN));
			drawable = fab.getDrawable();
			drawable.mutate();
			drawable.setColorFilter(new PorterDuffColorFilter(lightColor,
					PorterDuff.Mode.SRC_IN));
		}

		inflatedDialogHeader.setAccessibilityDelegate(new ClearEventClassNameDelegate());
		dialogBuilder.onShowListener = new AclListShowListener(this,
				inflatedDialogHeader, titleText);
		// Created here rather than in onCreate, so it exists only once a dialog has been built.
		aclChangeListener = new AclChangeListener(this);
		return this.dialog;
	}

	@Override
	protected final void inject(Activity activity) {
		SharingDialogVisitor component = ComponentUtils
				.getComponent(SharingDialogVisitor.class, activity);

		component.visit(this);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Without a current workflow there is nothing to list, so the fragment marks itself and
		// dismisses.
		this.currentEntry = this.sharingDataManager.getWorkflow();
		if (this.currentEntry == null) {
			this.dismissed = true;
			((DialogFragment) this).dismiss();
		} else {
			this.sharingDataManager.setListener(this.resourceListener);
			bundle = ((Fragment) this).getArguments();
			// Each argument is optional; an absent key leaves that field at its default.
			if (bundle != null) {
				if (bundle.containsKey("mode")) {
					this.sharingMode = (SharingMode) bundle
							.getSerializable("mode");
				}
				if (bundle.containsKey("teamDriveInfo")) {
					this.teamDriveInfo = (TeamDriveSnapshot) bundle
							.getSerializable("teamDriveInfo");
				}
				if (bundle.containsKey("itemName")) {
					this.itemName = bundle.getString("itemName");
				}
			}

			SharingSectionsPresenter sharingPanelHolder = this.sharingViewModels;
			android.content.Context ctx;
			if (((Fragment) this).mHost == null) {
				ctx = null;
			} else {
				ctx = ((Fragment) this).mHost.context;
			}
			// The mode goes to the presenter first, then to each section. The owner and people
			// sections are made visible only in team drive member mode and are never hidden here.
			sharingPanelHolder.sharingMode = this.sharingMode;
			TeamDriveMemberCard memberAdapter = sharingPanelHolder.ownerSection;
			SharingMode memberMode = sharingPanelHolder.sharingMode;
			memberAdapter.sharingMode = memberMode;
			if (memberMode.isTeamDriveMemberMode()) {
				memberAdapter.visible = true;
				memberAdapter.mObservable.notifyChanged();
			}
			SharingMemberListAdapter memberOptions = memberAdapter.aclAdapter;
			memberOptions.sharingMode = memberMode;
			// Role options are recomputed for the mode before the list and section are redrawn.
			memberOptions.availableRoles = memberOptions.optionProvider.getRoleOptions(memberMode);
			memberOptions.notifyDataSetChanged();
			memberAdapter.mObservable.notifyChanged();
			SharingCardAdapter cardAdapter = sharingPanelHolder.peopleSection;
			SharingMode cardMode = sharingPanelHolder.sharingMode;
			cardAdapter.sharingMode = cardMode;
			if (cardMode.isTeamDriveMemberMode()) {
				cardAdapter.visible = true;
				cardAdapter.mObservable.notifyChanged();
			}
			SharingMemberListAdapter cardOptions = cardAdapter.aclAdapter;
			cardOptions.sharingMode = cardMode;
			cardOptions.availableRoles = cardOptions.optionProvider.getRoleOptions(cardMode);
			cardOptions.notifyDataSetChanged();
			cardAdapter.mObservable.notifyChanged();
			// Outside member mode, the three message sections get fixed texts. ctx comes from
			// mHost, so the fragment must be attached here.
			if (!sharingPanelHolder.sharingMode.isTeamDriveMemberMode()) {
				MessageAdapter firstMessage = sharingPanelHolder.teamSection;
				firstMessage.text = ctx.getString(2131886115);
				firstMessage.mObservable.notifyChanged();
				MessageAdapter secondMessage = sharingPanelHolder.visitorSection;
				secondMessage.text = ctx.getString(2131886116);
				secondMessage.mObservable.notifyChanged();
				MessageAdapter thirdMessage = sharingPanelHolder.guestSection;
				thirdMessage.text = ctx.getString(2131886111);
				thirdMessage.mObservable.notifyChanged();
			}
		}
	}

	@Override
	public final void onStop() {
		SharingPresenter sharingHolder = this.sharingHolder;
		boolean goodbye = false;
		// Cleared on stop and set again in onStart, so the flag is true only while the fragment is
		// started.
		sharingHolder.setAclFlag(goodbye);
		super.onStop();
	}

	@Override
	public final void onResume() {
		super.onResume();

		AnchoredPopupController aclModel = this.aclModel;
		AnchoredPopupController.PopupListener aclChangeListener = this.aclChangeListener;
		// Registered only while resumed; onPause removes the same instance.
		aclModel.listeners.add(aclChangeListener);

		AclModel workflow = this.sharingDataManager.getWorkflow();
		SharingCallbackBase resourceListener = this.resourceListener;

		HostActivity hostActivity = null;
		if (!(((Fragment) this).mHost == null)) {
			hostActivity = (HostActivity) ((Fragment) this).mHost.activity;
		}

		// resSpec stays null when the workflow is gone, and attach is still called with it.
		ResourceSpec resSpec = null;
		if (workflow != null) {
			resSpec = workflow.getResourceSpec();
		}

		resourceListener.attach(hostActivity, resSpec);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (DocumentAclListDialogFragment.this.onDismissListener != null) {
			DocumentAclListDialogFragment.this.onDismissListener
					.onDismiss(dialog);
		}
	}

	@Override
	public final void onPause() {
		AnchoredPopupController aclModel = this.aclModel;
		AnchoredPopupController.PopupListener aclChangeListener = this.aclChangeListener;
		aclModel.listeners.remove(aclChangeListener);
		super.onPause();
	}

	@Override
	public final void onDestroy() {
		// Dismisses the popup controller with false, then unregisters resourceListener from the
		// presenter state's listener list.
		this.dialogController.dismiss(false);
		SharingPresenter sharingHolder = this.sharingHolder;
		SharingCallbackBase resourceListener = this.resourceListener;
		sharingHolder.getState().sharingListeners.remove(resourceListener);
		super.onDestroy();
	}

	@Override
	public final void onStart() {
		super.onStart();
		SharingPresenter sharingHolder = this.sharingHolder;
		boolean goodbye = true;
		sharingHolder.setAclFlag(goodbye);
	}

	/**
	 * Attached to titleView in onCreateDialog; every event type except 32 gets the default
	 * population.
	 */
	static final class AccessibilityEventDelegate extends
			View.AccessibilityDelegate {
		@Override
		public final boolean dispatchPopulateAccessibilityEvent(View view,
				AccessibilityEvent event) {

			// window state changes are always reported as handled
			boolean whocares = true;
			if (event.getEventType() == 32) {
				// pass
			} else {
				whocares = super.dispatchPopulateAccessibilityEvent(view, event);
			}
			return whocares;
		}
	}
}
