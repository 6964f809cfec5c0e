package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.preview.PreviewPagerAdapter;

/**
 * Injector of the preview screen's pages.
 */
public interface PreviewComponent {

  void inject(PreviewPagerAdapter.PreviewPagerFragment fragment);

  void inject(com.google.android.apps.docs.preview.DocumentPreviewActivity activity);

  /** Builds the component of a preview activity. */
  interface Factory {
    PreviewComponent create(Activity activity);
  }

  /** Builds the component of a preview activity, for the application's provider. */
  interface Factory2 {
    PreviewComponent createPreviewComponent(Activity activity);
  }
}
