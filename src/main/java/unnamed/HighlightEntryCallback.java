/*
 * Highlights one entry in a document list and scrolls it into view each time the sync state
 * changes, as long as the list's fragment still exists and is in a live state.
 * criterionSet.loaderId is taken as the entry's expected cursor position. The entry at that
 * position must match highlightSpec before anything is animated or scrolled. The legacy
 * DocListView fades in its highlighter and scrolls the ListView so the item sits near the middle.
 * DocListRecyclerLayout instead maps the position through its section indexer and scrolls the
 * RecyclerView.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ListView;

import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;
import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.fragment.BaseFragment;
import com.google.android.apps.docs.fragment.DocListFragment;

import java.lang.ref.WeakReference;

public final class HighlightEntryCallback implements SyncStateRecorder.Listener {
    /**
     * A weak reference, so this listener does not keep the fragment alive; once the fragment is
     * collected, onStateChanged does nothing.
     */
    private WeakReference<DocListFragment> fragmentRef;
    private EntrySpec highlightSpec;

    /**
     * Both arguments are required; a null argument throws before any field is stored.
     */
    public HighlightEntryCallback(DocListFragment fragment, EntrySpec highlightSpec) {
        if (fragment == null) {
            throw new NullPointerException();
        } else {
            this.fragmentRef = new WeakReference<>(fragment);
            if (highlightSpec == null) {
                throw new NullPointerException();
            } else {
                this.highlightSpec = highlightSpec;
            }
        }
    }

    @Override
    public final void onStateChanged(DocListCursorSpec criterionSet) {
        DocListFragment fragment = this.fragmentRef.get();
        if (fragment != null) {
            // Work proceeds only when the fragment's state is none of the four listed, for example
            // not when it is stopped or detached.
            if (!ImmutableSet.construct(4, new Object[]{BaseFragment.FragmentState.NOT_CREATED, BaseFragment.FragmentState.STOPPED, BaseFragment.FragmentState.DESTROYED, BaseFragment.FragmentState.DETACHED}).contains(fragment.state)) {
                View docListView = fragment.viewHolder.view;
                // The highlight is set before the position is checked, so it stays set even when
                // later steps bail out without scrolling.
                if (docListView instanceof DocListView) {
                    ((DocListView)docListView).setHighlight(this.highlightSpec);
                }

                int expectedHighlightPosition = criterionSet.loaderId;
                // A negative position means the entry is not in the current results, so the
                // highlight set just above is cleared again.
                if (expectedHighlightPosition < 0) {
                    if (docListView instanceof DocListView) {
                        ((DocListView)docListView).setHighlight((EntrySpec)null);
                    }
                } else {
                    if (criterionSet.compositeListener != null) {
                        CompositeListener loadResult = criterionSet.compositeListener;
                        CompositeListener.ListenerKey key = CursorKeys.ACCESSOR_KEY;
                        Object value = loadResult.listeners.get(key);
                        EntryCursor cursor = (EntryCursor) key.type.cast(value);
                        // A closed cursor cannot be moved, so nothing is animated or scrolled.
                        if (!cursor.isClosed()) {
                            try {
                                cursor.moveToPosition(expectedHighlightPosition);
                            } catch (Exception e) {
                                // EntryCursor throws EntryUnavailableException undeclared.
                                if (!(e instanceof EntryAccessor.EntryUnavailableException)) {
                                    throw e;
                                }
                                Object[] objArray = new Object[]{expectedHighlightPosition};
                                return;
                            }

                            // The cursor row must hold the same entry as highlightSpec; if the
                            // results shifted and another entry sits at that position, nothing is
                            // scrolled.
                            if (!cursor.getEntrySpec().equals(this.highlightSpec)) {
                                Object[] objArray = new Object[]{expectedHighlightPosition};
                            } else if (docListView instanceof DocListView) {
                                DocEntryHighlighter highlighter = ((DocListView)docListView).entryHighlighter;
                                ValueAnimator animator;
                                // At 0.99 or above, the intensity snaps to 1 and no animator is
                                // built.
                                if (highlighter.skrimIntensity >= 0.99F) {
                                    highlighter.skrimIntensity = 1.0F;
                                    animator = null;
                                } else {
                                    // Duration scales with the distance left to full intensity:
                                    // from 0.25 it is 800 * 0.75 = 600 ms, and from 0 it is the
                                    // full 800 ms.
                                    long duration = (long) (800.0F * (1.0F - highlighter.skrimIntensity));
                                    animator = ValueAnimator.ofFloat(highlighter.skrimIntensity, 1.0F).setDuration(duration);
                                    animator.addListener(new HighlighterFadeListener(highlighter));
                                    animator.addUpdateListener(new HighlighterAlphaListener(highlighter));
                                }
                                // The runnable gets a null animator in the snap case, so it must
                                // handle that case.
                                MainThreadUtils.mainExecutor.execute(new HighlightAnimationRunnable(highlighter, animator));
                                DocListView miniDocListView = (DocListView)docListView;
                                // Converts the cursor position to a ListView position that counts
                                // section rows; a negative result skips scrolling.
                                int listPosition = miniDocListView.getArrangementAdapter().getSectionedAdapter().getSectionItemPosition(expectedHighlightPosition);
                                Object[] logArgs = new Object[]{expectedHighlightPosition, listPosition};
                                if (listPosition >= 0) {
                                    int visibleCount;
                                    if (((ListView) miniDocListView.listView).getFirstVisiblePosition() >= 0) {
                                        // Number of visible rows, inclusive of both ends: first 3
                                        // and last 9 give 9 - 3 + 1 = 7.
                                        visibleCount = 1 + (((ListView) miniDocListView.listView).getLastVisiblePosition()
                                                - ((ListView) miniDocListView.listView).getFirstVisiblePosition());
                                    } else {
                                        visibleCount = 0;
                                    }
                                    // Scroll only when the item is not already strictly inside the visible range.
                                    boolean needsScroll = true;
                                    // Scrolling is skipped when every row already fits on screen.
                                    // With first 3 and last 9, rows 4 to 8 stay put, while rows 3
                                    // and 9, which sit at the edges, still scroll.
                                    if (visibleCount >= ((ListView) miniDocListView.listView).getCount() || listPosition
                                            > ((ListView) miniDocListView.listView).getFirstVisiblePosition()
                                            && listPosition < ((ListView) miniDocListView.listView).getLastVisiblePosition()) {
                                        needsScroll = false;
                                    }
                                    if (needsScroll) {
                                        int itemHeight = miniDocListView.getContext().getResources()
                                                .getDimensionPixelSize(2131558595);
                                        int offset = 0;
                                        if (listPosition != 0) {
                                            // Offset that centres the row: a 1000 px list with 200
                                            // px rows gives (1000 - 200) / 2 = 400. Row 0 keeps
                                            // offset 0 and stays at the top.
                                            offset = (((ListView) miniDocListView.listView).getHeight() - itemHeight) / 2;
                                        }
                                        ((ListView) miniDocListView.listView).post(new ScrollToPositionRunnable(miniDocListView, listPosition, offset));
                                    }
                                }
                            } else if (docListView instanceof DocListRecyclerLayout) {
                                DocListRecyclerLayout recyclerDocListView = (DocListRecyclerLayout)docListView;
                                // The recycler layout's state supplies the accessor used for the
                                // mapping below, so it must be set by now.
                                if (recyclerDocListView.state == null) {
                                    throw new IllegalStateException();
                                }

                                CompositeListener recyclerResult = recyclerDocListView.state.compositeListener;
                                CompositeListener.ListenerKey recyclerKey = CursorKeys.ACCESSOR_KEY;
                                Object recyclerValue = recyclerResult.listeners.get(recyclerKey);
                                SectionedAccessor<?> es = (SectionedAccessor<?>) recyclerKey.type.cast(recyclerValue);
                                // Cursor positions differ from adapter positions once section
                                // headers are inserted, so the section indexer maps one to the
                                // other using the accessor.
                                int sectionedPosition = recyclerDocListView.sectionedCursor.sectionIndexer.getPosition(es, expectedHighlightPosition);
                                // A negative sectioned position skips scrolling; otherwise it
                                // scrolls to the sectioned position.
                                if (sectionedPosition >= 0) {
                                    recyclerDocListView.recyclerView.scrollToPosition(sectionedPosition);
                                }
                            }
                        }
                    }

                }
            }
        }
    }
}
