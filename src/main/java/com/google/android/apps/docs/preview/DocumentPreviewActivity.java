/*
 * Shows a swipeable pager of previews for a list of entries, starting at the entry named by the
 * launch intent. onCreate reads the intent, then either reuses the entry cursor kept in the
 * session-scoped PreviewData or starts a background load that fills its future. onEntriesLoaded
 * finds the starting position, installs the PreviewPagerAdapter, prefetches nearby thumbnails and
 * wakes listeners queued in pendingActions. Every entry read goes through the single shared cursor
 * entryList, so each method moves it to its own position right before reading. PageChangeListener
 * ends preview timing for the old page, shows the new one and restarts timing; onStop reports the
 * timing and onDestroy closes the cursor when finishing.
 */
package com.google.android.apps.docs.preview;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.detailspanel.DetailActivityDelegate;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.apps.docs.fragment.FullscreenSwitcherFragment;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.apps.docs.view.TouchEventSharingViewPager;
import com.google.android.libraries.docs.device.LightOutMode;
import com.google.android.libraries.docs.images.Dimension;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AccessibilityRecreateListener;
import unnamed.PackageInstallChecker;
import unnamed.AppConfig;
import unnamed.SortedEntryCursor;
import unnamed.UiEventTracker;
import unnamed.ActivityCompat;
import unnamed.AppInstalledListener;
import unnamed.ArrayUtils2;
import unnamed.AsyncTaskRunner;
import unnamed.BackgroundEventTracker;
import unnamed.BaseDocActivity;
import unnamed.IntentFactory;
import unnamed.ComponentHolder;
import unnamed.ApplicationComponentHolder;
import unnamed.ComponentFactory;
import unnamed.ContentChangedEvent;
import unnamed.ContentResolverHelper;
import unnamed.LifecycleFragmentActivity;
import unnamed.EntryAttributes;
import unnamed.FullEntryCursor;
import unnamed.EntryFields;
import unnamed.EntryImpressionContributor;
import unnamed.EntryAccessor;
import unnamed.EntryAccessor.CursorPositionException;
import unnamed.CriterionFactory;
import unnamed.ImmutableSet;
import unnamed.EntryRepository;
import unnamed.FetchModule;
import unnamed.Flags;
import unnamed.FlagStore;
import unnamed.FragmentManager2;
import unnamed.FragmentTransactionCompat;
import unnamed.Futures;
import unnamed.Suppliers;
import unnamed.HostActivity;
import unnamed.ImmutableList;
import unnamed.ImpressionDescriptor;
import unnamed.IntentStateTracker;
import unnamed.LogConfig;
import unnamed.MainThreadUtils;
import unnamed.Observables;
import unnamed.ObserverRegistrationAdapter;
import unnamed.SettableFuture;
import unnamed.Supplier;
import unnamed.Preconditions;
import unnamed.PreviewComponent;
import unnamed.PreviewEntryCheckTask;
import unnamed.PreviewLayoutListener;
import unnamed.PreviewLoadTask;
import unnamed.PreviewRefreshListener;
import unnamed.PreviewStateProvider;
import unnamed.PreviewStateRestorer;
import unnamed.Provider;
import unnamed.FullscreenToggler;
import unnamed.RegularImmutableList;
import unnamed.SelectedEntryTracker;
import unnamed.SessionCache;
import unnamed.SpecImpressionContributor;
import unnamed.Subscribe;
import unnamed.AccountsObserverController;
import unnamed.ThumbnailFetchSpecs;
import unnamed.TrackerEvent;
import unnamed.TrackerEventBuilder;
import unnamed.TrackerSession;
import unnamed.EntryImpressions;
import unnamed.ImpressionDescriptor;

/**
 * An activity for previewing entries. Uses the PreviewPagerAdapter to show the
 * appropriate preview fragment.
 */
public class DocumentPreviewActivity
				extends BaseDocActivity
				implements ComponentHolder,
						   View.OnKeyListener,
						   SelectedEntryTracker.SelectionListener,
						   PreviewPagerAdapter.PagerDataSource,
						   LightOutMode.LightOutHost,
						   FullscreenToggler {

	/**
	 * Read once in onCreate and used for both sides of the square thumbnailSize, so the default
	 * gives 1600 by 1600.
	 */
	private static Flags.FlagReader<Integer> maxPreviewImageSize = Flags.intFlag("maxPreviewImageLongerSizePixels", 1600).asReader();
	/**
	 * Kinds that get the "open as presentation" share title in onPrepareOptionsMenu.
	 */
	private static ImmutableSet<Kind> presentationOrDrawingKinds = ImmutableSet.construct(2, Kind.PRESENTATION, Kind.DRAWING);
	/**
	 * Kinds that get the "open as spreadsheet" share title, and whose fullscreen switcher is
	 * created with the other set of arguments in onCreate.
	 */
	private static ImmutableSet<Kind> documentOrSpreadsheetKinds = ImmutableSet.construct(2, Kind.DOCUMENT, Kind.SPREADSHEET);
	/**
	 * Kinds whose open intent from openEntryAt carries editMode set to true.
	 */
	private static ImmutableSet<Kind> documentSpreadsheetDrawingKinds = ImmutableSet.construct(3, Kind.DOCUMENT, Kind.SPREADSHEET, Kind.DRAWING);
	@Inject public FlagStore preferenceStore;
	/**
	 * Session-scoped holder for the entry cursor future and the preview timing flag, so a
	 * recreated activity can pick up a load started by the previous instance.
	 */
	public PreviewData previewData;
	/**
	 * Entry named by the launch intent; onCreate refuses to start without it, and it both picks
	 * the first page and gates invite data in openDetailsPanel.
	 */
	public EntrySpec initialEntrySpec;
	/**
	 * Cursor index of the page on screen; set by showPosition and saved in onSaveInstanceState.
	 */
	public int currentPosition;
	@Inject public AppInstalledListener navigationHelper;
	public FullscreenSwitcherFragment fullscreenFragment;
	/**
	 * The one cursor behind all pages; null until loaded and again after closing. Its row position
	 * is shared, so any read must follow a move to the wanted row.
	 */
	public FullEntryCursor entryList;
	@Inject public BackgroundEventTracker backgroundState;
	@Inject public UiEventTracker trackerHelper;
	@Inject public PackageInstallChecker entryFetcher;
	@Inject public EntryRepository<EntrySpec> entryResolver;
	@Inject public EntryImpressions trackingContext;
	/**
	 * Size passed to every thumbnail fetch spec, built from the flag in onCreate.
	 */
	public Dimension thumbnailSize;

	@Inject public IntentFactory intentBuilder;

	@Inject public SelectedEntryTracker contentObserverRegistry;
	@Inject public AsyncTaskRunner loadTrigger;

	@Inject public Provider<PreviewData> previewDataProvider;
	@Inject public AccountsObserverController activityHelper;

	@Inject public ObserverRegistrationAdapter documentUrlBuilder;

	@Inject public SortedEntryCursor.Factory accountSupplier;
	@Inject public CriterionFactory openHelper;
	@Inject public SelectedEntryTracker selectionController;
	@Inject public ImpressionDescriptor observer;
	@Inject public FetchModule.Factory componentBuilder;
	@Inject public Provider<ProjectorSharingMenuManager> projectorMenuProvider;
	/**
	 * Memoized, so every caller gets the same FetchModule for the life of this activity.
	 */
	public Supplier<FetchModule> componentProvider;

	private TouchEventSharingViewPager pager;
	private DocumentPreviewActivity.AccessibilityHolder accessibilityHolder;
	/**
	 * Loader queued in pendingActions when the activity resumes before the entries exist; dropped
	 * on pause or when onResume can run the check directly.
	 */
	private PreviewLoader pendingLoader;
	private PreviewComponent previewComponent;

	private Observables.MultiObservers pendingActions; // Listeners waiting for the entries to be loaded

	/**
	 * Set first in onDestroy so a load that finishes afterwards is ignored by onEntriesLoaded.
	 */
	private boolean destroyed;

	public DocumentPreviewActivity() {
		super();
		pendingActions = new Observables.MultiObservers<>('\0'); // Notified at the end of initialization
		destroyed = false;
		// PreviewStateProvider runs at most once, on the first get, through the memoizing
		// supplier.
		componentProvider = Suppliers.memoize(new PreviewStateProvider(this));
	}

	/**
	 * Sets the share item's title and icon. Only for the "send a copy" title is the submenu
	 * rebuilt from the share actions enabled for the projector manager's current selection; for
	 * other titles it is emptied, and an empty submenu makes onOptionsItemSelected open the entry
	 * instead.
	 */
	private final void updateShareMenu(Menu menu, int title, int icon) {
		MenuItem shareItem = menu.findItem(R.id.menu_share);
		shareItem.setTitle(title);
		shareItem.setIcon(icon);
		int projectorOption = R.string.menu_send_a_copy;
		if (title == projectorOption) {
		  ProjectorSharingMenuManager manager = projectorMenuProvider.get();
		  SubMenu shareMenu = shareItem.getSubMenu();
		  shareMenu.clear();
		  // With no selection set by selectCurrentEntry the submenu stays empty.
		  if (!manager.selection.isEmpty()) {
			for (ProjectorSharingMenuManager.ShareAction action : ProjectorSharingMenuManager.ShareAction.values()) {
			  if (action.toFunction(manager.actionHelper).isEnabled(manager.selection, null)) {
				Drawable shareDrawable = manager.activity.getResources().getDrawable(action.iconId);
				// The colour filter is applied only on API level M and up and only to a drawable
				// that was found.
				if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (shareDrawable != null)) {
				  shareDrawable.setColorFilter(new PorterDuffColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP));
				}
				// The item id doubles as the order, so actions appear in itemId order.
				shareMenu.add(0, action.itemId, action.itemId, action.titleId).setIcon(shareDrawable).setOnMenuItemClickListener(manager.clickListener);
			  }
			}
		  }
		} else shareItem.getSubMenu().clear();
	}

	/**
	 * Opens the entry at index in its own editor: moves the cursor, resolves the full entry, logs
	 * an impression, then starts the open intent. A cursor failure is swallowed, so nothing opens
	 * and no event is logged.
	 */
	private final void openEntryAt(int index) {
		try {
			if ((index < 0) || (index > (entryList == null ? 0 : entryList.getCount()))) {
				throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(index, entryList == null ? 0 : entryList.getCount(), "index"));
			}
			moveTo(entryList, index);

			EntryAttributes entryCursor = entryList;
			// The cursor row only gives the spec; the repository supplies the fields needed for
			// the kind and the intent.
			EntryFields entry = entryResolver.getEntry(entryCursor.getEntrySpec());

			UiEventTracker tracker = trackerHelper;
			TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
			builder.impressionCode = 1630;
			builder.viewCode = 25;
			TrackerEvent event = builder.addModifier(new EntryImpressionContributor(trackingContext, entry)).build();
			tracker.tracker.trackEventWithParams(new TrackerSession(tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), event);

			Intent intent = intentBuilder.createIntent(entry, DocumentOpenMethod.OPEN);
			// Documents, spreadsheets and drawings open with editMode; other kinds get the plain
			// open intent.
			if (documentSpreadsheetDrawingKinds.contains(entry.getKind())) {
				intent.putExtra("editMode", true);
			}
			startActivity(intent);
		}
		catch (CursorPositionException e1) {
		}
	}

	/**
	 * Returns the shared cursor itself, positioned at position, so the returned object's values
	 * change with the next move. Unlike moveTo, a cursor failure here is not converted to
	 * CursorPositionException.
	 */
	private final FullEntryCursor moveToEntryAt(int position) {
		if ((position < 0) || (position > (entryList == null ? 0 : entryList.getCount()))) {
			throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(position, entryList == null ? 0 : entryList.getCount(), "index"));
		}
		entryList.moveToPosition(position);
		return entryList;
	}

	/**
	 * Moves the cursor to a row. The cursor reports a row outside the list without declaring it;
	 * it is turned into the CursorPositionException the callers expect.
	 */
	private static void moveTo(FullEntryCursor cursor, int position) throws CursorPositionException {
		try {
			cursor.moveToPosition(position);
		} catch (Exception e) {
			// Only the unavailable-entry failure is translated; any other exception is rethrown as
			// is.
			if (e instanceof EntryAccessor.EntryUnavailableException) {
				throw new CursorPositionException(position);
			}
			throw (RuntimeException) e;
		}
	}

	/* Moves to the first row; false when there is none. */
	private static boolean moveToFirst(FullEntryCursor cursor) {
		// An empty cursor reports no first row without moving.
		if (cursor.getCount() == 0) return false;
		cursor.moveToPosition(0);
		return true;
	}

	/* Moves to the next row; false after the last one. */
	private static boolean moveToNext(FullEntryCursor cursor) {
		// For example, at row 2 of a 3-row cursor next is 3, which is not below 3, so the scan
		// ends with false.
		int next = cursor.getPosition() + 1;
		if (next >= cursor.getCount()) return false;
		cursor.moveToPosition(next);
		return true;
	}

	/* The preview's page fetcher, shared by the activity and its pages (the object graph asks for it here). */
	public final FetchModule getFetchModule() {
		return componentProvider.get();
	}

	/**
	 * Retrieves the component with the specified type. The FetchModule is only
	 * available without a qualifier.
	 */
	@Override
	public final <T> T getComponent(Class<T> componentType, Object qualifier) {
		// A FetchModule request with any qualifier is rejected; every other type is answered by
		// the base activity.
		if (componentType == FetchModule.class) {
			if (qualifier != null) throw new IllegalArgumentException();
			return (T) componentProvider.get();
		} else return super.getComponent(componentType, qualifier);
	}

	/**
	 * Receives the loaded cursor, either directly from onCreate or from the load future's
	 * callback, with the saved state bundle. An empty or null list finishes the activity. On any
	 * failure to place the first page the cursor is closed and the session future cleared, so the
	 * next onCreate starts a new load.
	 */
	public final void onEntriesLoaded(FullEntryCursor newList, Bundle bundle) {
		if (!destroyed) {
			if ((newList == null || newList.getCount() == 0)) {
				if (super.actionListener.enabled) finish();
			} else {
				entryList = newList;
				int current;

				// On a fresh start, or after a recreation that came before the entries loaded (no
				// entrySpec saved), the intent's entrySpec is found with a linear scan of the
				// cursor. Otherwise the saved position is reused only if the entry there still has
				// the saved entrySpec; otherwise the preview closes.
				if (bundle == null || !bundle.containsKey("entrySpec.v2")) {
					// Linear scan from row 0 comparing each row's spec to the intent's; current
					// stays -1 when the cursor runs out without a match.
					EntrySpec entry = initialEntrySpec;
					boolean hasEntry = moveToFirst(newList);
					while (true) {
						if (!hasEntry) {
							Object[] arrobject = new Object[1];
							arrobject[0] = entry;
							current = -1;
							break;
						}
						if (newList.getEntrySpec().equals(entry)) {
							current = newList.getPosition();
							break;
						}
						hasEntry = moveToNext(newList);
					}
				} else {
					current = bundle.getInt("position");
					// A saved position whose row now holds a different entry, or is out of range,
					// is turned into -1 and so closes the preview.
					if (!bindEntry(current, (EntrySpec) bundle.getParcelable("entrySpec.v2"))) current = -1;
				}
				if (current == -1) {
					newList.close();
					previewData.entries = null;
					entryList = null;
					if (super.actionListener.enabled) finish();
				} else {
					// The adapter reads its pages back through this activity as its data source.
					PreviewPagerAdapter adapter2 = new PreviewPagerAdapter(((HostActivity) this).fragments.host.fragmentManager, this);
					try {
						// The fragment manager can throw here, for example after state is saved;
						// that is treated like a missing entry.
						pager.setAdapter(adapter2);
					} catch (IllegalStateException e1) {
						if (LogConfig.level <= 5) Log.w("PreviewActivity", "Fragment manager error.", e1);
						newList.close();
						previewData.entries = null;
						entryList = null;
						if (super.actionListener.enabled) finish();
						return;
					}
					// Registered for selection updates only once the pager has an adapter;
					// onDestroy removes it.
					contentObserverRegistry.listeners.add(this);

					try {
						// Sets currentPosition, the selected spec and the title before the pager
						// is moved to that page.
						showPosition(current);
					} catch (CursorPositionException e2) {
						if (LogConfig.level <= 5) Log.w("PreviewActivity", "entry is gone", e2);
						newList.close();
						previewData.entries = null;
						entryList = null;
						if (super.actionListener.enabled) finish();
						return;
					}

					// Also fills the share menu's selection; the impression is logged only when
					// the entry resolves.
					EntryFields entry2 = selectCurrentEntry();
					if (entry2 != null) {
						UiEventTracker tracker = trackerHelper;
						TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
						builder.impressionCode = 57006;
						builder.viewCode = 25;
						TrackerEvent event = builder.addModifier(new EntryImpressionContributor(trackingContext, entry2)).build();
						tracker.tracker.trackEventWithParams(new TrackerSession(tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), event);
					}
					// Prefetch thumbnails of the entries around the current one.
					try {
						// Walks offsets 0 to 4 on both sides of the current page. With current 10
						// of 12 entries, forward covers 10 and 11, backward covers 10, 9, 8, 7 and
						// 6; rows outside the list are skipped.
						for (int i = this.currentPosition, j = 0; j < 5; j++) {
							if (i + j >= 0 && ((i + j) < getCount())) {
								if ((i + j) < 0 || (i + j) > entryList.getCount()) {
									throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(i + j, entryList.getCount(), "index"));
								}

								moveTo(entryList, i + j);
								ThumbnailFetchSpec spec = ThumbnailFetchSpecs.forEntry(entryList, this.thumbnailSize);
								// Entries without a resource spec have nothing to fetch.
								if (spec.resourceSpec != null) {
									FetchModule fetchModule = componentProvider.get();
									Futures.watch(fetchModule.executor.submit(fetchModule.new ThumbnailFetchTask(spec)));
								}
							}
							if (((i - j) >= 0) && ((i - j) < (getCount()))) {
								if ((i - j) < 0 || (i - j) > entryList.getCount()) {
									throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(i - j, entryList.getCount(), "index"));
								}

								moveTo(entryList, i - j);
								ThumbnailFetchSpec spec = ThumbnailFetchSpecs.forEntry(entryList, this.thumbnailSize);
								if (spec.resourceSpec != null) {
									FetchModule fetchModule = componentProvider.get();
									Futures.watch(fetchModule.executor.submit(fetchModule.new ThumbnailFetchTask(spec)));
								}
							}
						}
					}
					catch (CursorPositionException e) {}
					// The prefetch moved the cursor, but currentPosition still holds the page to
					// show.
					pager.setCurrentItem(currentPosition);
					// Attached after setCurrentItem, so placing the first page does not run the
					// page-change handling.
					pager.setOnPageChangeListener(new PageChangeListener());
					adapter2.notifyDataSetChanged();
					ActivityCompat.invalidateOptionsMenu(this);
					// Runs queued actions such as opening the details panel or the pending entry
					// check.
					pendingActions.notifyObservers();
				}
			}
		}
	}

	/* Registers a listener that is notified once the entries have been loaded. */
	@Override
	public final void registerPageListener(OnRefreshListener listener) { this.pendingActions.register(listener); }

	/* Returns true if the entry at the given position has the given entrySpec. */
	@Override
	public final boolean bindEntry(int position, EntrySpec entrySpec) {
		try {
			// Rows at or past the end and a null spec give false without touching the cursor.
			if ((position < (entryList == null ? 0 : entryList.getCount())) && entrySpec != null) {

				if (position < 0 || position > (entryList == null ? 0 : entryList.getCount())) {
					throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(position, entryList == null ? 0 : entryList.getCount(), "index"));
				}

				moveTo(entryList, position);

				return entryList.getEntrySpec().equals(entrySpec);
			} else return false;
		}
		catch (CursorPositionException e) {
			return false;
		}
	}

	/* The component for entry previews */
	@Override
	public final Object getComponent() { return this.previewComponent; }

	/**
	 * Makes the given position the current one and updates the selection and the title.
	 */
	final void showPosition(int position) throws CursorPositionException {
		// The field and the fetch module's tracker are updated before the bounds check, so they
		// keep the new value even when the move then fails.
		currentPosition = position;
		FetchModule fetchModule = componentProvider.get();
		fetchModule.positionTracker.setCurrentPosition(position);
		SelectedEntryTracker controller = selectionController;

		if (position < 0 || position > (entryList == null ? 0 : entryList.getCount())) {
			throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(position,
										   entryList == null ? 0 : entryList.getCount(), "index"));
		}
		moveTo(entryList, position);
		EntrySpec entrySpec = entryList.getEntrySpec();
		controller.setEntrySpec(entrySpec);
		// Title text comes from getDescription for the same position.
		setTitle((CharSequence) getDescription(position));
	}

	@Override
	public final void setLowProfile(boolean isVisible) {
		super.menuDelegate.setHomeVisible(isVisible);
	}

	/* Returns a thumbnail specification for the given position. */
	@Override
	public final ThumbnailFetchSpec getThumbnailSpec(int index) throws CursorPositionException {
		// Builds the spec from the cursor row at index, using the shared thumbnailSize.
		if (index < 0 || index > (entryList == null ? 0 : entryList.getCount())) {
			throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(index,
										   entryList == null ? 0 : entryList.getCount(), "index"));
		}
		moveTo(entryList, index);
		return ThumbnailFetchSpecs.forEntry(entryList, thumbnailSize);
	}

	/**
	 * Returns the entry at the given index.
	 */
	@Override
	public final EntryAttributes getEntry(int index) {
	  // Hands out the shared cursor, so the caller must read from it before anything else moves
	  // it.
	  return moveToEntryAt(index);
	}

	/**
	 * getAndSet makes this a no-op while timing is already running, so PreviewData is registered
	 * once per start, until stopPreviewTracking clears the flag.
	 */
	public final void startPreviewTracking() {
		if (!previewData.loading.getAndSet(true)) {
			UiEventTracker tracker = trackerHelper;
			PreviewData fragment = previewData;
			tracker.tracker.register(fragment);
		}
	}

	@Override
	protected final void injectMembers() {
		ComponentFactory component = ApplicationComponentHolder.instance;
		if (component == null) {
			throw new IllegalStateException();
		}

		previewComponent = (PreviewComponent) component.createActivityScopedComponent(this);
		previewComponent.inject(this);
	}

	/* Stops the preview timer and reports the preview of the current entry. */
	final void stopPreviewTracking() throws CursorPositionException {
	  // Only a running timer is reported; the flag is cleared first, so a later cursor failure
	  // still ends the timing without an event.
	  if (this.previewData.loading.getAndSet(false)) {

		int currentPositionCopy = currentPosition;

		if (currentPositionCopy < 0 || currentPositionCopy > (entryList == null ? 0 : entryList.getCount())) {
		  throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(currentPositionCopy, entryList == null ? 0 : entryList.getCount(), "index"));
		}

		moveTo(entryList, currentPositionCopy);

		EntryAttributes cursorCopy = entryList;
		TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
		builder.impressionCode = 785;
		builder.viewCode = 25;
		// The event names the entry at currentPosition and adds the preview state from this
		// activity through PreviewStateRestorer.
		TrackerEvent event = builder.addModifier(new SpecImpressionContributor(trackingContext, cursorCopy.getEntrySpec()))
				.addModifier(new PreviewStateRestorer(this)).build();
		UiEventTracker tracker = trackerHelper;
		PreviewData inputFrag = previewData;
		tracker.tracker.trackEventFor(inputFrag, new TrackerSession(tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), event);
	  }
	}

	/**
	 * Returns true if the entry at the given position is pending and both its
	 * resource id and its account's proxy activity are known.
	 */
	@Override
	public final boolean hasThumbnail(int position) {
		try {
			if (position < 0 || position > (entryList == null ? 0 : entryList.getCount())) {
				throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(position,
											   entryList == null ? 0 : entryList.getCount(), "index"));
			}

			moveTo(entryList, position);
			EntryAttributes permutedEntry = entryList;

			if (permutedEntry != null && permutedEntry.isPending()) {
				PackageInstallChecker fetcher = this.entryFetcher;
				EntryFields docEntry = entryResolver.getEntry(permutedEntry.getEntrySpec());
				// The app config is looked up by the entry's MIME type.
				AppConfig accountState = fetcher.docInfo.getAppConfig(docEntry.getMimeType());

				boolean hasResourceId = (docEntry.getResourceId() != null);
				return hasResourceId && accountState.proxyActivity != null;
			} else return false;
		} catch (CursorPositionException e1) {
			return false;
		}
	}

	/* Opens the entry at the given position. */
	@Override
	final public void onPageSelected(int pos) { this.openEntryAt(pos); }

	/**
	 * Tries to get the EntryFields for the entry at this.currentPosition.
	 */
	final EntryFields getCurrentEntry() {
		// Resolves the entry at currentPosition through the repository, or gives null when the
		// cursor cannot reach that row.
		try {
			if (currentPosition < 0 || currentPosition > (entryList == null ? 0 : entryList.getCount())) {
				throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(this.currentPosition,
											   entryList == null ? 0 : entryList.getCount(), "index"));
			}

			moveTo(entryList, currentPosition);
			return entryResolver.getEntry(entryList.getEntrySpec());
		}
		catch (CursorPositionException e) {
			return null;
		}
	}

	/* Returns the title for the entry at the given position. */
	@Override
	final public String getDescription(int position) {
		// Formats the file name at position into the description string; the cursor returned here
		// is never null, so the empty text applies only if that changes.
		EntryAttributes entry2 = moveToEntryAt(position);
		if (entry2 != null) {
			String string = entry2.getFileName();
			return getString(R.string.preview_description, new Object[] {
				string
			});
		}
		else {
			return getString(R.string.preview_description_empty);
		}
	}

	public final void openDetailsPanel() {
		EntrySpec currentSpec;
		// Forces the chrome to show before the panel opens.
		if (fullscreenFragment != null) {
			FullscreenSwitcherFragment fragment = this.fullscreenFragment;
			fragment.forceShow = true;
			fragment.setFullscreen(fragment.forceShow);
		}
		try {
			if (currentPosition < 0 || currentPosition > (entryList == null ? 0 : entryList.getCount())) {
				throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(currentPosition,
											   entryList == null ? 0 : entryList.getCount(), "index"));
			}
			moveTo(entryList, currentPosition);
			// The entry on the current page; if it no longer exists, the details panel is not
			// opened.
			currentSpec = entryList.getEntrySpec();
		}
		catch (CursorPositionException e1) {
			return;
		}

		// The details intent is built for the currently shown page. Invite data is taken from
		// the launch intent, and only for the entry that it was meant for.
		boolean invitedEntry = currentSpec.equals(initialEntrySpec);
		startActivity(DetailActivityDelegate.createIntent(this, currentSpec, false, invitedEntry ? ((Activity) this).getIntent().getStringExtra("usersToInvite") : null, invitedEntry ? (AclType.CombinedRole) ((Activity) this).getIntent().getSerializableExtra("inviteRole") : null));
	}

	/**
	 * Refreshes the chrome for the page at currentPosition: invalidating the menu makes
	 * onPrepareOptionsMenu run again, the menu delegate gets the entry, and the projector
	 * manager's selection becomes a one-item list that updateShareMenu reads. Returns null when
	 * the row or entry is missing.
	 */
	final EntryFields selectCurrentEntry() {
		ActivityCompat.invalidateOptionsMenu(this);

		try {
			if (currentPosition < 0 || currentPosition > (entryList == null ? 0 : entryList.getCount())) {
				throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(currentPosition,
											   entryList == null ? 0 : entryList.getCount(), "index"));
			}
			moveTo(entryList, currentPosition);
			EntryAttributes entry2 = entryList;
			EntryFields docEntry = entryResolver.getEntry(entry2.getEntrySpec());

			if (docEntry != null) {
				super.menuDelegate.setItem(docEntry);
				ProjectorSharingMenuManager manager = projectorMenuProvider.get();
				if (docEntry == null) throw new NullPointerException();

				Object[] itemArr = new Object[1];
				itemArr[0] = new SelectionItem(docEntry);

				Object[] items = ArrayUtils2.checkElementsNotNull(itemArr, 1);
				int i = items.length;
				// The selection list always holds exactly one item here.
				ImmutableList list = i == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList<>(items, i);
				manager.selection = list;
			}
			return docEntry;
		}
		catch (CursorPositionException e1) {
			return null;
		}
	}

	/* Returns the number of entries the preview adapter should show. */
	@Override
	public final int getCount() {
		// Zero before the entries load and after the cursor is closed.
		return entryList == null ? 0 : entryList.getCount();
	}

	/* Updates the selection to the current entry. */
	@Override
	public final void onEntryUpdated() { this.selectCurrentEntry(); }

	/* Toggles the forced display of the chrome. */
	@Override
	public final void refresh() {
		// Flips forceShow: a forced chrome is released and the fragment asked for fullscreen
		// false, otherwise the chrome is forced and fullscreen set to true.
		if (fullscreenFragment != null) {
			FullscreenSwitcherFragment fragment = this.fullscreenFragment;
			boolean forceShow = false;
			if (!fragment.forceShow) forceShow = true;
			if (forceShow) {
				fragment.forceShow = true;
				fragment.setFullscreen(fragment.forceShow);
			} else {
				fragment.forceShow = false;
				fragment.setFullscreen(false);
			}
		}
	}

	/* Updates the selection to the current entry. */
	@Override
	public final void onEntryRefreshed() { this.selectCurrentEntry(); }

	/* Whether it is ready to display previews. */
	@Override
	public final boolean isReady() {
		// Ready only once the cursor is present and the base activity's action listener is
		// enabled.
		if (super.actionListener.enabled && entryList != null) return true;
		else return false;
	}

	/* Called when the content observer reports a change. */
	@Subscribe
	public void onContentObserverNotification(ContentChangedEvent event) {
		// Any content change is passed on as a refresh, which reaches onEntryRefreshed and
		// rebuilds the selection.
		this.contentObserverRegistry.notifyListenersRefreshed();
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Window features must be requested before super.onCreate adds content; the feature is
		// skipped when accessibility is on.
		if (!AccessibilityUtils.isAccessibilityEnabled(this)) requestWindowFeature(9);

		super.onCreate(bundle);

		// Fetched after super.onCreate, since injection has supplied the provider by then.
		previewData = SessionCache.getOrCreate(this, PreviewData.class, previewDataProvider);
		((LifecycleFragmentActivity) this).listeners.addListener(this.activityHelper);
		// These listeners follow the activity lifecycle through the base activity's listener list.
		UiEventTracker.SessionStartListener sessionStartListener = new UiEventTracker.SessionStartListener(this.trackerHelper, 11, null, true);
		((LifecycleFragmentActivity) this).listeners.addListener(sessionStartListener);
		UiEventTracker tracker = this.trackerHelper;
		Intent intent = ((Activity) this).getIntent();
		UiEventTracker.ViewEventListener viewEventListener = new UiEventTracker.ViewEventListener(tracker,
				new ImpressionDescriptor("/preview", 1708, 11, null).buildEvent(intent, null));
		((LifecycleFragmentActivity) this).listeners.addListener(viewEventListener);
		BackgroundEventTracker backgroundEventTracker = this.backgroundState;
		((LifecycleFragmentActivity) this).listeners.addListener(backgroundEventTracker);
		ObserverRegistrationAdapter observerRegistrationAdapter = this.documentUrlBuilder;
		((LifecycleFragmentActivity) this).listeners.addListener(observerRegistrationAdapter);
		IntentStateTracker intentStateTracker = new IntentStateTracker(this);
		((LifecycleFragmentActivity) this).listeners.addListener(intentStateTracker);
		this.accessibilityHolder = new AccessibilityHolder(); // Holder for accessibility listeners

		// The flag value sets both dimensions, so thumbnails are requested square.
		int maxImageSize = maxPreviewImageSize.read(preferenceStore).intValue();
		this.thumbnailSize = new Dimension(maxImageSize, maxImageSize);

		Intent intent2 = ((Activity) this).getIntent();
		// The entry to show and its kind are both required extras; a missing entrySpec or
		// kindString stops creation.
		this.initialEntrySpec = (EntrySpec) intent2.getParcelableExtra("entrySpec.v2");
		if (this.initialEntrySpec == null) {
			throw new NullPointerException(String.valueOf("Entry not specified"));
		}

		String stringExtra = intent2.getStringExtra("kindString");
		boolean z = true;
		if (stringExtra == null) {
			z = false;
		}
		if (!z) {
			throw new IllegalArgumentException();
		}

		// An unrecognised kind name falls back to UNKNOWN, which picks the non-document fullscreen
		// switcher.
		Kind kind = Kind.kindsByName.get(stringExtra);
		if (kind == null) {
			kind = Kind.UNKNOWN;
		}

		// A load still running (this activity recreated meanwhile) is not waited for here, on the
		// main thread: it hands its entries on when it ends (below).
		SettableFuture<FullEntryCursor> pending = this.previewData.entries;
		boolean loading = pending != null && !pending.isDone();
		FullEntryCursor cursor = loading ? null : this.previewData.getEntryList();

		// Start loading the entries if they are not loaded yet
		if (cursor == null && !loading) {
			// The future is stored before the task runs, so a recreation during the load finds it
			// pending instead of starting another.
			this.previewData.entries = new SettableFuture<FullEntryCursor>();
			AsyncTaskRunner task = this.loadTrigger;
			PreviewLoadTask task2 = new PreviewLoadTask(this, intent2, bundle);
			// The second argument is true unless touch exploration is on.
			task.execute(task2, !AccessibilityUtils.isTouchExplorationEnabled(task.context));
		}

		((Activity) this).setContentView(R.layout.document_preview_activity);
		this.pager = (TouchEventSharingViewPager) this.findViewById(R.id.pager);
		TouchEventSharingViewPager touchEventSharingViewPager = this.pager;
		((ViewPager) touchEventSharingViewPager).setOffscreenPageLimit(0);
		TouchEventSharingViewPager touchEventSharingViewPager2 = this.pager;
		Resources resources = ((Activity) this).getResources();
		((ViewPager)touchEventSharingViewPager2).setPageMargin(resources.getDimensionPixelOffset(R.dimen.page_spacing));
		TouchEventSharingViewPager touchEventSharingViewPager3 = this.pager;
		touchEventSharingViewPager3.setOnKeyListener(this);

		// The fullscreen switcher, with its timing behaviour, exists only when accessibility is
		// off; every fullscreenFragment use checks for null or runs only when it exists.
		if (!AccessibilityUtils.isAccessibilityEnabled(this)) {
			FragmentManager2 fragmentManager = ((HostActivity) this).fragments.host.fragmentManager;
			this.fullscreenFragment = (FullscreenSwitcherFragment) fragmentManager.findFragmentByTag("FullscreenSwitcherFragment");

		  // After recreation the existing tagged fragment is reused; a new one is built and
		  // attached on first start or when it was not found.
		  if ((bundle == null) || (fullscreenFragment == null)) {
			if (documentOrSpreadsheetKinds.contains(kind)) {
			  FullscreenSwitcherFragment switcher = FullscreenSwitcherFragment.newInstance(true, -1);
			  fullscreenFragment = switcher;
			} else {
			  FullscreenSwitcherFragment switcher = FullscreenSwitcherFragment.newInstance(false, 6000);
			  fullscreenFragment = switcher;
			}

			FragmentTransactionCompat transaction = fragmentManager.beginTransaction();
			transaction.attachWithTag(fullscreenFragment, "FullscreenSwitcherFragment");
			transaction.commit();
		  }

		  // The home button starts hidden unless the switcher is in fullscreen mode.
		  if (!fullscreenFragment.fullscreenMode) {
			super.menuDelegate.setHomeVisible(false);
		  }

		  int threshold = ((Activity)this).getResources().getInteger(R.integer.preview_actionbar_menu_fling_threshold_percent);
		  super.menuDelegate.setFlingThreshold(threshold);
		}

		Window window = ((Activity) this).getWindow();
		ViewTreeObserver viewTreeObserver = window.getDecorView().getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new PreviewLayoutListener(this));

		DocumentPreviewActivity.AccessibilityHolder holder = accessibilityHolder;
		// The listener is kept in the holder so onDestroy can unregister the same object.
		holder.listener = new AccessibilityRecreateListener(holder);
		AccessibilityManager manager = AccessibilityUtils.getAccessibilityManager(this);
		AccessibilityManager.AccessibilityStateChangeListener listener2 = holder.listener;
		manager.addAccessibilityStateChangeListener(listener2);

		// The entries are already loaded
		if (cursor != null) {
		  // Cursor already loaded by an earlier instance, so the pager is filled synchronously.
		  onEntriesLoaded(cursor, bundle);
		} else if (loading) {
		  // The callback runs on the main thread when the running load completes, with this
		  // instance's saved state.
		  pending.addListener(new Runnable() {
			@Override
			public void run() {
			  onEntriesLoaded(previewData.getEntryList(), bundle);
			}
		  }, MainThreadUtils.mainExecutor);
		}

		// Invite extras open the details panel only on a fresh start, not after recreation; before
		// the entries exist the request waits in pendingActions.
		if (bundle == null) {
		  if (intent2.hasExtra("usersToInvite")) {
			if (entryList != null) {
			  openDetailsPanel();
			} else {
			  pendingActions.register(new PreviewRefreshListener(this));
			}
		  }
		}

		AppInstalledListener checkTroubleReceiver = this.navigationHelper;
		((LifecycleFragmentActivity) this).listeners.addListener(checkTroubleReceiver);
	}

	/* Called when creating the options menu for the hosting activity. */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		((Activity) this).getMenuInflater().inflate(R.menu.preview_menu, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		// Set before anything else so a late onEntriesLoaded call does nothing.
		this.destroyed = true;
		this.contentObserverRegistry.listeners.remove(this);
		// The cursor is closed only when finishing; on a configuration change it stays in
		// PreviewData for the next instance.
		if (((Activity)this).isFinishing()) {
			if (this.entryList != null) {
				this.entryList.close();
				this.entryList = null;
				this.previewData.entries = null;
			}
		}
		FetchModule fetchModule = this.componentProvider.get();
		// The fetch module's position tracker is reset on every destroy.
		fetchModule.positionTracker.reset();

		DocumentPreviewActivity.AccessibilityHolder holder = this.accessibilityHolder;
		if (holder.listener != null) {
			AccessibilityManager manager = AccessibilityUtils.getAccessibilityManager(this);
			AccessibilityManager.AccessibilityStateChangeListener listener2 = holder.listener;
			manager.removeAccessibilityStateChangeListener(listener2);
		}
		super.onDestroy();
	}

	/**
	 * On key action 1, D-pad up or space moves focus to the share item and forces the chrome to
	 * show; the key counts as handled only when that item exists.
	 */
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		boolean modified = false;
		if (event.getAction() == 1) {
			switch (keyCode) {
				default:
					break;
				case KeyEvent.KEYCODE_DPAD_UP:
				case KeyEvent.KEYCODE_SPACE:
					View menuView = ((Activity) this).findViewById(R.id.menu_share);
					if (menuView != null) {
						menuView.requestFocus();
						if (this.fullscreenFragment != null) {
							this.fullscreenFragment.forceShow = true;
							this.fullscreenFragment.setFullscreen(this.fullscreenFragment.forceShow);
						}
						modified = true;
					}
					break;
			}
		}
		return modified;
	}

	/* Called when an options item is selected. */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Details opens now or once the entries load. Share opens the entry only when its submenu
		// has no visible items; otherwise the platform shows the submenu.
		boolean performed = true;
		if (item.getItemId() == R.id.menu_details) {
			if (entryList != null) openDetailsPanel();
			else pendingActions.register(new PreviewRefreshListener(this));
		} else if (item.getItemId() == R.id.menu_share) {
			if (!item.getSubMenu().hasVisibleItems()) openEntryAt(this.currentPosition);
		} else {
			performed = super.onOptionsItemSelected(item);
		}
		return performed;
	}

	@Override
	public void onPause() {
		// A loader queued for the entries must not run while paused; onResume queues or runs a
		// fresh check.
		super.onPause();
		if (this.pendingLoader != null) {
			this.pendingActions.unregister(pendingLoader);
			this.pendingLoader = null;
		}
	}

	/* Sets up the share menu for the kind of the current entry. */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Picks the share title and icon from the kind at currentPosition; a cursor failure uses
		// the "send a copy" setup, and before the entries load the menu is left as inflated.
		if (entryList != null) {
			Kind itemKind;
			try {
				if (this.currentPosition < 0 || (this.currentPosition) > (entryList == null ? 0 : entryList.getCount())) {
					throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(this.currentPosition, entryList == null ? 0 : entryList.getCount(), "index"));
				}
				moveTo(entryList, this.currentPosition);

				itemKind = entryList.getKind();
			}
			catch (CursorPositionException e1) {
				updateShareMenu(menu, R.string.menu_send_a_copy, R.drawable.sharing_streamz_ripple_selector);
				return true;
			}
			// Documents and spreadsheets share one title, presentations and drawings another;
			// every other kind gets "send a copy" with its share submenu.
			if (documentOrSpreadsheetKinds.contains(itemKind)) {
				updateShareMenu(menu, R.string.menu_open_as_spreadsheet, 2130837861);
				return true;
			} else if (presentationOrDrawingKinds.contains(itemKind)) {
				updateShareMenu(menu, R.string.menu_open_as_presentation, 2130838247);
				return true;
			} else {
				updateShareMenu(menu, R.string.menu_send_a_copy, R.drawable.sharing_streamz_ripple_selector);
				return true;
			}
		}
		return true;
	}

	@Override
	public void onResume() {
		// With entries present the entry check runs right away and any queued loader is dropped,
		// then preview timing starts. Without entries a single loader is queued to run the check
		// when the load ends.
		super.onResume();
		if (this.entryList != null) {
			if (pendingLoader == null) {
				PreviewLoader loader = new PreviewLoader();
				PreviewEntryCheckTask task = new PreviewEntryCheckTask(loader, this.getCurrentEntry());
				((AsyncTask) task).execute(new Void[0]);
			} else {
				PreviewLoader listener = this.pendingLoader;
				PreviewEntryCheckTask task2 = new PreviewEntryCheckTask(listener, this.getCurrentEntry());
				((AsyncTask) task2).execute(new Void[0]);
				this.pendingActions.unregister(this.pendingLoader);
				this.pendingLoader = null;
			}
			this.startPreviewTracking();
		} else if (this.pendingLoader == null) {
			PreviewLoader previewLoader = new PreviewLoader();
			this.pendingLoader = previewLoader;

			// Runs the check once the entries have been loaded
			Observables.MultiObservers multiObservers = this.pendingActions;
			PreviewLoader previewLoader3 = this.pendingLoader;
			multiObservers.register(previewLoader3);
		}
	}

	/* Saves the current position and its entry to the provided Bundle. */
	@Override
	public void onSaveInstanceState(Bundle bundle) {
		// The position is written even before the entries load.
		super.onSaveInstanceState(bundle);
		// The position is saved even without entries, but the entrySpec only when the cursor can
		// be read. onEntriesLoaded finds the intent's entry when no entrySpec was saved, and
		// rejects a restored position whose entry is not the saved one.
		bundle.putInt("position", this.currentPosition);

		if (this.entryList == null) return;
		// The spec is saved only when the cursor can reach currentPosition; without it
		// onEntriesLoaded falls back to searching for the intent's entry.
		if (this.currentPosition != -1) {
			try {
				if (this.currentPosition < 0 || this.currentPosition > (entryList == null ? 0 : entryList.getCount())) {
					throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(this.currentPosition,
											   entryList == null? 0 : entryList.getCount(), "index"));
				}
				moveTo(entryList, this.currentPosition);
				EntryAttributes entryCopy = entryList;
				bundle.putParcelable("entrySpec.v2", entryCopy.getEntrySpec());
			} catch (CursorPositionException e1) {
				return;
			}
		}
	}

	@Override
	public void onStop() {
		// The preview is reported only when the app goes to the background or this activity
		// finishes, not on every stop.
		if (this.backgroundState.inBackground || ((Activity) this).isFinishing()) {
		  try {
			this.stopPreviewTracking();
		  }
		  catch (CursorPositionException e1) {}
		}
		super.onStop();
	}

	/* The position the current entry represents. */
	@Override
	public final int getCurrentPosition() { return this.currentPosition; }

	@Override
	public final View getTargetView() {
		// The pager is the view the light-out mode acts on.
		return this.pager;
	}

	/**
	 * Callback queued in pendingActions and run by onEntriesLoaded after the pager is set up.
	 */
	public interface OnRefreshListener {
		/* Called once the entries are available. */
		void onReady();
	}

	public static class PreviewData {
		/**
		 * Null when no load has started or after the cursor was closed; otherwise completed by the
		 * load task.
		 */
		public SettableFuture<FullEntryCursor> entries;
		/**
		 * True while a preview of the current page is being timed; shared by start and stop
		 * tracking.
		 */
		public AtomicBoolean loading;

		@Inject
		public PreviewData() {
			loading = new AtomicBoolean();
		}

		/* Returns the entryList if it has already been set up. */
		public final FullEntryCursor getEntryList() {
			// Blocks until the future completes; onCreate calls it only when the future is already
			// done. A failed or interrupted load gives null.
			if (this.entries == null) return null;
			try {
				return entries.get();
			} catch (InterruptedException | ExecutionException ey) {
				return null;
			}
		}
	}

	/**
	 * Holds the accessibility state listener created in onCreate so onDestroy can remove it.
	 */
	public final class AccessibilityHolder {
		public AccessibilityManager.AccessibilityStateChangeListener listener;
		public final DocumentPreviewActivity activity = DocumentPreviewActivity.this;
		AccessibilityHolder() {}
	}

	public final class FullscreenKeyListener implements View.OnKeyListener {
		private DocumentPreviewActivity activity;

		public FullscreenKeyListener() {
			activity = DocumentPreviewActivity.this;
		}

		/**
		 * On key action 1, D-pad down or space clears forceShow and passes that false to
		 * setFullscreen, and reports the key as handled.
		 */
		public final boolean onKey(View view, int keyCode, KeyEvent event) {
			boolean modified = false;
			switch (event.getAction()) {
				default:
					break;
				case 1:
					switch (keyCode) {
						default:
							break;
						case KeyEvent.KEYCODE_DPAD_DOWN:
						case KeyEvent.KEYCODE_SPACE:
							modified = true;
							this.activity.fullscreenFragment.setFullscreen(this.activity.fullscreenFragment.forceShow = false);
					}
			}
			return modified;
		}
	}

	public final class FullscreenTouchListener implements View.OnTouchListener {
		private DocumentPreviewActivity activity;

		public FullscreenTouchListener() {
			activity = DocumentPreviewActivity.this;
		}

		/**
		 * Action 0 forces the chrome on; action 1 releases the force and asks for fullscreen true.
		 * Returning false lets other handlers receive the same touch.
		 */
		public final boolean onTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
				default:
					break;
				case 1:
					this.activity.fullscreenFragment.forceShow = false;
					this.activity.fullscreenFragment.setFullscreen(true);
					break;
				case 0:
					this.activity.fullscreenFragment.setFullscreen((this.activity.fullscreenFragment.forceShow = true));
					break;
			}
			return false;
		}
	}

	/**
	 * Handles page swipes by ending timing for the old page, showing the new one, prefetching
	 * around it, refreshing the selection and restarting timing, in that order.
	 */
	final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
		private DocumentPreviewActivity activity;
		PageChangeListener() {
			super();
			activity = DocumentPreviewActivity.this;
		}

		/* Called when the user changes the viewed entry */
		@Override
		public final void onPageSelected(int pos) {
			try {
			  // Report the previous entry before the position changes
			  try {
				// Must run before showPosition, since it reports the entry at the old
				// currentPosition.
				activity.stopPreviewTracking();
			  } catch (CursorPositionException e2) {}
			  activity.showPosition(pos);

			  DocumentPreviewActivity preloadActivity = activity;
			  // Prefetch thumbnails of the entries around the new position
			  for (int offset = 0; offset < 5; offset = offset + 1) {
				int value = pos + offset;
				if ((value >= 0) && (value < (preloadActivity.getCount()))) {
				  if (value < 0 || value > preloadActivity.getCount()) {
					throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(value, preloadActivity.getCount(), "index"));
				  }

				  moveTo(preloadActivity.entryList, value);
				  ThumbnailFetchSpec spec = ThumbnailFetchSpecs.forEntry(preloadActivity.entryList, preloadActivity.thumbnailSize);
				  if (spec.resourceSpec != null) {
					FetchModule fetchModule = preloadActivity.componentProvider.get();
					Futures.watch(fetchModule.executor.submit(fetchModule.new ThumbnailFetchTask(spec)));
				  }
				}
				value = pos - offset;
				if ((value >= 0) && (value < (preloadActivity.getCount()))) {
				  if (value < 0 || value > preloadActivity.getCount()) {
					throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(value, preloadActivity.getCount(), "index"));
				  }

				  moveTo(preloadActivity.entryList, value);
				  ThumbnailFetchSpec spec = ThumbnailFetchSpecs.forEntry(preloadActivity.entryList, preloadActivity.thumbnailSize);
				  if (spec.resourceSpec != null) {
					FetchModule fetchModule = preloadActivity.componentProvider.get();
					Futures.watch(fetchModule.executor.submit(fetchModule.new ThumbnailFetchTask(spec)));
				  }
				}
			  }

			  // Done after the prefetch moved the cursor; it moves back to currentPosition itself.
			  activity.selectCurrentEntry();

			  // Start timing the new entry
			  activity.startPreviewTracking();
			} catch (CursorPositionException e1) {}
		}
	}

	/**
	 * Entry check run once the entries are available; onResume queues it in pendingActions when
	 * resumed before loading ends.
	 */
	public final class PreviewLoader implements OnRefreshListener {
		public final DocumentPreviewActivity activity = DocumentPreviewActivity.this;

		PreviewLoader() {}

		@Override
		public final void onReady() {
			// Checks whatever entry is at currentPosition at the time the entries become ready.
			PreviewEntryCheckTask task = new PreviewEntryCheckTask(this, DocumentPreviewActivity.this.getCurrentEntry());
			((AsyncTask) task).execute(new Void[0]);
		}
	}
}
