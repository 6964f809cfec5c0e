/*
 * Lists recorded impressions in a searchable screen. onCreate turns each event in the injected
 * adapter's loader queue into an ImpressionRow, labelled with the name of the
 * ImpressionTypeConstants field whose value matches the event code. It stores the rows on that
 * adapter in reverse queue order and attaches the adapter to the RecyclerView. The code-to-name
 * map is built once and kept in the loader's CacheHolder, so later creations reuse it. The menu's
 * SearchView sends query text to an ImpressionsSearchListener built from this activity.
 */
package com.google.android.apps.docs.drive.devimpressions;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import dagger.android.support.DaggerAppCompatActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import unnamed.CacheHolder;
import unnamed.ErrorLogger;
import unnamed.EventStamp;
import unnamed.ImmutableList;
import unnamed.ImmutableMap;
import unnamed.ImpressionRow;
import unnamed.ImpressionTypeConstants;
import unnamed.ImpressionsAdapter;
import unnamed.ImpressionsSearchListener;

public class ImpressionsActivity extends DaggerAppCompatActivity {

  /**
   * Dagger fills this during super.onCreate, so it must not be read before that call.
   */
  @Inject
  public ImpressionsAdapter adapter;
  public ImpressionsListView listView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_impressions_layout);
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    listView = (ImpressionsListView) findViewById(R.id.list_view);

    // Build one row per recorded impression, then show them newest first.
    ImpressionsAdapter impressionsAdapter = adapter;
    ImmutableList.Builder<ImpressionRow> rows = new ImmutableList.Builder<>();
    CacheHolder typeNames = impressionsAdapter.loader.helper;
    for (EventStamp event : impressionsAdapter.loader.queue) {
      int typeId = event.code;
      // Events with code -1 are skipped entirely and produce no row.
      if (typeId != -1) {
        long typeKey = typeId;
        // The map is built only while the shared cache is empty, so reflection runs at most until
        // one non-empty map is stored.
        if (typeNames.cache.isEmpty()) {
          // Map each impression type constant's value to its field name.
          Map<Long, String> names = new HashMap<>();
          // getInt(null) reads static fields; if two constants share a value, the later put in
          // iteration order wins.
          for (Field field : ImpressionTypeConstants.class.getFields()) {
            long value = 0L;
            String name;
            try {
              value = field.getInt(null);
              name = field.getName();
              if (name == null) {
                throw new NullPointerException();
              }
            } catch (IllegalAccessException e) {
              // After a logged IllegalAccessException, value is still 0, so a null name is put
              // under key 0.
              ErrorLogger.instance.log(e);
              name = null;
            }
            names.put(value, name);
          }
          typeNames.cache = ImmutableMap.copyOf(names);
        }
        String typeName = typeNames.cache.get(typeKey);
        Date timestamp = event.date;
        // Pattern gives day/month/four-digit year with 24-hour time; Locale.ENGLISH keeps the
        // digits independent of the device locale.
        String date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(timestamp);
        String fallbackName =
            impressionsAdapter.context.getResources().getString(R.string.impression_type_unnamed);
        ImpressionRow row;
        // Codes with no matching constant get the localized fallback label but keep their numeric
        // id.
        if (typeName == null) {
          row = new ImpressionRow(fallbackName, typeId, date);
        } else {
          row = new ImpressionRow(typeName, typeId, date);
        }
        rows.add(row);
      }
    }
    impressionsAdapter.allItems = rows.build();
    impressionsAdapter.allItems = impressionsAdapter.allItems.reverse();
    // visibleItems begins as a copy of the complete reversed list.
    impressionsAdapter.visibleItems = ImmutableList.copyOf(impressionsAdapter.allItems);

    listView.setHasFixedSize(true);
    // The manager is kept in the view's public field as well as installed on it.
    listView.layoutManager = new LinearLayoutManager(listView.getContext());
    listView.setLayoutManager(listView.layoutManager);
    listView.setAdapter(adapter);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.activity_impressions_actionbar_menu, menu);
    ImpressionsSearchListener searchListener = new ImpressionsSearchListener(this);
    SearchView searchView =
        (SearchView) menu.findItem(R.id.menu_search).getActionView();
    searchView.setOnQueryTextListener(searchListener);
    // Without a maximum width, the expanded search box would stay at its default width instead of
    // spanning the toolbar.
    searchView.setMaxWidth(Integer.MAX_VALUE);
    searchView.setIconifiedByDefault(true);
    return super.onCreateOptionsMenu(menu);
  }

}
