/*
 * Hosts a floating action button in a CoordinatorLayout and ties it to a FabPresenter across the
 * fragment lifecycle. onCreateView inflates the button plus a second view into the container,
 * attaches a scroll behavior that tracks whether a dependent view is present, and starts both
 * views invisible. onStart gives the presenter a reference to this fragment, adds its navigation,
 * popup, layout and mode listeners, and posts two reveal tasks. onStop removes those same
 * listeners, and onResume and onPause register the presenter on the event bus and start or stop
 * accessibility listening. An accessibility change makes the presenter recompute visibility from
 * the popup's anchor bounds.
 */
package com.google.android.apps.docs.drive.doclist.createdocument;

import android.animation.Animator;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.inject.app.DaggerFragment;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AccountId;
import unnamed.ActivityComponent;
import unnamed.AnchoredPopupController;
import unnamed.AsyncTaskException;
import unnamed.AsyncTaskRunner;
import unnamed.ContextEventBus;
import unnamed.CreateDocumentArgs;
import unnamed.DefaultEntryActionPolicy;
import unnamed.EntryRepository;
import unnamed.FabClickListener;
import unnamed.FabPresenter;
import unnamed.FabCreateDocumentHandler;
import unnamed.FabFocusChangeListener;
import unnamed.FabRevealTask;
import unnamed.FabRevealTaskAlt;
import unnamed.FabThemeListener;
import unnamed.FeatureChecker;
import unnamed.FeatureConditions;
import unnamed.FloatingActionButtonHolder;
import unnamed.FloatingActionButtonImpl;
import unnamed.HostActivity;
import unnamed.MotionInterpolators;
import unnamed.LifecycleComponents;
import unnamed.LogConfig;
import unnamed.LollipopFloatingActionButtonImpl;
import unnamed.MainThreadUtils;
import unnamed.NavigationPathHolder;
import unnamed.PopupController;
import unnamed.Provider;
import unnamed.HolderRegistrationAdapter;
import unnamed.SimpleFeature;
import unnamed.ViewCompat;
import unnamed.ViewHierarchyHolder;
import unnamed.ViewTranslationAnimator;
import unnamed.VisibilityAnimatorListener;
import unnamed.VisibilityTrackingButton;

/**
 * Implements the accessibility listener so that onResume and onPause can start and stop listening
 * with this fragment as the listener.
 */
public class FabFragment extends DaggerFragment implements AccessibilityUtils.AccessibilityStateListener {
    public static final SimpleFeature UNIFIED_SHEET_FEATURE = FeatureConditions.flagged("doclist.create.unified_sheet");

    @Inject
    public DefaultEntryActionPolicy actionPolicy;

    @Inject
    public Provider<AccountId> accountProvider;
    /**
     * Created when the fragment is built so that onCreateView can install this same instance on
     * the button's layout params, and outside code can read its dependencyPresent flag.
     */
    public FabScrollBehavior behavior = new FabScrollBehavior();

    @Inject
    public CreateDocumentArgs createDocumentArgs;
    public FloatingActionButton fab;

    @Inject
    public NavigationPathHolder navigationPathHolder;

    @Inject
    public FabPresenter fabController;

    @Inject
    public FeatureChecker featureChecker;

    @Inject
    public LifecycleComponents lifecycleComponents;

    @Inject
    public PopupController popupController;

    @Inject
    public ContextEventBus eventBus;

    @Inject
    public AsyncTaskRunner<EntryRepository<EntrySpec>, AsyncTaskException> taskRunner;
    public int state = 1;
    /**
     * Registered on the event bus in onCreate.
     */
    private Object themeListener = new FabThemeListener(this);
    /**
     * Registered in onCreate through a HolderRegistrationAdapter on the lifecycle callback list.
     */
    private Object createHandler = new FabCreateDocumentHandler(this);

    @Inject
    public FabFragment() {
    }

    /**
     * Keeps the default button behavior and adds one flag: dependencyPresent becomes true on every
     * dependent-view change and false after a removal.
     */
    public static final class FabScrollBehavior extends FloatingActionButton.Behavior {
        public boolean dependencyPresent;

        public FabScrollBehavior() {
        }

        @Override
        public final boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, FloatingActionButton floatingActionButton, View view) {
            // Set before delegating, so the flag is true even when the superclass returns false.
            this.dependencyPresent = true;
            return super.onDependentViewChanged(coordinatorLayout, floatingActionButton, view);
        }

        @Override
        public final boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View view, View view2) {
            // Bridges the generic View signature to the typed overload so the flag is updated; a
            // ClassCastException follows if this behavior is attached to a view that is not a
            // FloatingActionButton.
            return onDependentViewChanged(coordinatorLayout, (FloatingActionButton) view, view2);
        }

        @Override
        public final void onDependentViewRemoved(CoordinatorLayout coordinatorLayout, View view, View view2) {
            // The flag is cleared only after the superclass has handled the removal.
            super.onDependentViewRemoved(coordinatorLayout, (FloatingActionButton) view, view2);
            this.dependencyPresent = false;
        }
    }

    /**
     * Maps true to View.VISIBLE (0) and false to View.INVISIBLE (4); INVISIBLE keeps the view's
     * layout space, unlike GONE (8).
     */
    public static final void setVisibleOrInvisible(View view, boolean z) {
        int i;
        if (z) {
            i = 0;
        } else {
            i = 4;
        }
        view.setVisibility(i);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching (false) so that it can be returned as the fragment's own
        // view.
        this.fab = (FloatingActionButton) inflater.inflate(2130968849, container, false);
        // This layout is attached straight into the container (true), so the findViewById on the
        // next line can find it there; swapping the two lines would return null.
        inflater.inflate(2130968850, container, true);
        View snackBarContainer = container.findViewById(2131690300);
        FabScrollBehavior fabScrollBehavior = this.behavior;
        ViewGroup.LayoutParams lp = this.fab.getLayoutParams();
        // A behavior is attached only when the container produced CoordinatorLayout params; any
        // other parent leaves the button without a scroll behavior.
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams dVar = (CoordinatorLayout.LayoutParams) lp;
            // Does what CoordinatorLayout.LayoutParams.setBehavior does: marks the behavior as
            // resolved so the layout doesn't look it up again, and tells the behavior it has been
            // attached. Nothing happens when the same instance is already set.
            if (dVar.mBehavior != fabScrollBehavior) {
                dVar.mBehavior = fabScrollBehavior;
                dVar.mBehaviorResolved = true;
                if (fabScrollBehavior != null) {
                    fabScrollBehavior.onAttachedToLayoutParams(dVar);
                }
            }
        }
        ((ImageButton) this.fab).setOnClickListener(new FabClickListener(this));
        this.fab.setOnFocusChangeListener(new FabFocusChangeListener(snackBarContainer));
        // Both views start hidden; the reveal tasks that onStart posts through the presenter come
        // later.
        this.fab.setVisibility(View.INVISIBLE);
        snackBarContainer.setVisibility(View.INVISIBLE);
        return this.fab;
    }

    /**
     * Casts the host to DocListActivity, so attaching this fragment to any other activity fails
     * with a ClassCastException.
     */
    @Override
    protected final void inject(Activity activity) {
        ((ActivityComponent) ((DocListActivity) activity).component).inject(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LifecycleComponents lifecycleComponents = this.lifecycleComponents;
        Object createHandler = this.createHandler;
        lifecycleComponents.callback.addListener(new HolderRegistrationAdapter(lifecycleComponents, createHandler));
        this.eventBus.register(this.themeListener);
    }

    // With true the button is animated out; with false it is hidden at once and moved down by its height.
    public final void setFabShown(boolean shown) {
        Object[] objArr = {Boolean.valueOf(shown)};
        View fabView = this.fab;
        // Read before branching; it is 0 before the first layout. For a 168 px button the
        // immediate path sets translationY to 168, one full height below its resting place.
        float height = fabView.getHeight();
        if (shown) {
            if (fabView instanceof FloatingActionButton) {
                FloatingActionButton button = (FloatingActionButton) fabView;
                // The implementation is created lazily, using the Lollipop variant on API 21 and
                // above.
                if (button.mImpl == null) {
                    FloatingActionButtonImpl created;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        created = new LollipopFloatingActionButtonImpl(button, new FloatingActionButtonHolder(button));
                    } else {
                        created = new FloatingActionButtonImpl(button, new FloatingActionButtonHolder(button));
                    }
                    button.mImpl = created;
                }
                FloatingActionButtonImpl impl = (FloatingActionButtonImpl) button.mImpl;
                // Nothing to do when the button is already hidden or being hidden.
                boolean hiddenOrHiding;
                // A visible view counts as hiding only while animState is 1. A view that isn't
                // visible counts as hidden unless animState is 2, meaning a show is running; for
                // example INVISIBLE with state 2 gives false, so the hide goes ahead.
                if (((ImageButton) impl.view).getVisibility() == View.VISIBLE) {
                    hiddenOrHiding = impl.animState == 1;
                } else {
                    hiddenOrHiding = impl.animState != 2;
                }
                if (!hiddenOrHiding) {
                    // Cancels any running show animation before starting the hide, so the two
                    // don't fight over scale and alpha.
                    impl.view.animate().cancel();
                    VisibilityTrackingButton view = impl.view;
                    // Animates only when the view has been laid out and isn't in edit mode;
                    // otherwise the view is set to GONE (8) at once.
                    boolean shouldAnimate = ViewCompat.IMPL.isLaidOut(view) && !impl.view.isInEditMode();
                    if (shouldAnimate) {
                        // Marking the hide as in progress makes a repeated call return early
                        // through the check above.
                        impl.animState = 1;
                        // Scales and fades the button to 0 over 200 ms; the listener receives the
                        // implementation and true for when the animation ends.
                        impl.view.animate().scaleX(0.0F).scaleY(0.0F).alpha(0.0F).setDuration(200L)
                                .setInterpolator(MotionInterpolators.Curves.FAST_OUT_LINEAR_IN)
                                .setListener(new VisibilityAnimatorListener(impl, true, null));
                    } else {
                        impl.view.setVisibilityTracked(8, true);
                    }
                }
            } else {
                // A view that isn't a FloatingActionButton is handed, together with its height, to
                // the translation animator.
                ViewTranslationAnimator.animateTranslationY(fabView, height, false);
            }
        } else {
            fabView.setVisibility(View.INVISIBLE);
            // Any animator stored in the view's tag is cancelled before the translation is set, so
            // a running animation can't overwrite the new offset afterwards.
            Animator animator = (Animator) fabView.getTag(2131689493);
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            fabView.setTranslationY(height);
        }
    }

    /**
     * Undoes onStart step by step: it clears the presenter's fragment reference and removes each
     * listener that onStart added.
     */
    @Override
    public final void onStop() {
        super.onStop();
        FabPresenter fab = this.fabController;
        fab.fabFragment = null;
        fab.navigationStateHolder.removeListener(fab.navigationListener);
        AnchoredPopupController anchoredPopupController = fab.layoutController;
        AnchoredPopupController.PopupListener popupListener = fab.visibilityListener;
        anchoredPopupController.listeners.remove(popupListener);
        ViewHierarchyHolder viewHierarchyHolder = fab.viewRegistry;
        if (viewHierarchyHolder.layoutChangeListener == null) {
            Object[] objArr = new Object[0];
            // Logs only when the configured level is at most 5, which is Log.WARN.
            if (5 >= LogConfig.level) {
                Log.w("HatsPrompt", String.format(Locale.US, "No OnLayoutChangeListeners to remove", objArr));
            }
        } else {
            // The parent group may be null; the field is cleared either way, so a later onStart
            // sees no listener.
            if (viewHierarchyHolder.parentGroup != null) {
                viewHierarchyHolder.parentGroup.removeOnLayoutChangeListener(viewHierarchyHolder.layoutChangeListener);
            }
            viewHierarchyHolder.layoutChangeListener = null;
        }
        fab.navigationStateProvider.get().removeModeListener(fab.modeListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FabPresenter fab = this.fabController;
        // The presenter receives bus events only while the fragment is resumed.
        fab.eventBus.register(fab);
        // When the fragment is no longer attached, mHost is null and a null activity is passed.
        AccessibilityUtils.startListening(this, this.mHost == null ? null : (HostActivity) this.mHost.activity, MainThreadUtils.mainHandler);
    }

    @Override
    public final void onPause() {
        super.onPause();
        HostActivity host = this.mHost == null ? null : (HostActivity) this.mHost.activity;
        // Stops listening before unregistering the presenter, which is the reverse of the order in
        // onResume.
        AccessibilityUtils.stopListening(this, host);
        FabPresenter fab = this.fabController;
        fab.eventBus.unregister(fab);
    }

    @Override
    public final void onAccessibilityStateChanged() {
        // Asks the presenter to recompute visibility with true and the popup controller's current
        // anchor bounds.
        this.fabController.updateFabVisibility(true, this.fabController.layoutController.getAnchorBounds());
    }

    @Override
    public final void onStart() {
        super.onStart();
        FabPresenter fab = this.fabController;
        if (this == null) {
            throw new NullPointerException();
        }
        // The presenter holds this fragment reference until onStop sets it back to null.
        fab.fabFragment = this;
        fab.navigationStateHolder.addListener(fab.navigationListener);
        AnchoredPopupController anchoredPopupController = fab.layoutController;
        AnchoredPopupController.PopupListener popupListener = fab.visibilityListener;
        anchoredPopupController.listeners.add(popupListener);
        ViewHierarchyHolder viewHierarchyHolder = fab.viewRegistry;
        View.OnLayoutChangeListener onLayoutChangeListener = fab.layoutChangeListener;
        // When a listener is already set, the code only warns, then overwrites the field; the
        // holder keeps just one listener.
        if (viewHierarchyHolder.layoutChangeListener != null) {
            Object[] objArr = new Object[0];
            if (5 >= LogConfig.level) {
                Log.w("HatsPrompt", String.format(Locale.US, "Multiple OnLayoutChangeListeners are not supported", objArr));
            }
        }
        viewHierarchyHolder.layoutChangeListener = onLayoutChangeListener;
        // Without a parent group the listener is only stored; it is not added to any view.
        if (viewHierarchyHolder.parentGroup != null) {
            viewHierarchyHolder.parentGroup.addOnLayoutChangeListener(onLayoutChangeListener);
        }
        fab.navigationStateProvider.get().addModeListener(fab.modeListener);
        // Two reveal passes: one runs once the current message on this thread's looper finishes,
        // the other runs 50 ms later on the main handler.
        new Handler().post(new FabRevealTask(fab));
        MainThreadUtils.mainHandler.postDelayed(new FabRevealTaskAlt(fab), 50L);
    }
}
