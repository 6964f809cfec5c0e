// Stand-in for the licences library's LicenseMenuActivity: shows the app's open-source licences.
package com.google.android.libraries.social.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the open-source licences shipped with the app: the text of the raw resource
 * "third_party_licenses" when the app has one, else a line saying none are listed.
 */
public class LicenseMenuActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(this);
    int padding = (int) (16 * getResources().getDisplayMetrics().density);
    text.setPadding(padding, padding, padding, padding);
    text.setText(readLicenses());
    ScrollView scroll = new ScrollView(this);
    scroll.addView(text);
    setContentView(scroll);
  }

  private String readLicenses() {
    int id = getResources().getIdentifier("third_party_licenses", "raw", getPackageName());
    if (id == 0) {
      return "No licences listed.";
    }
    try (InputStream in = getResources().openRawResource(id)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
      return out.toString("UTF-8");
    } catch (IOException e) {
      return "No licences listed.";
    }
  }
}
