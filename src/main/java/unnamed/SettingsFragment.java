package unnamed;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.google.bionics.scanner.docscanner.R;

/**
 * The document scanner's settings (PreferencesActivity): image enhancement, image quality, and
 * the PDF's paper size and orientation, kept in the default shared preferences that ScanSession,
 * the editor and PdfCreateCallback read.
 */
public class SettingsFragment extends PreferenceFragment {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.ds_preferences);
  }
}
