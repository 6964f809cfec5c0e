// Stand-in for the open-source licences library's LicenseMenuActivity: lists the licences named in the app's raw resource third_party_license_metadata and shows one's text (from third_party_licenses) when picked.
package com.google.android.libraries.social.licenses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The licences screen. Each line of the metadata resource is {@code offset:length name}: the
 * licence text of that name is those bytes of the licences resource.
 */
public class LicenseMenuActivity extends Activity {

  /** A licence: its name and where its text lies in the licences resource. */
  public static final class License {
    public final String name;
    final int offset;
    final int length;

    License(String name, int offset, int length) {
      this.name = name;
      this.offset = offset;
      this.length = length;
    }

    @Override
    public String toString() {
      return name;
    }
  }

  /** The licences listed, in the metadata's order. */
  public final List<License> licenses = new ArrayList<>();
  private byte[] texts;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String metadata = new String(raw("third_party_license_metadata"), StandardCharsets.UTF_8);
    texts = raw("third_party_licenses");
    for (String line : metadata.split("\n")) {
      int colon = line.indexOf(':');
      int space = line.indexOf(' ', colon);
      if (colon > 0 && space > colon) {
        licenses.add(new License(line.substring(space + 1).trim(),
            Integer.parseInt(line.substring(0, colon)), Integer.parseInt(line.substring(colon + 1, space))));
      }
    }
    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, licenses));
    list.setOnItemClickListener((parent, view, position, id) -> {
      License license = licenses.get(position);
      new AlertDialog.Builder(this).setTitle(license.name).setMessage(text(license)).show();
    });
    setContentView(list);
  }

  /** The licence's text. */
  public String text(License license) {
    return new String(texts, license.offset, license.length, StandardCharsets.UTF_8);
  }

  private byte[] raw(String name) {
    Resources resources = getResources();
    int id = resources.getIdentifier(name, "raw", getPackageName());
    try (InputStream in = resources.openRawResource(id)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      return out.toByteArray();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
