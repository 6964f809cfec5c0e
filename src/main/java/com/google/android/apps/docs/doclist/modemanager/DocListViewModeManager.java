/*
 * Declares the contract for a document-list view mode that can be shown, hidden, revealed,
 * cancelled, resized and told about sync activity and mode changes, with ManagerListener callbacks
 * on state changes. ModeManagerState holds a mutable State that starts at GONE.
 */
package com.google.android.apps.docs.doclist.modemanager;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

public interface DocListViewModeManager
{
    String getModeName();

    void addListener(final ManagerListener p0);

    Boolean isRevealed();

    void cancel();

    void reset();

    void show();

    void hide();

    void setHeight(final int p0);

    void setSyncActive(final boolean p0);

    void onModeChanged(final NavigationPathElement.Mode p0, final NavigationPathElement.Mode p1);

    public interface ManagerListener
    {
        void onStateChanged();
    }

    public static final class ModeManagerState
    {
        public State state;

        public ModeManagerState() {
            this.state = State.GONE;
        }

        public enum State
        {
            GONE, 
            REVEALING, 
            VISIBLE;
        }
    }
}
