/*
 * Supplies one shared key listener that stops dialogs from acting on the search key.
 */
package com.google.android.apps.docs.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogUtility
    {
        public static enum SearchIgnoringOnKeyListener implements DialogInterface.OnKeyListener
        {

            INSTANCE;

            /**
             * Every other key code returns false, so the dialog handles it as usual.
             */
            public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
            {
                // Consumes the search key (84).
                return i == 84;
            }
        }

    }
