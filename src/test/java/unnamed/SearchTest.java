/*
 * Exercises search in a Robolectric run over a temporary folder holding "budget plan.txt",
 * "notes.txt" and a folder "Projects". The tests type in the doc list's search box, use its
 * zero-state suggestions, and search from outside the app: an assistant action, a launcher
 * shortcut, the global search provider, and ACTION_SEARCH with no account. start() writes the
 * files and starts the run. shownWith() polls the run's shown texts, since a requery of results
 * waits on the main looper. Tests that build their own activities add them to run.chain before
 * reading the shown texts.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.docs.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search: from the doc list's search box, its suggestions, and from outside the app. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
  /**
   * A new folder for each test, removed afterwards; start() makes "drive" in it once per test.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private LaunchRun run;

  /**
   * run stays null when a test fails before a run has started.
   */
  @After
  public void stopServer() {
    if (run != null) {
      run.stop();
    }
  }

  private LaunchRun start() throws Exception {
    File drive = folder.newFolder("drive");
    // Only one file name contains "budget", so a search for it has exactly one match.
    Files.write(new File(drive, "budget plan.txt").toPath(), "numbers".getBytes("UTF-8"));
    Files.write(new File(drive, "notes.txt").toPath(), "hello".getBytes("UTF-8"));
    new File(drive, "Projects").mkdir();
    run = LaunchRun.start("someone@example.com", drive);
    return run;
  }

  /** The doc list's search box, opened (the list then shows the search's zero state). */
  private SearchView searchBox() {
    SearchView box = (SearchView) run.screen().findViewById(R.id.menu_search);
    // Expands the box; the zero state then shows "Last modified", which shownWith waits for.
    box.setIconified(false);
    shownWith("Last modified");
    return box;
  }

  /**
   * The screen's texts once it shows the texts (or after 20 s): the list's requery after the
   * server's results waits out its rate limit on the main looper, which idle() does not wait for.
   */
  private List<String> shownWith(String... texts) {
    // The deadline is 20000 ms. On timeout the loop just ends and returns what is shown, so the
    // caller's assertion fails with that list as its message.
    long end = System.currentTimeMillis() + 20000;
    while (!run.shownTexts().containsAll(java.util.Arrays.asList(texts))
        && System.currentTimeMillis() < end) {
      run.idle();
    }
    return run.shownTexts();
  }

  @Test
  public void searchBoxShowsTheMatchesOrTheEmptyState() throws Exception {
    start();
    SearchView box = searchBox();
    // The second argument submits the query, as pressing search would.
    box.setQuery("budget", true);
    List<String> shown = shownWith("Search results for \u201cbudget\u201d", "budget plan.txt");
    assertTrue(shown.toString(), shown.contains("budget plan.txt") && !shown.contains("notes.txt"));
    // No file is starred, so this search shows "No results" and not the budget file.
    box.setQuery("budget is:starred", true);
    shown = shownWith("Search results for \u201cbudget is:starred\u201d", "No results");
    assertTrue(shown.toString(), !shown.contains("budget plan.txt") && shown.contains("No results"));
  }

  @Test
  public void focusedSearchBoxOffersRecentQueriesAndSuggestions() throws Exception {
    start();
    searchBox().setQuery("budget", true);
    shownWith("Search results for \u201cbudget\u201d", "budget plan.txt");
    // Back closes the search; reopening the box below then shows "budget" as a recent query.
    run.screen().onBackPressed();
    run.idle();
    searchBox();
    List<String> shown = shownWith("budget", "Last modified");
    assertTrue(shown.toString(), shown.contains("budget") && shown.contains("Last modified"));
    shown = scrollSuggestionsToTheEnd();
    assertTrue(shown.toString(), shown.contains("Owned by me") && !shown.contains("notes.txt"));
    // A zero-state suggestion searches its operator.
    View chip = find(run.screen().getWindow().getDecorView(), "Owned by me");
    while (!chip.isClickable()) {
      chip = (View) chip.getParent();
    }
    chip.performClick();
    // The operator search lists both files, so the budget file must show as well as notes.txt.
    shown = shownWith("Search results for \u201cowner:me\u201d", "notes.txt");
    assertTrue(shown.toString(), shown.contains("budget plan.txt"));
  }

  /**
   * The user scrolls the zero-state suggestions to their last row: the owner terms, below the file
   * types and the dates.
   */
  private List<String> scrollSuggestionsToTheEnd() {
    // "Last 30 days" serves only as an anchor inside the suggestions list; the climb stops at the
    // enclosing RecyclerView.
    View row = find(run.screen().getWindow().getDecorView(), "Last 30 days");
    while (!(row instanceof RecyclerView)) {
      row = (View) row.getParent();
    }
    RecyclerView list = (RecyclerView) row;
    // Scrolls to the last adapter position, bringing the owner terms into view.
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    run.idle();
    return run.shownTexts();
  }

  private static View find(View view, String text) {
    // contentEquals compares the whole CharSequence. The search is depth first in child order,
    // giving the first match, or null when none matches.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    // The instanceof test sits in the loop condition, so views that are not groups end the search
    // at once.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  @Test
  public void assistantSearchOpensTheListOnThatSearch() throws Exception {
    start();
    Intent intent = new Intent("com.google.android.gms.actions.SEARCH_ACTION")
        .setPackage(RuntimeEnvironment.getApplication().getPackageName())
        .putExtra("query", "budget");
    // Built directly, outside Screens; the intent it starts is then built into the doc list by
    // hand.
    Activity screen = Robolectric.buildActivity(
        com.google.android.apps.docs.app.NewMainProxyActivity.class, intent).setup().get();
    Intent next = shadowOf(screen).getNextStartedActivity();
    Activity list = Robolectric.buildActivity(
        com.google.android.apps.docs.app.DocListActivity.class, next).setup().get();
    // Added to the run's chain so that idle() and shownTexts() take in this list.
    run.chain.add(list);
    run.idle();
    List<String> shown = run.shownTexts();
    assertTrue(shown.toString(), shown.contains("budget plan.txt") && !shown.contains("notes.txt"));
  }

  @Test
  public void launcherSearchShortcutOpensTheSearchBox() throws Exception {
    start();
    Intent intent = new Intent("com.google.android.apps.docs.actions.SEARCH_SHORTCUT_ACTION")
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    Activity proxy = Robolectric.buildActivity(
        com.google.android.apps.docs.app.NewMainProxyActivity.class, intent).setup().get();
    // The proxy's started intent must be non-null here, or building the list fails.
    run.chain.add(Robolectric.buildActivity(com.google.android.apps.docs.app.DocListActivity.class,
        shadowOf(proxy).getNextStartedActivity()).setup().get());
    // A fresh install offers every file type (none were offered while the saved order was empty).
    List<String> shown = shownWith("Last modified");
    assertTrue(shown.toString(), shown.contains("Documents") && shown.contains("PDFs"));
    shown = scrollSuggestionsToTheEnd();
    assertTrue(shown.toString(), shown.contains("Owned by me")
        && !((SearchView) run.screen().findViewById(R.id.menu_search)).isIconified());
  }

  @Test
  public void globalSearchBoxGetsTheMatchingEntries() throws Exception {
    start();
    // Queries the suggest provider as global search does, with selection " ?" and the query as its
    // argument; each row's title is read from column "suggest_text_1".
    android.database.Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
        android.net.Uri.parse("content://com.google.android.apps.docs.doclist.search_suggest/search_suggest_query"),
        null, " ?", new String[] {"budget"}, null);
    List<String> titles = new java.util.ArrayList<>();
    while (cursor.moveToNext()) {
      titles.add(cursor.getString(cursor.getColumnIndexOrThrow("suggest_text_1")));
    }
    // Exactly one title, so "notes.txt" and "Projects" must not match.
    assertTrue(titles.toString(), titles.equals(java.util.Arrays.asList("budget plan.txt")));
  }

  /** Another app's search for "report" with no account on the device hands on to the doc list, no crash. */
  @Test
  public void outsideSearchWithoutAnAccountGoesOnToTheDocList() throws Exception {
    // Starts the run with no account on the device.
    run = LaunchRun.start(null);
    Intent intent = new Intent(Intent.ACTION_SEARCH)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName())
        .putExtra(android.app.SearchManager.QUERY, "report");
    Activity opener = Robolectric.buildActivity(
        com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivity.class, intent)
        .setup().get();
    Intent next = shadowOf(opener).getNextStartedActivity();
    // The opener must finish and pass the query on to DocListActivity, with no "accountName" in
    // the "app_data" bundle.
    assertTrue(String.valueOf(next), opener.isFinishing() && next != null
        && next.getComponent().getClassName().equals("com.google.android.apps.docs.app.DocListActivity")
        && "report".equals(next.getStringExtra(android.app.SearchManager.QUERY))
        && !next.getBundleExtra("app_data").containsKey("accountName"));
  }
}
