package com.google.android.apps.docs.preview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.libraries.docs.inject.app.DaggerFragment;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AnalyticsLogger;
import unnamed.ComponentUtils;
import unnamed.EntryAccessor;
import unnamed.EntryAccessor.EntryUnavailableException;
import unnamed.EntryAttributes;
import unnamed.FetchCallback;
import unnamed.FetchModule;
import unnamed.FragmentManager2;
import unnamed.FutureCallback;
import unnamed.Futures;
import unnamed.ListenableFuture;
import unnamed.MainThreadUtils;
import unnamed.PreviewComponent;

/**
 * A pager adapter that creates a preview fragment for each entry.
 */
public final class PreviewPagerAdapter extends FragmentStatePagerAdapter {

  /**
   * Provides the adapter with the entries to display in the view pager.
   */
  public interface PagerDataSource {

    int getCount();

    EntryAttributes getEntry(int position) throws EntryUnavailableException;

    boolean bindEntry(int position, EntrySpec entrySpec);

    ThumbnailFetchSpec getThumbnailSpec(int position) throws EntryUnavailableException;

    boolean hasThumbnail(int position);

    /** Returns the current position of the ViewPager. */
    int getCurrentPosition();

    String getDescription(int position) throws EntryUnavailableException;

    /** Registers a listener to be notified when the content is ready. **/
    void registerPageListener(DocumentPreviewActivity.OnRefreshListener listener);

    /** Whether the pager is ready to show its content. */
    boolean isReady();

    void onPageSelected(int position);
  }

  /**
   * Individual preview fragment for each page within a view pager to display a single thumbnail.
   */
  public static class PreviewPagerFragment extends DaggerFragment
      implements DocumentPreviewActivity.OnRefreshListener {

    /**
     * Callback for the result of the thumbnail fetch.
     */
    private final FutureCallback<FetchCallback> callback =
        new PreviewFetchCallback(this);

    @Inject
    public FetchModule previewFetcher;

    @Inject
    public AnalyticsLogger loader;

    public PagerDataSource adapter;
    public ViewGroup contentContainer;
    public FetchCallback pageListener;
    public int position;
    public ProgressBar progressBar;

    private boolean hasCustomView;
    private boolean inflated;
    private ListenableFuture<FetchCallback> pendingFuture;

    // Root view of the fragment
    private View rootView;

    // Hint or placeholder view shown in place of a thumbnail
    private View placeholderView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Set before any load so showPlaceholderHint stays silent until showFallback clears it for a
      // page with no thumbnail.
      inflated = true;
      // The hosting activity must implement PagerDataSource, and loadContent also needs it to
      // implement DocumentOpener; otherwise the cast throws ClassCastException.
      adapter = (PagerDataSource) getActivity();
      rootView = inflater.inflate(R.layout.preview_item_fragment_loading, container, false);
      progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);

      // With no entries yet, loading waits until the activity reports it is ready through onReady;
      // otherwise the position and entry lookups below would run against an empty source.
      if (adapter.getCount() == 0) {
        adapter.registerPageListener(this);
      } else {
        loadContent();
      }

      return rootView;
    }

    /**
     * Returns a type hint view for document and spreadsheet entries, or null.
     */
    private View inflateTypeHint(View view) {
      try {
        EntryAttributes entry = adapter.getEntry(position);
        if (entry != null && adapter.hasThumbnail(position)) {
          Kind kind = entry.getKind();
          if (Kind.DOCUMENT.equals(kind)) {
            return inflateHint(view, R.drawable.ic_doc_icon_large_60dp,
                R.string.docs_instructions, R.string.docs_instructions_content_description);
          } else if (Kind.SPREADSHEET.equals(kind)) {
            return inflateHint(view, R.drawable.ic_sheets_icon_large_60dp,
                R.string.sheets_instructions, R.string.sheets_instructions_content_description);
          }
        }
      } catch (EntryUnavailableException e) {
        // No hint is shown when the entry is unavailable.
      }

      return null;
    }

    /**
     * Inflates hint
     */
    private View inflateHint(View view, int resImage, int resText, int resContentDescription) {
      View hintView = view.findViewById(R.id.hint_linear_layout);
      hintView.setContentDescription(getResources().getString(resContentDescription));
      ImageView image = (ImageView) hintView.findViewById(R.id.hint_image_view);
      image.setImageResource(resImage);
      TextView text = (TextView) hintView.findViewById(R.id.hint_text_view);
      text.setText(resText);
      hintView.setOnClickListener(new HintClickListener(this));
      return hintView;
    }

    /**
     * Load content into view
     */
    private void loadContent() {
      Bundle arguments = getArguments();
      int newPosition = arguments.getInt("position");
      EntrySpec entrySpec = arguments.getParcelable("entrySpec.v2");

      // A missing entry spec means the adapter could not read the entry when it built this page,
      // so the preview closes instead of showing an unbound page.
      if (entrySpec == null && getActivity() != null) {
        getActivity().finish();
        return;
      }

      // Position is only updated after a successful bind, so a failed bind leaves the previous
      // position in place.
      if (!adapter.bindEntry(newPosition, entrySpec)) {
        if (getActivity() != null) {
          getActivity().finish();
        }
        return;
      }

      position = newPosition;

      // Set placeholder view
      View typeHint = inflateTypeHint(rootView);
      // A document or spreadsheet hint takes the place of the default placeholder and marks the
      // page as custom, which stops showFallback from announcing loading for it.
      if (typeHint != null) {
        hasCustomView = true;
        placeholderView = typeHint;
      } else {
        placeholderView = rootView.findViewById(R.id.content_placeholder);
      }

      PagerDataSource listener = (PagerDataSource) getActivity();

      // Set up the content container
      contentContainer = (ViewGroup) rootView.findViewById(R.id.preview_loading_container_frame);
      contentContainer.setOnClickListener(new OpenClickListener(listener));
      try {
        // An unavailable entry clears the description rather than leaving a stale one from an
        // earlier bind.
        contentContainer.setContentDescription(adapter.getDescription(position));
      } catch (EntryUnavailableException e) {
        contentContainer.setContentDescription(null);
      }

      try {
        ThumbnailFetchSpec spec = adapter.getThumbnailSpec(position);
        EntryAttributes entry = adapter.getEntry(position);
        if (spec != null) {
          // start downloading the thumbnail
          pendingFuture = previewFetcher.fetchThumbnail(entry.getKind(), spec, entry.getMimeType());
          // Handle the result on the main thread
          Futures.addCallback(pendingFuture, callback, MainThreadUtils.mainExecutor);
        } else {
          // Clearing the future keeps the cancel in q() from acting on a fetch from an earlier
          // load.
          pendingFuture = null;
          showFallback();
        }
      } catch (EntryUnavailableException e) {
        pendingFuture = null;
        showFallback();
      }
    }

    @Override
    protected void inject(Activity activity) {
      ComponentUtils.getComponent(PreviewComponent.class, activity).inject(this);
    }

    @Override
    public void onReady() {
      loadContent();
    }

    @Override
    public void onResume() {
      super.onResume();

      // Tracking
      loader.clearInProgress();
    }

    @Override
    public void onDestroy() {
      // Cancel the pending thumbnail download
      if (pendingFuture != null) {
        // Passing true allows the fetch to be interrupted if it is already running, not only
        // dropped if it has not started.
        pendingFuture.cancel(true);
      }
      super.onDestroy();
    }

    public void showPlaceholderHint() {
      // Announce loading for accessibility event
      if (!inflated && placeholderView != null && AccessibilityUtils.isAccessibilityEnabled(getActivity())) {
        AccessibilityUtils.announceResId(getActivity(), placeholderView, R.string.content_loading);
      }
    }

    public void showFallback() {
      if (!hasCustomView && getActivity() != null) {
        // Only update contents of default instructions if a different view is not already showing
        inflated = false;
        // Only the page that is currently showing announces loading, so pages the pager creates
        // off screen stay silent.
        if (adapter.getCurrentPosition() == position) {
          showPlaceholderHint();
        }
      }

      // The placeholder is shown only once the data source is ready; until then the progress bar
      // stays visible.
      if (adapter.isReady()) {
        placeholderView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
      }
    }

    @Override
    public void onDestroyView() {
      if (pageListener != null) {
        pageListener.clearImage();
      }
      super.onDestroyView();
    }

  }

  /** Opens the entry of the page shown when its content is clicked. */
  static final class OpenClickListener implements View.OnClickListener {
    private final PagerDataSource listener;

    OpenClickListener(PagerDataSource listener) {
      this.listener = listener;
    }

    @Override
    public void onClick(View view) {
      listener.onPageSelected(listener.getCurrentPosition());
    }
  }

  /** Opens the page's entry when its "open in the app" hint is clicked. */
  static final class HintClickListener implements View.OnClickListener {
    private final PreviewPagerFragment fragment;

    HintClickListener(PreviewPagerFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
      fragment.adapter.onPageSelected(fragment.position);
    }
  }

  /**
   * Shows a page's fetched content in its container, or the fallback when the fetch failed. A
   * cancelled fetch belongs to a page that went away and shows nothing.
   */
  static final class PreviewFetchCallback implements FutureCallback<FetchCallback> {
    private final PreviewPagerFragment fragment;

    PreviewFetchCallback(PreviewPagerFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onSuccess(FetchCallback page) {
      if (fragment.getActivity() == null || fragment.contentContainer == null) {
        page.clearImage();
        return;
      }
      fragment.pageListener = page;
      page.createView(fragment.contentContainer);
      fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Throwable cause) {
      if (!(cause instanceof java.util.concurrent.CancellationException)) {
        fragment.showFallback();
      }
    }
  }

  private PreviewPagerFragment primaryFragment;
  private PagerDataSource dataSource;

  public PreviewPagerAdapter(FragmentManager2 supportFragmentManager,
      PagerDataSource dataSource) {
    super(supportFragmentManager);
    // The data source is required, and a null value fails here rather than on the first count or
    // entry lookup.
    if (dataSource == null) {
      throw new NullPointerException();
    }
    this.dataSource = dataSource;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment fragment = new PreviewPagerFragment();
    Bundle bundle = new Bundle();

    bundle.putInt("position", position);
    try {
      // If the entry is unavailable, the bundle carries no entry spec and the fragment finishes
      // the activity when it loads.
      bundle.putParcelable("entrySpec.v2", dataSource.getEntry(position).getEntrySpec());
    } catch (EntryAccessor.EntryUnavailableException e) {
      // Do nothing.
    }

    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);
    // Any object that is not a PreviewPagerFragment clears the primary fragment.
    PreviewPagerFragment fragment = (object instanceof PreviewPagerFragment)
        ? (PreviewPagerFragment) object : null;
    // Switching the primary page stops the previous page's listener; setting the same fragment
    // again leaves it running.
    if (primaryFragment != null && !primaryFragment.equals(fragment)) {
      if (primaryFragment.pageListener != null) {
        primaryFragment.pageListener.recycle();
      }
    }

    primaryFragment = fragment;
    if (primaryFragment != null) {
      primaryFragment.showPlaceholderHint();
    }
  }

  @Override
  public int getCount() {
    return dataSource.getCount();
  }
}
