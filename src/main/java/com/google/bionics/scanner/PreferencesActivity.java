/*
 * Shows the settings screen. onCreate applies the preferences theme before super.onCreate, fills
 * the content area with a SettingsFragment, then sets up the support action bar with the settings
 * title and an up arrow. onOptionsItemSelected finishes the activity when that up arrow is tapped
 * and hands every other item to the superclass.
 */
package com.google.bionics.scanner;

import android.os.Bundle;
import android.view.MenuItem;

import com.google.bionics.scanner.docscanner.R;

import unnamed.ActionBar;
import unnamed.AppCompatHost;
import unnamed.AppCompatDelegate;
import unnamed.SettingsFragment;

public class PreferencesActivity extends AppCompatHost {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme has to be set before super.onCreate so that the window is built with it.
            setTheme(R.style.ds_scanner_preferences_theme);
            super.onCreate(savedInstanceState);
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();

            // The delegate is created lazily on first use.
            if (delegate == null) {
                delegate = AppCompatDelegate.create(this, getWindow(), this);
            }
            ActionBar actionBar = delegate.getSupportActionBar();
            actionBar.setTitle(R.string.ds_menu_settings);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            boolean handled;
            switch (item.getItemId()) {
                // This is the up arrow enabled in onCreate; finishing goes back to the screen
                // below.
                case android.R.id.home:
                    finish();
                    handled = true;
                    break;
                default:
                    handled = super.onOptionsItemSelected(item);
                    break;
            }
            return handled;
        }
    }
