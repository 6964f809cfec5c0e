/*
 * Binds the flag list of the flags screen into RecyclerView rows. Rows come from allFlags, which
 * the search listener replaces with a name-filtered copy of filteredFlags. Each row shows the flag
 * name, an icon and content description chosen by the installed bit, and a subtitle chosen by
 * whether the name has a stored override. Clicking a row passes the adapter, the name and the
 * position to FlagEditClickListener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

/**
 * Displays options and definitions for use by the flags panel.
 */
public final class FlagAdapter extends RecyclerView.Adapter {
  public RetrieveFlagsTask selectionState;
  public final Context context;
  public ImmutableList<FlagValueEntry> filteredFlags;
  public ImmutableList<FlagValueEntry> allFlags;
  public FlagStore preferences;
  public FeatureChecker flagStore;
  public String currentQuery = null;
  public AccountId eventBus;

  @Inject
  public FlagAdapter(
      Context context,
      FeatureChecker flagStore,
      FlagStore preferences,
      AccountId eventBus) {

    // Context, feature checker and flag store are required and throw NullPointerException when
    // null. The AccountId may be null.
    if (context == null) {
      throw new NullPointerException();
    }
    this.context = context;

    if (flagStore == null) {
      throw new NullPointerException();
    }
    this.flagStore = flagStore;

    if (preferences == null) {
      throw new NullPointerException();
    }
    this.preferences = preferences;

    this.eventBus = eventBus;
  }

  @Override
  public final int getItemCount() {
    // Returns zero until allFlags is first assigned, so an adapter that has not been filled shows
    // an empty list.
    return allFlags == null ? 0 : allFlags.size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(2130968829, parent, false);
    return new FlagViewHolder(view);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    FlagViewHolder holder1 = (FlagViewHolder) holder;

    // Null names are shown as the literal text "null".
    String name = allFlags.get(position).name;
    if (name == null) {
      holder1.title.setText("null");
    } else {
      holder1.title.setText(name);
    }

    Drawable drawable;
    Resources resources;
    String contentDescription;

    boolean isSelected = allFlags.get(position).installed;
    resources = holder1.thumbnail.getContext().getResources();
    if (isSelected) {
      drawable = resources.getDrawable(2130838067);
      contentDescription = resources.getString(2131886456);
    } else {
      drawable = resources.getDrawable(2130837851);
      contentDescription = resources.getString(2131886454);
    }
    holder1.thumbnail.setImageDrawable(drawable);
    holder1.thumbnail.setContentDescription(contentDescription);


    // A row counts as overridden when the override preferences hold any value under the flag's
    // name, whatever that value is.
    boolean inFlagsMap = preferences.overridePrefs.getAll().containsKey(name);
    Resources resource = holder1.subtitle.getResources();
    if (inFlagsMap) {
      holder1.subtitle.setText(resource.getString(2131886472));
    } else {
      holder1.subtitle.setText(resource.getString(2131886471));
    }

    // A new listener is made on every bind, so each row's click carries the name and position that
    // were last bound to it.
    FlagEditClickListener flagEditClickListener = new FlagEditClickListener(this, name, position);
    holder1.itemView.setOnClickListener(flagEditClickListener);
  }
}
