/*
 * Carries the context and account tracker that the launch activity reads when deciding whether to
 * restore an existing task. It also holds the callback contract that activity implements and the
 * enums naming launch actions and follow-up dialogs.
 */
package com.google.android.apps.docs.app;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.SyncAccountTracker;

/**
 * Decides how {@link NewMainProxyActivity} continues a launch.
 */
public final class MainProxyLogic {
    public final SyncAccountTracker accountManager;
    public final Context context;

    @Inject
    public MainProxyLogic(Context context, SyncAccountTracker accountManager) {
        this.context = context;
        this.accountManager = accountManager;
    }

    public interface LaunchCallbacks {
        void openDocList(AccountId accountId, DialogToShow showItem);

        void promptForAccount();

        void restoreTaskStack(AccountId accountId, DialogToShow showItem);

        void showSearchError();
    }

    public enum DialogToShow {
        NONE, 
        CREATE_NEW, 
        WARM_WELCOME, 
        OEM_ONLY;

        /**
         * A missing or null dialogToShow extra yields NONE, so callers never get null. A present
         * extra is cast straight to this enum.
         */
        public static DialogToShow fromIntent(Intent intent) {
            DialogToShow dialogToShow = (DialogToShow) intent.getSerializableExtra("dialogToShow");
            if (dialogToShow != null) {
                return dialogToShow;
            }
            return NONE;
        }
    }

    public enum LaunchAction {
        SHOW_OEM_ONLY, 
        SHOW_WELCOME, 
        OPEN_DOC_LIST, 
        OPEN_DOC_LIST_SEARCH, 
        OPEN_ENTRY, 
        DEFAULT
    }
}
