// Stand-in for Play services' SelectedAccountNavigationView: the account switcher's header (the selected account, two recent ones, a list toggle).
package com.google.android.gms.people.accountswitcherview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AccountDataSource;
import unnamed.AccountInfo3;
import unnamed.GoogleApiClient;

/**
 * Shows the selected account and the two most recent others. Clicking the selected account
 * toggles the navigation mode between 0 (accounts hidden) and 1 (account list shown); clicking a
 * recent account selects it. Field {@code a} is the current navigation mode.
 */
public class SelectedAccountNavigationView extends LinearLayout {

  /** Told when the user picks another account. */
  public interface a {
    void a(AccountInfo3 account);
  }

  /** Told when the navigation mode changes. */
  public interface c {
    void a(SelectedAccountNavigationView view);
  }

  public int a;
  private boolean forceFullHeight;
  private GoogleApiClient client;
  private AccountDataSource avatarManager;
  private a accountChangeListener;
  private c navigationModeListener;
  private AccountInfo3 selected;
  private AccountInfo3 firstRecent;
  private AccountInfo3 secondRecent;
  private final TextView selectedView;
  private final TextView firstRecentView;
  private final TextView secondRecentView;

  public SelectedAccountNavigationView(Context context) {
    this(context, null);
  }

  public SelectedAccountNavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    selectedView = new TextView(context);
    firstRecentView = new TextView(context);
    secondRecentView = new TextView(context);
    addView(selectedView);
    addView(firstRecentView);
    addView(secondRecentView);
    selectedView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        setNavigationMode(a == 1 ? 0 : 1);
        if (navigationModeListener != null) {
          navigationModeListener.a(SelectedAccountNavigationView.this);
        }
      }
    });
    firstRecentView.setOnClickListener(new RecentClick(true));
    secondRecentView.setOnClickListener(new RecentClick(false));
    show();
  }

  private int topInset;

  /** Moves the content down by the window's top inset (the status bar drawn over the header). */
  public void applyTopInset(int insetTop) {
    setPadding(getPaddingLeft(), getPaddingTop() - topInset + insetTop, getPaddingRight(),
        getPaddingBottom());
    topInset = insetTop;
  }

  public void setForceFullHeight(boolean forceFullHeight) {
    this.forceFullHeight = forceFullHeight;
  }

  public void setClient(GoogleApiClient client) {
    this.client = client;
  }

  public void setAvatarManager(AccountDataSource avatarManager) {
    this.avatarManager = avatarManager;
  }

  public void setOnAccountChangeListener(a listener) {
    this.accountChangeListener = listener;
  }

  public void setOnNavigationModeChange(c listener) {
    this.navigationModeListener = listener;
  }

  public void setNavigationMode(int mode) {
    this.a = mode;
  }

  public void setRecents(AccountInfo3 first, AccountInfo3 second) {
    this.firstRecent = first;
    this.secondRecent = second;
    show();
  }

  /** Shows {@code account} as the selected one; null shows none. */
  public void a(AccountInfo3 account) {
    this.selected = account;
    show();
  }

  private void show() {
    bind(selectedView, selected);
    bind(firstRecentView, firstRecent);
    bind(secondRecentView, secondRecent);
  }

  private static void bind(TextView view, AccountInfo3 account) {
    if (account == null) {
      view.setText(null);
      view.setVisibility(GONE);
    } else {
      String name = account.getFullName();
      view.setText(name == null || name.isEmpty() ? account.getAccountName() : name);
      view.setVisibility(VISIBLE);
    }
  }

  /** Selects a recent account: it becomes the selected one and the old one takes its place. */
  private final class RecentClick implements View.OnClickListener {
    private final boolean first;

    RecentClick(boolean first) {
      this.first = first;
    }

    @Override
    public void onClick(View view) {
      AccountInfo3 picked = first ? firstRecent : secondRecent;
      if (picked == null) {
        return;
      }
      if (first) {
        firstRecent = selected;
      } else {
        secondRecent = selected;
      }
      selected = picked;
      show();
      if (accountChangeListener != null) {
        accountChangeListener.a(picked);
      }
    }
  }
}
