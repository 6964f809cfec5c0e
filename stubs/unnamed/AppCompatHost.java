// Stand-in for the support library's AppCompatActivity (relocated): a fragment-hosting activity whose action bar may come from a toolbar.
package unnamed;

public class AppCompatHost extends HostActivity {

  /** Gives this activity its support action bar; made on first need. */
  public AppCompatDelegate delegate;

  private AppCompatDelegate getDelegate() {
    if (delegate == null) {
      delegate = AppCompatDelegate.create(this, getWindow(), this);
    }
    return delegate;
  }

  /** Uses the given toolbar as this activity's action bar. */
  public void setSupportActionBar(android.widget.Toolbar toolbar) {
    getDelegate().setSupportActionBar(toolbar);
  }

  public ActionBar getSupportActionBar() {
    return getDelegate().getSupportActionBar();
  }

  /** Asks for the options menu to be made again. */
  public void supportInvalidateOptionsMenu() {
    invalidateOptionsMenu();
  }
}
