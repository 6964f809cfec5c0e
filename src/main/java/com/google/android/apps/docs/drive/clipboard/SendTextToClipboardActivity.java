/*
 * Copies the content of an ACTION_SEND intent to the clipboard and finishes in every case.
 * onCreate first builds a dependency subcomponent to get a tracker and registers a session-start
 * listener with it. It then reads the text, stream and subject extras. Text wins over a stream
 * Uri, and the subject, or a default string resource, becomes the clip label. The result stays
 * RESULT_CANCELED unless something was actually copied.
 */
package com.google.android.apps.docs.drive.clipboard;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.docs.R;

import java.util.Locale;

import unnamed.ActivitySubcomponent;
import unnamed.UiEventTracker;
import unnamed.ComponentProvider;
import unnamed.ContextModule;
import unnamed.AccountIdModule;
import unnamed.LifecycleFragmentActivity;
import unnamed.LogConfig;

/**
 * Receives the results of an ACTION_SEND Activity. If the extra text contains some
 * text that we can copy into the clipboard then that happens. Otherwise if it
 * contains a Uri then we attempt to load that to the clipboard.
 */
public class SendTextToClipboardActivity extends LifecycleFragmentActivity {
  private static final String TAG = "SendTextToClipboardActivity";
  private UiEventTracker clipboardController;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The application component is created on demand so that the subcomponent below always has a
    // parent.
    ComponentProvider componentProvider = new ComponentProvider(getApplication());
    if (componentProvider.component == null) {
      componentProvider.ensureComponent();
    }
    ActivitySubcomponent.Builder builder =
        new ActivitySubcomponent.Builder(componentProvider.component);
    builder.contextModule = new ContextModule(this);
    if (builder.contextModule == null) {
      throw new IllegalStateException(
          String.valueOf(ContextModule.class.getCanonicalName()).concat(" must be set"));
    }
    if (builder.accountIdModule == null) {
      builder.accountIdModule = new AccountIdModule();
    }
    // The tracker comes from a subcomponent scoped to this activity, which uses this activity as
    // its context.
    this.clipboardController =
        new ActivitySubcomponent(builder.parentComponent, builder).activityTrackerProvider.get();
    UiEventTracker.SessionStartListener sessionStartListener =
        new UiEventTracker.SessionStartListener(clipboardController, 26, null, true);
    super.listeners.addListener(sessionStartListener);
    Intent intent = getIntent();
    // Cancelled is set first, so every early finish reports that nothing was copied.
    setResult(RESULT_CANCELED);

    if (!Intent.ACTION_SEND.equals(intent.getAction())) {
      finish();
      return;
    }

    String extraText = intent.getStringExtra(Intent.EXTRA_TEXT);
    Uri extraStream = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
    String extraSubject = intent.getStringExtra(Intent.EXTRA_SUBJECT);
    // The default label is a fixed resource and does not depend on the shared text or stream.
    if (extraSubject == null) {
      Object[] formatArgs = {extraText, extraStream};
      extraSubject = getString(R.string.send_text_to_clipboard_default_clip_description);
    }

    // The service is read through the older text ClipboardManager type. It is cast to
    // android.content.ClipboardManager, a subclass, wherever setPrimaryClip is needed.
    ClipboardManager clipboardManager =
        (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

    // When both text and a stream are present, only the text is copied.
    if (extraText != null) {
      ClipData clipData = ClipData.newPlainText(extraSubject, extraText);
      if (clipData == null) {
        if (Log.WARN >= LogConfig.level) {
          Log.w(TAG, String.format(Locale.US,
              "Error constructing ClipData(label length %s, text length %s);"
              + "falling back to pre-Honeycomb setText()",
              extraSubject.length(), extraText.length()));
        }
        // When no ClipData was built, the plain text is copied without a label through the legacy
        // setText call.
        clipboardManager.setText(extraText);
      } else {
        ((android.content.ClipboardManager) clipboardManager).setPrimaryClip(clipData);
      }
      Toast.makeText(this, R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT).show();
      setResult(RESULT_OK);
    } else if (extraStream != null) {
      // newUri uses the content resolver to look up the MIME types of the stream, so the clip is
      // typed by its content.
      ClipData clipData =
          ClipData.newUri(getContentResolver(), extraSubject, extraStream);
      ((android.content.ClipboardManager) clipboardManager).setPrimaryClip(clipData);
      Toast.makeText(this, R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT).show();
      setResult(RESULT_OK);
    }
    finish();
  }
}
