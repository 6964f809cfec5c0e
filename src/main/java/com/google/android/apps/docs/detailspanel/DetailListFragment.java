/*
 * Shows an entry's details as a vertical RecyclerView under a header, whose views are wired into
 * the injected DetailHeaderScrollListener. The adapter comes from the lazily created
 * SharingStateHolder. It is set when the view is built and again in onActivityCreated, and the
 * holder is reset on destroy. The header listener goes into the shared ScrollListenerRegistry, and
 * a ForwardingScrollListener is attached to the list. On save, each SaveStateNotifier listener
 * writes into the bundle before the list position is stored. On restore, the bundle goes to
 * itemsHolder and the position is reapplied; onResume then clears that saved state.
 */
package com.google.android.apps.docs.detailspanel;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.apps.docs.fragment.DetailFragment;
import com.google.bionics.scanner.docscanner.R;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.DetailHeaderClickListener;
import unnamed.DetailHeaderScrollListener;
import unnamed.DetailInjector;
import unnamed.AdapterStateCallbacks;
import unnamed.ForwardingScrollListener;
import unnamed.SharingStateHolder;
import unnamed.SaveStateNotifier;

public class DetailListFragment extends DetailFragment {
    @Inject
    public Lazy<SharingStateHolder> adapterProvider;
    @Inject
    public ScrollListenerRegistry callback;
    @Inject
    public DetailHeaderScrollListener headerController;
    @Inject
    public SaveStateNotifier itemsHolder;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    /**
     * Backed by a WeakHashMap, so a registered listener drops out once nothing else holds it, and
     * re-adding one has no effect.
     */
    public static final class ScrollListenerRegistry {
        public final Set<RecyclerView.OnScrollListener> scrollListeners = Collections.newSetFromMap(new WeakHashMap<>());

        @Inject
        public ScrollListenerRegistry() {
        }
    }

    @Override // android.support.v4.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated against the container without attaching; the fragment manager attaches the
        // returned view.
        View inflate = layoutInflater.inflate(2130968699, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.action_card_list_recycler_view);
        DetailHeaderScrollListener detailHeaderScrollListener = this.headerController;
        detailHeaderScrollListener.headerView = inflate.findViewById(R.id.detail_header_actions);
        // Taps on the header icon are handled by a DetailHeaderClickListener tied to the same
        // header controller.
        detailHeaderScrollListener.headerView.findViewById(R.id.icon).setOnClickListener(new DetailHeaderClickListener(detailHeaderScrollListener));
        detailHeaderScrollListener.titleView = (TextView) detailHeaderScrollListener.headerView.findViewById(R.id.title);
        detailHeaderScrollListener.titleView.setSingleLine();
        // Middle ellipsizing keeps both the start and the extension of a long file name visible on
        // one line.
        detailHeaderScrollListener.titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        detailHeaderScrollListener.bottomView = detailHeaderScrollListener.headerView.findViewById(R.id.detail_header_bottom);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The header extends under the translucent status bar, so grow it by the status bar height.
            Resources resources = detailHeaderScrollListener.headerView.getResources();
            // getIdentifier returns 0 when the resource is absent, which leaves the padding at 0.
            int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
            int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
            detailHeaderScrollListener.bottomView.setPadding(0, dimensionPixelSize, 0, 0);
            // Each header frame becomes status bar height plus a dimension resource; for example
            // 63 px and 168 px give 231 px.
            int dimensionPixelSize2 = dimensionPixelSize + resources.getDimensionPixelSize(2131558475);
            // -1 is MATCH_PARENT, so the frames fill the header's width.
            detailHeaderScrollListener.headerView.findViewById(R.id.detail_header_avatar_frame).setLayoutParams(new RelativeLayout.LayoutParams(-1, dimensionPixelSize2));
            detailHeaderScrollListener.headerView.findViewById(R.id.detail_header_cta_frame).setLayoutParams(new RelativeLayout.LayoutParams(-1, dimensionPixelSize2));
            detailHeaderScrollListener.headerView.findViewById(R.id.detail_header_cta_image).setLayoutParams(new RelativeLayout.LayoutParams(-1, dimensionPixelSize2));
            detailHeaderScrollListener.bottomView.setLayoutParams(new RelativeLayout.LayoutParams(-1, dimensionPixelSize2));
        }
        ScrollListenerRegistry scrollListenerRegistry = this.callback;
        // The registry holds this header controller only weakly.
        scrollListenerRegistry.scrollListeners.add(this.headerController);
        this.layoutManager = new LinearLayoutManager();
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // 1 is LinearLayoutManager.VERTICAL.
        linearLayoutManager.setOrientation(1);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // Lazy.get creates the SharingStateHolder on first use; the same state is applied again in
        // onActivityCreated.
        this.recyclerView.setAdapter(this.adapterProvider.get().getSharingState());
        RecyclerView recyclerView = this.recyclerView;
        ForwardingScrollListener forwardingScrollListener = new ForwardingScrollListener(this);
        // The listener list is created on demand, as addOnScrollListener does, before the
        // forwarding listener is appended.
        if (recyclerView.mScrollListeners == null) {
            recyclerView.mScrollListeners = new ArrayList<>();
        }
        recyclerView.mScrollListeners.add(forwardingScrollListener);
        // The list takes neither focus nor clicks itself; its items and header handle input.
        this.recyclerView.setFocusable(false);
        this.recyclerView.setClickable(false);
        return inflate;
    }

    @Override // com.google.android.apps.docs.fragment.BaseFragment
    protected final void inject(Activity activity) {
        ComponentUtils.getComponent(DetailInjector.class, activity).injectListFragment(this);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.recyclerView.setAdapter(this.adapterProvider.get().getSharingState());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Listeners write their state first; the list position is then stored under
        // "DetailListFragment_listPos".
        for (AdapterStateCallbacks saveStateListener : this.itemsHolder.listeners) {
            saveStateListener.onSaveState(bundle);
        }
        bundle.putParcelable("DetailListFragment_listPos", this.layoutManager.onSaveInstanceState());
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // The bundle is null on first creation, so nothing is handed over or restored then.
        if (bundle != null) {
            this.itemsHolder.setSavedState(bundle);
            this.layoutManager.onRestoreInstanceState(bundle.getParcelable("DetailListFragment_listPos"));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Drops the bundle passed in onViewStateRestored once the fragment is resumed.
        this.itemsHolder.setSavedState(null);
    }

    @Override
    public final void onDestroy() {
        // Resetting the holder comes before super.onDestroy; if the holder was never created,
        // get() creates it here first.
        this.adapterProvider.get().reset();
        super.onDestroy();
    }
}
