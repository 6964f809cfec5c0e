/*
 * Chooses and inflates the placeholder view shown when the doc list has nothing to list.
 * updateStatus derives an EmptyDocListStatus from the sync-more state, the sync flags, search
 * mode, the search term and the filter category. It stores the result with the current category
 * and notifies statusListener on any change. createEmptyView then inflates the layout matching the
 * stored status. The public fields are the inputs updateStatus reads. updateStatus does nothing
 * until categoryProvider is set.
 */
package com.google.android.apps.docs.doclist.empty;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.sync.more.SyncMoreFinishState;

import javax.inject.Inject;

import lombok.SneakyThrows;

import unnamed.AppPackageInfo;
import unnamed.Checkable;
import unnamed.ContextEventBus;
import unnamed.DefaultEntryActionPolicy;
import unnamed.EmptyDevicesLayout;
import unnamed.EmptyViewLayoutChangeListener;
import unnamed.EmptyViewStateUpdater;
import unnamed.EntriesFilter;
import unnamed.FragmentHolder;
import unnamed.InflaterHolder;
import unnamed.NavigationModeListener;
import unnamed.NavigationPathHolder;
import unnamed.NavigationPathUtils;
import unnamed.Optional;
import unnamed.PerformanceFlags;
import unnamed.SearchController;
import unnamed.SearchTerm;
import unnamed.AccessibilityUtils;
import unnamed.CachedSearchTerm;
import unnamed.Provider;
import unnamed.TeamDriveEmptyViewFactory;
import unnamed.Views;

/**
 * A provider for empty doclist views. Responsible for tracking criteria and returning the correct
 * empty doclist view at any time.
 */
public final class DocListEmptyViewProvider {
	
  private Activity activity;
  public EntriesFilter categoryProvider;
  /**
   * Category recorded by the last updateStatus; passed to the EMPTY_LOADED layout and compared for
   * DEVICES before the new category is read.
   */
  private EntriesFilterCategory filterCategory = EntriesFilterCategory.ALL_ITEMS;
  private Provider<SearchController> dataSourceProvider;
  private NavigationPathHolder sessionState;
  private Object eventListener = new EmptyViewStateUpdater(this);
  private SearchController.ModeListener observer = new NavigationModeListener(this);
  /**
   * Starts as NONE; createEmptyView throws for NONE, so it should only be called once a real
   * status is set.
   */
  public EmptyDocListStatus status = EmptyDocListStatus.NONE;
  public StatusListener statusListener;
  public SyncMoreFinishState syncMoreState;
  public CriterionSet criterionSet;
  public FragmentHolder syncStatus;
  /**
   * Guards the search mode listener so it is added to a SearchController only once.
   */
  private boolean observerRegistered = false;
  private LayoutInflater layoutInflater;
  private InflaterHolder viewFactory;
  private Optional<TeamDriveEmptyViewFactory> fallbackProvider;
  private EmptyDevicesLayout textResolver;
  public final DefaultEntryActionPolicy preferences;
  public DocListViewModeQuerier viewModeQuerier;
  /**
   * updateStatus gives NONE while this is false, even after a sync-more state is known.
   */
  public boolean syncFinished = false;
  /**
   * loaded, ready and hasError are combined into one flag for the EMPTY_LOADED layout, true only
   * when loaded and ready without error.
   */
  public boolean loaded = false;
  public boolean ready = false;
  public boolean hasError = false;
  /**
   * Passed unchanged to the EMPTY_LOADED layout.
   */
  public boolean isFinished = false;
  public String searchQuery = null;

  @Inject
  public DocListEmptyViewProvider(Activity activity, Provider<SearchController> dataSourceProvider,
      NavigationPathHolder sessionState, ContextEventBus eventBus, Optional<TeamDriveEmptyViewFactory> fallbackProvider, EmptyDevicesLayout textResolver,
      DefaultEntryActionPolicy preferences) {
    this.activity = activity;
    this.dataSourceProvider = dataSourceProvider;
    this.sessionState = sessionState;
    this.layoutInflater = activity.getLayoutInflater();
    this.viewFactory = new InflaterHolder(layoutInflater);
    this.fallbackProvider = fallbackProvider;
    this.textResolver = textResolver;
    this.preferences = preferences;
    // The listener is registered at construction, before categoryProvider is set.
    eventBus.register(eventListener);
  }

  @SneakyThrows
  public final View createEmptyView(ViewGroup parent) {
    final View emptyView;
    
      switch (status) {
        case SYNCING:
          emptyView = layoutInflater.inflate(2130968755, parent, false);
          break;
        case EMPTY_DEVICES:
          {
            EmptyDevicesLayout emptyDevices = textResolver;
            View emptyDevicesLayout = layoutInflater.inflate(2130968753, parent, false);
            SVGImageView windowsImage = (SVGImageView) Views.findView(emptyDevicesLayout, 2131690096);
            windowsImage.setImageResource(2131296257);
            SVGImageView androidImage = (SVGImageView) Views.findView(emptyDevicesLayout, 2131690097);
            androidImage.setImageResource(2131296258);
            String domainEdition = emptyDevices.prefs.getFlagValue(PerformanceFlags.domainEdition, emptyDevices.account);
            // The extra section is shown when the domain edition flag is absent, "ND" or
            // "no-match"; for example "ND" shows it and any other non-null value hides it.
            boolean isDeviceSync = domainEdition == null || domainEdition.equals("ND") || domainEdition.equals("no-match");
            if (isDeviceSync) {
              emptyDevicesLayout.findViewById(2131690095).setVisibility(View.VISIBLE);
            }
            emptyDevices.bindLink((TextView) emptyDevicesLayout.findViewById(2131690098), EmptyDevicesLayout.LEARN_MORE_URL);
            // The join rows and their link appear only when the DISPLAY_JOIN_DOGFOOD flag is true
            // for the account.
            boolean shouldDisplay = emptyDevices.prefs.getFlagValue(EmptyDevicesLayout.DISPLAY_JOIN_DOGFOOD, emptyDevices.account).booleanValue();
            if (shouldDisplay) {
              emptyDevicesLayout.findViewById(2131690099).setVisibility(View.VISIBLE);
              TextView textView = (TextView) emptyDevicesLayout.findViewById(2131690100);
              textView.setVisibility(View.VISIBLE);
              emptyDevices.bindLink(textView, EmptyDevicesLayout.JOIN_DOGFOOD_URL);
            }
            emptyView = emptyDevicesLayout;
            break;
          }
        case EMPTY_LOADED:
          {
            // The layout receives what the theme told: whether the list is a team drive's root
            // outside the trash, whether the user can add to it, and the team drive's name.
            emptyView = EmptyDoclistLayout.createEmptyView(layoutInflater, parent, filterCategory, loaded && ready && !hasError, isFinished, searchQuery, fallbackProvider);          
            break;
          }
        case EMPTY_SEARCH_LOADED:
          emptyView = EmptyDoclistLayout.SEARCH.inflate(layoutInflater, parent);
          break;
        case EMPTY_RECENT:
          emptyView = layoutInflater.inflate(2130968751, parent, false);
          break;
        case EMPTY_FAILED:
          {
            // The failure view hides one child and shows a text line whose message depends on
            // whether the list is in FILE_PICKER view mode; a null querier gives the other
            // message.
            DocListViewModeQuerier viewModeQuerier = this.viewModeQuerier;
            View viewItem = viewFactory.inflater.inflate(2130968752, parent, false);
            viewItem.findViewById(2131690094).setVisibility(View.GONE);

            TextView textView = (TextView) viewItem.findViewById(2131690095);
            textView.setVisibility(View.VISIBLE);
            if (viewModeQuerier != null && DocListViewModeQuerier.ViewMode.FILE_PICKER.equals(viewModeQuerier.getViewMode())) {
              textView.setText(2131886818);
            } else {
              textView.setText(2131886817);
            }
            emptyView = viewItem;
            break;
          }
        case EMPTY_PENDING:
          emptyView = EmptyDoclistLayout.PENDING.inflate(layoutInflater, parent);
          break;
          
        default:
          String valueOf = String.valueOf(status);
          // The builder is sized for the 19-character prefix plus the name, e.g. "Unexpected
          // status: NONE".
          throw new IllegalStateException(new StringBuilder(19 + String.valueOf(valueOf).length())
              .append("Unexpected status: ")
              .append(valueOf)
              .toString());
      }
      // Each call returns a freshly inflated view with its own layout-change listener.
      emptyView.addOnLayoutChangeListener(new EmptyViewLayoutChangeListener());
      return emptyView;
  }

  /**
   * Updates the empty document state to match the current criteria the provider is monitoring.
   * The status listener is notified when the status or the filter category changes.
   *
   * <p>Does nothing until the category provider has been set.
   */
  public final void updateStatus() {
    if (categoryProvider != null) {
      // The mode listener is added the first time the provider yields a SearchController; a null
      // result leaves the flag false, so a later call retries.
      if (!observerRegistered) {
        SearchController src = dataSourceProvider.get();
        if (src != null) {
          src.addModeListener(observer);
          observerRegistered = true;
        }
      }

      // No SearchController means not searching.
      boolean isSearching = dataSourceProvider.get() != null && dataSourceProvider.get().getMode().isSearchMode;
      // The syncStatus fragment must implement Checkable; its checked state selects EMPTY_PENDING
      // over SYNCING.
      boolean isSyncingSlowly = syncStatus != null && ((Checkable) syncStatus.fragment).isChecked();
      EmptyDocListStatus status;

      // With no sync-more state: EMPTY_PENDING if checked, else SYNCING. Otherwise: NONE until
      // syncFinished; when searching, SYNCING unless FINISHED_AS_NOOP; FINISHED_WITH_ERROR gives
      // EMPTY_FAILED; any other non-noop state gives SYNCING; noop gives EMPTY_LOADED, refined
      // below.
      if (syncMoreState == null) {
        if (isSyncingSlowly) {
          status = EmptyDocListStatus.EMPTY_PENDING;
        } else {
          // Before sync requested, we consider it still syncing.
          status = EmptyDocListStatus.SYNCING;
        }
      } else {

        if (!syncFinished) {
          status = EmptyDocListStatus.NONE;
        } else if (isSearching) {

          if (!syncMoreState.equals(SyncMoreFinishState.FINISHED_AS_NOOP)) {
            status = EmptyDocListStatus.SYNCING;
          } else {

            // A missing criterion set or search term counts as blank; for example text "  " with
            // no shortcut terms is blank, giving NONE instead of EMPTY_SEARCH_LOADED.
            CachedSearchTerm searchTerm = criterionSet != null ? criterionSet.getSearchTerm() : null;
            boolean isNullOrBlank = true;
            if (searchTerm != null) {
              final SearchTerm term = searchTerm.term;
              isNullOrBlank = term.textExpression.trim().isEmpty() && term.shortcutTerms.isEmpty();
            }
            if (isNullOrBlank) {
              status = EmptyDocListStatus.NONE;
            } else {
              status = EmptyDocListStatus.EMPTY_SEARCH_LOADED;
            }
          }
        } else if (syncMoreState.equals(SyncMoreFinishState.FINISHED_WITH_ERROR)) {
          status = EmptyDocListStatus.EMPTY_FAILED;
        } else if (!syncMoreState.equals(SyncMoreFinishState.FINISHED_AS_NOOP)) {
          status = EmptyDocListStatus.SYNCING;
        } else {
          status = EmptyDocListStatus.EMPTY_LOADED;
          // DEVICES is checked against the stored filterCategory, while RECENT below is read from
          // categoryProvider.
          if (EntriesFilterCategory.DEVICES.equals(filterCategory)) {
            status = EmptyDocListStatus.EMPTY_DEVICES;
          } else {
            boolean finished = EmptyDocListStatus.EMPTY_LOADED.equals(status)
                || EmptyDocListStatus.EMPTY_SEARCH_LOADED.equals(status);
            // Example: syncFinished, not searching, FINISHED_AS_NOOP, category RECENT, and a
            // package not matching AppPackageInfo.DRIVE gives EMPTY_RECENT; the DRIVE package
            // keeps EMPTY_LOADED.
            if (finished && categoryProvider.getCategory().equals(EntriesFilterCategory.RECENT)) {
              if (!AppPackageInfo.DRIVE.matchesCurrentPackage(activity)) {
                status = EmptyDocListStatus.EMPTY_RECENT;
              }
            }
          }
        }
      }

      EntriesFilterCategory newCategory = categoryProvider.getCategory();
      boolean changed = !this.status.equals(status);
      // The listener fires when either the status or the category changed, so a category switch
      // alone still triggers a view rebuild.
      if (changed || !newCategory.equals(filterCategory)) {
        this.status = status;
        this.filterCategory = newCategory;
        if (statusListener != null) {
          statusListener.onStatusChanged();
        }
        // The announcement is made only when the status newly became EMPTY_SEARCH_LOADED and the
        // current navigation mode does not suppress announcements; a category-only change never
        // repeats it.
        if (changed && EmptyDocListStatus.EMPTY_SEARCH_LOADED.equals(this.status)
            && !NavigationPathUtils.getCurrentMode(sessionState).suppressesAnnouncements()) {
          AccessibilityUtils.announceText(activity, activity.getWindow().getDecorView(),
              activity.getResources().getString(2131886207));
        }
      }
    }
  }

  /**
   * An interface for things that care about changes to the state of the provider.
   */
  public interface StatusListener {
    /**
     * Called when the provider changes state.
     */
    void onStatusChanged();
  }

  /**
   * The states of the empty doc list.
   */
  public enum EmptyDocListStatus {
    /** An empty state during other states or lazy loading steps */
    NONE,

    /** Syncing document from the server */
    SYNCING,

    /** Content belongs to the Devices pane */
    EMPTY_DEVICES,

    /** Document list has been loaded and has no documents */
    EMPTY_LOADED,

    /** Document list has been loaded for a search that found nothing */
    EMPTY_SEARCH_LOADED,

    /** Document list has been loaded, but was the recent tab */
    EMPTY_RECENT,

    /** Document list's loading failed */
    EMPTY_FAILED,

    /** Document list is waiting for an input before retrieving data **/
    EMPTY_PENDING
  }

}
