/*
 * Drives the sharing and details panel for the currently selected entry. The constructor creates
 * three message rows and four layout rows, and it registers a listener so every selection update
 * or refresh calls updateEntryDetails. It also registers four sections with the workflow registry,
 * and reset() later clears them. updateEntryDetails rebinds the header card, the thumbnail and
 * every section to the entry, then sets the sharing state. For shortcuts this happens later
 * through an async load, and for other entries it happens at once. getSharingState gathers all
 * sections in a fixed order into an ActivityAdapter.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.docs.drive.detailspanel.ActivityCard;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.sharing.LinkSharingView;
import com.google.android.apps.docs.sharing.theming.SharingMode;
import com.google.bionics.scanner.docscanner.R;

import javax.inject.Inject;

/**
 * Concrete implementation of {@link SharingStateHolder}.
 */
public final class SharingPanelPresenter implements SharingStateHolder {
  private PersonCardAdapter visitorSection;
  public final TeamDriveMemberCard sharingSection;
  private SharingCardAdapter manageSection;
  public final DetailPanelAdapter detailsSection;
  private LinkSharingAdapter linkSharingSection;
  private CardModel cardModel;
  private AsyncTaskRunner loader;
  private CardBinder cardBinder;
  /**
   * Builds and runs an InformationLoadTask for each selected entry through its own async runner.
   */
  private InformationCardModel pendingLoader;
  private InformationCardAdapter visibilitySection;
  /**
   * The three manage rows start hidden; only updateSharingState sets their text and visibility.
   */
  private MessageAdapter manageRowOne;
  private MessageAdapter manageRowTwo;
  private MessageAdapter manageRowThree;
  /**
   * Rows one to three share one layout and row four uses another. Only row four follows the
   * sharing state.
   */
  private LayoutAdapter visitorsRowOne;
  private LayoutAdapter visitorsRowTwo;
  private LayoutAdapter visitorsRowThree;
  private LayoutAdapter visitorsRowFour;
  private ActivityCard activityCard;
  /**
   * Used to compare the selected entry's spec with the spec it derives from the entry's account
   * id.
   */
  private EntryRepository<EntrySpec> entryKeyFactory;
  private Context context;
  private SelectedEntryTracker entryProvider;
  private DefaultEntryActionPolicy permissionChecker;
  private SharingPresenter entryDetailsHelper;
  private SharingWorkflowRegistry resourceTracker;

  @Inject
  public SharingPanelPresenter(Context context, SelectedEntryTracker entryProvider,
      DefaultEntryActionPolicy permissionChecker, LayoutAdapter.LayoutContextHolder layoutHolder,
      SharingPresenter entryDetailsHelper, SharingWorkflowRegistry resourceTracker,
      CardModel cardModel, CardBinder cardBinder, InformationCardAdapter visibilitySection,
      InformationCardModel pendingLoader, LinkSharingAdapter linkSharingSection,
      MessageAdapter.MessageContextHolder messageHolder, PersonCardAdapter visitorSection,
      TeamDriveMemberCard sharingSection, SharingCardAdapter manageSection,
      DetailPanelAdapter detailsSection, ActivityCard activityCard, AsyncTaskRunner loader,
      EntryRepository<EntrySpec> entryKeyFactory) {

    this.context = context;
    this.entryProvider = entryProvider;
    this.permissionChecker = permissionChecker;
    this.entryDetailsHelper = entryDetailsHelper;
    this.resourceTracker = resourceTracker;
    this.cardModel = cardModel;
    this.cardBinder = cardBinder;
    this.visibilitySection = visibilitySection;
    this.pendingLoader = pendingLoader;
    this.linkSharingSection = linkSharingSection;
    this.loader = loader;

    // Created here rather than injected, so each presenter owns its own rows.
    this.manageRowOne = new MessageAdapter(2130968964, messageHolder.context);
    this.manageRowTwo = new MessageAdapter(2130968964, messageHolder.context);
    this.manageRowThree = new MessageAdapter(2130968964, messageHolder.context);

    // Hidden straight away so no manage row shows before a sharing state is set. Each
    // notifyChanged makes bound views redraw.
    manageRowOne.visible = false;
    manageRowOne.mObservable.notifyChanged();
    manageRowTwo.visible = false;
    manageRowTwo.mObservable.notifyChanged();
    manageRowThree.visible = false;
    manageRowThree.mObservable.notifyChanged();

    this.visitorSection = visitorSection;
    this.sharingSection = sharingSection;
    this.manageSection = manageSection;
    this.detailsSection = detailsSection;
    this.activityCard = activityCard;
    this.entryKeyFactory = entryKeyFactory;

    visitorsRowOne = new LayoutAdapter(2130968690, layoutHolder.context);
    visitorsRowTwo = new LayoutAdapter(2130968690, layoutHolder.context);
    visitorsRowThree = new LayoutAdapter(2130968690, layoutHolder.context);
    visitorsRowFour = new LayoutAdapter(2130968694, layoutHolder.context);

    // From here on, every selection update calls updateEntryDetails(true) and every refresh calls
    // updateEntryDetails(false).
    SelectedEntryTracker.SelectionListener listener = new SharingPanelListener(this);
    entryProvider.listeners.add(listener);

    // These four registrations are matched by the four clearObservers calls in reset().
    resourceTracker.setListener(sharingSection);
    resourceTracker.setListener(manageSection);
    resourceTracker.setListener(linkSharingSection);
    resourceTracker.setListener(detailsSection);
    // Visitor section events go to the member card.
    this.visitorSection.listener = this.sharingSection;
  }

  /**
   * Does nothing when no entry is selected; otherwise it rebinds every section to that entry.
   * shouldAnimate only changes the flag given to the two async runners.
   */
  final void updateEntryDetails(boolean shouldAnimate) {
    EntryFields entry = entryProvider.entry;
    if (entry != null) {
      entryDetailsHelper.loadEntry(entry.getEntrySpec(), false);

      CardModel model = cardModel;
      CardBinder binder = model.binder;
      Kind kind = entry.getKind();
      String mimeType = entry.getMimeType();
      boolean isShared = entry.isShared();
      String title = entry.getFileName();
      CardBinder.ThumbnailLoader thumbnailLoader = new CardBinder.ThumbnailLoader(model, entry);
      CardBinder.OpenAction openAction;
      // Opening is offered only when an opener exists and the entry is not trashed, or is public
      // with trash enabled in the config. Example: a trashed private entry gets no open action, so
      // its thumbnail gets no click listener.
      if (model.opener != null && (!entry.isTrashed() || entry.isPublic() && model.config.trashEnabled)) {
        openAction = new CardBinder.OpenAction(model, entry);
      } else {
        openAction = null;
      }
      ColorSpec folderColor = entry.getSharing();
      // Kind and title must be present before card data is built. A null throws
      // NullPointerException and leaves the previous card data in place.
      if (kind == null) {
        throw new NullPointerException();
      }
      if (title == null) {
        throw new NullPointerException();
      }
      binder.cardData = new CardBinder.CardData(kind, mimeType, isShared, title, thumbnailLoader,
          openAction, folderColor);
      new CardBinderTask(binder);
      if (binder.cardData == null) {
        throw new NullPointerException();
      }
      // The title is shortened in the middle with a limit of 128 before it goes to both the card
      // and the scrolling header.
      CharSequence truncatedTitle = EllipsizeUtils.ellipsizeMiddle(binder.cardData.title, 128);
      if (binder.cardView != null) {
        ((TextView) binder.cardView.findViewById(R.id.title)).setText(truncatedTitle);
      }
      DetailHeaderScrollListener header = binder.header;
      if (header.titleView != null) {
        header.titleView.setText(truncatedTitle);
      }
      // Icon, thumbnail and click wiring need the card view, so without it only the titles are
      // updated.
      if (binder.cardView != null) {
        int iconResId = IconResolver.resolveIcon(binder.cardData.kind, binder.cardData.mimeType,
            binder.cardData.isShared);
        Drawable drawable = binder.context.getResources().getDrawable(iconResId);
        // Only collections are tinted. The folder color is dropped when the folder colors flag is
        // off, so tinting then gets a null color.
        if (Kind.COLLECTION.equals(binder.cardData.kind)) {
          Resources resources = binder.context.getResources();
          FolderColorResolver colorPolicy = binder.folderColorPolicy;
          ColorSpec color = binder.cardData.folderColor;
          if (!colorPolicy.flags.isEnabled(FolderColorResolver.FOLDER_COLORS_PROVIDER)) {
            color = null;
          }
          drawable = ColorSpec.tintDrawable(resources, drawable, color, binder.cardData.isShared);
        }
        ((ImageView) binder.cardView.findViewById(R.id.icon)).setImageDrawable(drawable);
        ImageView thumbnail = (ImageView) binder.cardView.findViewById(2131689962);
        if (binder.cardData.openAction != null) {
          thumbnail.setOnClickListener(new OpenClickListener(binder));
        } else {
          thumbnail.setImportantForAccessibility(2);
        }
        // An earlier thumbnail load that is still in flight is cancelled before a new one starts.
        if (binder.pendingThumbnail != null) {
          binder.pendingThumbnail.cancel(true);
        }
        boolean showPlaceholder;
        // The placeholder is skipped only for collections while collection thumbnails are enabled.
        // Otherwise it is drawn only if the view has no drawable yet.
        if (binder.featureChecker.isEnabled(CardBinder.COLLECTION_THUMBNAILS)
            && binder.cardData.kind.equals(Kind.COLLECTION)) {
          showPlaceholder = false;
        } else {
          showPlaceholder = true;
        }
        if (thumbnail.getDrawable() == null && showPlaceholder) {
          binder.showPlaceholder(thumbnail);
        }
        int width = thumbnail.getWidth();
        int height = thumbnail.getHeight();
        // Before layout the view's size is zero, so no load starts and no future is kept.
        // Otherwise the future is stored so a later bind or reset() can cancel it, and its result
        // is handled on the main thread.
        if (width != 0 && height != 0) {
          ListenableFuture future = binder.cardData.thumbnailLoader.load(width, height);
          binder.pendingThumbnail = future;
          Futures.addCallback(future, new ThumbnailCallback(binder, future, thumbnail),
              MainThreadUtils.mainExecutor);
        }
      }

      // Link sharing leaves its updating state, and a running spinner is set to stop repeating.
      LinkSharingAdapter linkSharing = this.linkSharingSection;
      linkSharing.entry = entry;
      linkSharing.updating = false;
      if (linkSharing.sharingView != null) {
        LinkSharingView linkSharingView = linkSharing.sharingView;
        if (linkSharingView.spinnerAnimation != null) {
          linkSharingView.spinnerAnimation.setRepeatCount(0);
        }
      }
      visitorSection.setEntry(entry);

      TeamDriveMemberCard memberCard = this.sharingSection;
      if (entry != null) {
        memberCard.entry = entry;
        SharingMemberListAdapter memberAclList = memberCard.aclAdapter;
        memberAclList.kind = entry.getKind();
        memberAclList.mObservable.notifyChanged();
        memberCard.mObservable.notifyChanged();
      }
      SharingCardAdapter manageCard = this.manageSection;
      if (entry != null) {
        manageCard.entry = entry;
        SharingMemberListAdapter manageAclList = manageCard.aclAdapter;
        manageAclList.kind = entry.getKind();
        manageAclList.mObservable.notifyChanged();
        manageCard.mObservable.notifyChanged();
      }
      DetailPanelAdapter details = this.detailsSection;
      if (entry != null) {
        details.currentEntry = entry;
        details.updateHasItems();
        details.mObservable.notifyChanged();
      }

      // Shortcuts get their sharing state only after an async load through ResourceLoadCallback.
      // Other entries get the null-key state at once, using the entry's downloaded flag.
      boolean isShortcut = entry.getShortcutTarget() != null;
      if (isShortcut) {
        EntryAndTeamDriveCallback loadCallback = new ResourceLoadCallback(this, entry.getSpec(), entry);
        // The runner's second argument is true only when animating and touch exploration is off.
        if (shouldAnimate) {
          loader.execute(loadCallback, !AccessibilityUtils.isTouchExplorationEnabled(loader.context));
        } else {
          loader.execute(loadCallback, false);
        }
      } else {
        updateSharingState(null, entry.isDownloaded());
      }

      InformationCardModel informationModel = this.pendingLoader;
      if (entry != null) {
        InformationLoadTask loadTask = new InformationLoadTask(informationModel, entry);
        if (shouldAnimate) {
          AsyncTaskRunner runner = informationModel.account;
          runner.execute(loadTask, !AccessibilityUtils.isTouchExplorationEnabled(runner.context));
        } else {
          informationModel.account.execute(loadTask, false);
        }
      }

      if (activityCard != null) {
        ActivityCard card = activityCard;
        // The activity card is reset only when the selected entry changes, so a refresh of the
        // same entry keeps its page and expansion. The card is collapsed, its page is set to -1
        // and it gets an empty adapter before the reload.
        if (!entry.equals(card.entry)) {
          card.entry = entry;
          card.expanded = false;
          card.page = -1;
          card.contentAdapter = new ActivityAdapter((ImmutableList) RegularImmutableList.EMPTY);
          card.reloadPage();
          card.mObservable.notifyChanged();
        }
      }

      // When the entry's spec equals the one the repository derives from its account id, every
      // section and all four visitor rows are hidden. This runs after the synchronous
      // updateSharingState call, so it overrides that call. For shortcuts, the later async
      // callback can make rows and cards visible again.
      EntrySpec targetEntry = entryKeyFactory.toEntrySpec(entry.getEntryAccountId());
      if (targetEntry.equals(entry.getEntrySpec())) {
        visitorSection.visible = false;
        visitorSection.mObservable.notifyChanged();
        sharingSection.visible = false;
        sharingSection.mObservable.notifyChanged();
        manageSection.visible = false;
        manageSection.mObservable.notifyChanged();
        detailsSection.shouldShow = false;
        detailsSection.mObservable.notifyChanged();
        linkSharingSection.visible = false;
        linkSharingSection.mObservable.notifyChanged();
        visibilitySection.visible = false;
        visibilitySection.mObservable.notifyChanged();
        visitorsRowOne.visible = false;
        visitorsRowOne.mObservable.notifyChanged();
        visitorsRowTwo.visible = false;
        visitorsRowTwo.mObservable.notifyChanged();
        visitorsRowThree.visible = false;
        visitorsRowThree.mObservable.notifyChanged();
        visitorsRowFour.visible = false;
        visitorsRowFour.mObservable.notifyChanged();
      }
      // Entries that fail canStar also lose the details and link sharing sections, whatever the
      // check above decided.
      if (!permissionChecker.canStar(entry)) {
        detailsSection.shouldShow = false;
        detailsSection.mObservable.notifyChanged();
        linkSharingSection.visible = false;
        linkSharingSection.mObservable.notifyChanged();
      }
    }
  }

  /**
   * A non-null key selects the shortcut state. Example: with a key and isDownloaded true, row two
   * shows, rows one and three and visitor row four are hidden, and the mode is MANAGE_TD_VISITORS.
   * With a null key, all three manage rows are hidden, row four shows, and the mode is
   * MANAGE_VISITORS.
   */
  final void updateSharingState(String resourceKey, boolean isDownloaded) {
    boolean isShortcut = resourceKey != null;
    if (isShortcut) {
      // Text is set only in the shortcut state. With a null key the rows keep their old text but
      // are hidden.
      manageRowOne.text = context.getString(2131886115);
      manageRowOne.mObservable.notifyChanged();
      manageRowTwo.text = context.getString(2131886116);
      manageRowTwo.mObservable.notifyChanged();
      manageRowThree.text = context.getString(2131886111);
      manageRowThree.mObservable.notifyChanged();
    }
    manageRowOne.visible = isShortcut && !isDownloaded;
    manageRowOne.mObservable.notifyChanged();
    manageRowTwo.visible = isShortcut;
    manageRowTwo.mObservable.notifyChanged();
    manageRowThree.visible = isShortcut && !isDownloaded;
    manageRowThree.mObservable.notifyChanged();
    visitorsRowFour.visible = !isShortcut;
    visitorsRowFour.mObservable.notifyChanged();
    SharingMode mode;
    if (isShortcut) {
      mode = SharingMode.MANAGE_TD_VISITORS;
    } else {
      mode = SharingMode.MANAGE_VISITORS;
    }

    SharingCardAdapter manageCard = this.manageSection;
    manageCard.sharingMode = mode;
    // Cards are only ever switched on here, never off. In a team drive member mode they keep
    // whatever visibility they already had.
    if (!mode.isTeamDriveMemberMode()) {
      manageCard.visible = true;
      manageCard.mObservable.notifyChanged();
    }
    SharingMemberListAdapter manageAclList = manageCard.aclAdapter;
    manageAclList.sharingMode = mode;
    // Role options are recomputed from the mode on each call, so both member lists offer roles
    // that match the current mode.
    manageAclList.availableRoles = manageAclList.optionProvider.getRoleOptions(mode);
    manageAclList.mObservable.notifyChanged();
    manageCard.mObservable.notifyChanged();

    TeamDriveMemberCard memberCard = this.sharingSection;
    memberCard.sharingMode = mode;
    if (!mode.isTeamDriveMemberMode()) {
      memberCard.visible = true;
      memberCard.mObservable.notifyChanged();
    }
    SharingMemberListAdapter memberAclList = memberCard.aclAdapter;
    memberAclList.sharingMode = mode;
    memberAclList.availableRoles = memberAclList.optionProvider.getRoleOptions(mode);
    memberAclList.mObservable.notifyChanged();
    memberCard.mObservable.notifyChanged();
  }

  @Override
  public final ActivityAdapter getSharingState() {
    // Fifteen sections are gathered in a fixed order, thirteen first and then two. The order of
    // these arrays is the order of the list given to ActivityAdapter.
    ImmutableList.Builder builder = new ImmutableList.Builder<>();

    MergeableRecyclerAdapter[] sections = new MergeableRecyclerAdapter[13];
    sections[0] = cardBinder;
    sections[1] = visitorsRowOne;
    sections[2] = visibilitySection;
    sections[3] = visitorsRowTwo;
    sections[4] = visitorsRowFour;
    sections[5] = manageRowOne;
    sections[6] = linkSharingSection;
    sections[7] = manageRowTwo;
    sections[8] = visitorSection;
    sections[9] = sharingSection;
    sections[10] = manageRowThree;
    sections[11] = manageSection;
    sections[12] = detailsSection;
    builder.add(sections);

    MergeableRecyclerAdapter[] trailingSections = new MergeableRecyclerAdapter[2];
    trailingSections[0] = visitorsRowThree;
    trailingSections[1] = activityCard;
    builder.add(trailingSections);

    // Entry details are bound before the list is built, so the sections start with current data.
    this.updateEntryDetails(true);
    // forceCopy is set before the builder's contents array and size are wrapped straight into the
    // list below.
    builder.forceCopy = true;
    Object[] contents = builder.contents;
    int size = builder.size;
    ImmutableList sectionList;
    // An empty builder gives the shared empty list instead of wrapping an array.
    if (size == 0) {
      sectionList = RegularImmutableList.EMPTY;
    } else {
      sectionList = new RegularImmutableList<>(contents, size);
    }
    return new ActivityAdapter(sectionList);
  }

  @Override
  public final void reset() {
    // Cancels any thumbnail load still in flight, then clears the observers of the four sections
    // registered in the constructor.
    if (this.cardBinder.pendingThumbnail != null) {
      this.cardBinder.pendingThumbnail.cancel(true);
    }

    this.resourceTracker.clearObservers(this.sharingSection);
    this.resourceTracker.clearObservers(this.manageSection);
    this.resourceTracker.clearObservers(this.linkSharingSection);
    this.resourceTracker.clearObservers(this.detailsSection);
  }
}
