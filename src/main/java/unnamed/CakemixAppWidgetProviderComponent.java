/*
 * Dagger component contract that injects fields into the app widget provider instance.
 */
package unnamed;

import com.google.android.apps.docs.widget.CakemixAppWidgetProvider;

public interface CakemixAppWidgetProviderComponent {
  void inject(CakemixAppWidgetProvider widgetProvider);
}
