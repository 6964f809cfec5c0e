package com.google.android.apps.docs.doclist.zerostatesearch;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.docs.R;

import unnamed.CachedSearchTerm;
import unnamed.DateRangeClickListener;
import unnamed.DateRangeLongClickListener;
import unnamed.EntryTypeClickListener;
import unnamed.NotOwnedByMeClickListener;
import unnamed.ResetClickListener;
import unnamed.TeamDriveLongClickListener;
import unnamed.TeamDriveShortcutTerm;
import unnamed.Term;
import unnamed.ZeroStateSearchAdapter;

/**
 * The kinds of cells in the zero-state search grid: section headers, the filter cells a tap
 * toggles in the search, blank cells that fill a row, and the cell that shows every file type.
 * Each kind makes its view and binds it for an adapter position.
 */
public enum ViewFactory {
  /** The team drive the search is limited to; shown only when the search has one. */
  TEAM_DRIVE(true) {
    @Override
    public void bind(ZeroStateSearchAdapter adapter, RecyclerView.ViewHolder holder, int position) {
      TeamDriveShortcutTerm term = adapter.expandItem;
      bindTerm(adapter, holder, term);
      holder.itemView.setOnClickListener(new TermClickListener(adapter, term, position));
      holder.itemView.setOnLongClickListener(new TeamDriveLongClickListener(adapter, term, position));
    }
  },
  FILE_TYPE_HEADER(false) {
    @Override
    public View createView(ZeroStateSearchAdapter adapter, ViewGroup parent) {
      return createHeader(adapter, parent, R.string.zero_state_search_type_header);
    }

    @Override
    public void bind(ZeroStateSearchAdapter adapter, RecyclerView.ViewHolder holder, int position) {
    }
  },
  FILE_TYPE_ENTRY(true) {
    @Override
    public void bind(ZeroStateSearchAdapter adapter, RecyclerView.ViewHolder holder, int position) {
      EntryType entryType = adapter.entryTypes.get(indexInKind(adapter, this, position));
      bindTerm(adapter, holder, entryType);
      holder.itemView.setOnClickListener(new EntryTypeClickListener(adapter, entryType, position));
    }
  },
  /** Fills the rest of a grid row; it shows and does nothing. */
  BLANK(false) {
    @Override
    public void bind(ZeroStateSearchAdapter adapter, RecyclerView.ViewHolder holder, int position) {
    }
  },
  /** Shown while the file types are cut to the collapsed count; a tap shows them all. */
  EXPAND_FILE_TYPES(true) {
    @Override
    public void bind(ZeroStateSearchAdapter adapter, RecyclerView.ViewHolder holder, int position) {
      ((TextView) holder.itemView).setText(R.string.zero_state_search_more_types);
      holder.itemView.setOnClickListener(new ResetClickListener(adapter));
    }
  },
  DATE_RANGE_HEADER(false) {
    @Override
    public View createView(ZeroStateSearchAdapter adapter, ViewGroup parent) {
      return createHeader(adapter, parent, R.string.zero_state_search_date_header);
    }

    @Override
    public void bind(ZeroStateSearchAdapter adapter, RecyclerView.ViewHolder holder, int position) {
    }
  },
  DATE_RANGE_ENTRY(true) {
    @Override
    public void bind(ZeroStateSearchAdapter adapter, RecyclerView.ViewHolder holder, int position) {
      DateRangeType dateRange = DateRangeType.values()[indexInKind(adapter, this, position)];
      bindTerm(adapter, holder, dateRange);
      holder.itemView.setOnClickListener(new DateRangeClickListener(adapter, dateRange, position));
      holder.itemView.setOnLongClickListener(new DateRangeLongClickListener(adapter, dateRange, position));
    }
  },
  OWNERS_HEADER(false) {
    @Override
    public View createView(ZeroStateSearchAdapter adapter, ViewGroup parent) {
      return createHeader(adapter, parent, R.string.zero_state_search_owner_header);
    }

    @Override
    public void bind(ZeroStateSearchAdapter adapter, RecyclerView.ViewHolder holder, int position) {
    }
  },
  OWNED_BY_ME(true) {
    @Override
    public void bind(ZeroStateSearchAdapter adapter, RecyclerView.ViewHolder holder, int position) {
      bindTerm(adapter, holder, OwnerFilterType.OWNED_BY_ME);
      holder.itemView.setOnClickListener(new TermClickListener(adapter, OwnerFilterType.OWNED_BY_ME, position));
    }
  },
  NOT_OWNED_BY_ME(true) {
    @Override
    public void bind(ZeroStateSearchAdapter adapter, RecyclerView.ViewHolder holder, int position) {
      bindTerm(adapter, holder, OwnerFilterType.NOT_OWNED_BY_ME);
      holder.itemView.setOnClickListener(new NotOwnedByMeClickListener(adapter, position));
    }
  };

  private final boolean focusable;

  ViewFactory(boolean focusable) {
    this.focusable = focusable;
  }

  /** Whether the cell takes focus, which only the cells a user can tap do. */
  public boolean isFocusable() {
    return focusable;
  }

  /** A one-line cell; headers replace it with their own view. */
  public View createView(ZeroStateSearchAdapter adapter, ViewGroup parent) {
    TextView cell = new TextView(parent.getContext());
    int padding = dp(parent.getResources(), 12);
    cell.setPadding(padding, padding, padding, padding);
    cell.setGravity(Gravity.CENTER);
    cell.setSingleLine(true);
    cell.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return cell;
  }

  public abstract void bind(ZeroStateSearchAdapter adapter, RecyclerView.ViewHolder holder, int position);

  static View createHeader(ZeroStateSearchAdapter adapter, ViewGroup parent, int titleRes) {
    TextView header = new TextView(parent.getContext());
    int padding = dp(parent.getResources(), 16);
    header.setPadding(padding, padding, padding, dp(parent.getResources(), 8));
    header.setText(titleRes);
    header.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return header;
  }

  /**
   * Shows the term's label, marked as selected when the current search already holds it.
   */
  static void bindTerm(ZeroStateSearchAdapter adapter, RecyclerView.ViewHolder holder, Term term) {
    TextView cell = (TextView) holder.itemView;
    cell.setText(term.getLabel(cell.getResources()));
    CachedSearchTerm cachedTerm = adapter.searchStateProvider.getCriterionSet() == null
        ? null : adapter.searchStateProvider.getCriterionSet().getSearchTerm();
    cell.setSelected(cachedTerm != null && cachedTerm.term.shortcutTerms.contains(term));
  }

  /**
   * The place of the cell among the cells of its kind: its row index less the index of the
   * kind's first cell.
   */
  static int indexInKind(ZeroStateSearchAdapter adapter, ViewFactory kind, int position) {
    return adapter.getItemViewType(position) - adapter.positionByFactory.get(kind);
  }

  static int dp(Resources resources, int value) {
    return (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value, resources.getDisplayMetrics());
  }

  /** A tap toggles the term in the search as a normal press. */
  static final class TermClickListener implements View.OnClickListener {
    private final ZeroStateSearchAdapter adapter;
    private final Term term;
    private final int position;

    TermClickListener(ZeroStateSearchAdapter adapter, Term term, int position) {
      this.adapter = adapter;
      this.term = term;
      this.position = position;
    }

    @Override
    public void onClick(View view) {
      adapter.toggleSelection(view, term, false, position);
    }
  }
}
