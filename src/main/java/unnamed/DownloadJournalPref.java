/*
 * Persists a map from each download id to the DownloadGroup holding it, so that every id of a
 * group points at one shared group object. The map is read lazily from a JSON string in the
 * default shared preferences and kept in journalCache; each public method loads it, changes it in
 * place and saves it, and saving rewrites the whole string. All access is synchronized on this
 * instance, and the nested synchronized blocks in loadJournal and saveJournal simply re-enter the
 * same lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Journal for enqueued downloads.
 *
 * The journal is stored as a JSON array in the default shared preferences, one object per
 * download group with an "account" value and an "ids" array. A local cache keyed by download
 * id is kept in journalCache.
 */
@Singleton
public final class DownloadJournalPref {
    private SharedPreferences prefs;
    /**
     * Null until the first load; afterwards it is the map every method reads and mutates, and
     * saveJournal replaces it with whatever map it writes.
     */
    private Map<Long, DownloadGroup> journalCache = null;

    @Inject
    public DownloadJournalPref(Context context) {
        if (context == null) {
            throw new NullPointerException();
        }
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private final void saveJournal(Map<Long, DownloadGroup> map) {
        synchronized (this) {
            this.journalCache = map;
            JSONArray jsonArray = new JSONArray();
            // The map holds one entry per id, so a group with three ids appears three times; the
            // HashSet keeps each equal group once so it is written only once.
            for (DownloadGroup downloadGroup : new HashSet<>(map.values())) {
                // Groups with a negative account or no ids are left out of the stored JSON but
                // remain in the cached map passed in.
                if (downloadGroup.accountId < 0 || downloadGroup.ids.isEmpty()) {
                    if (5 >= LogConfig.level) {
                        Log.w("DownloadJournalPref", "Empty group detected, skipping write");
                    }
                } else {
                    int size = downloadGroup.ids.size();
                    Preconditions2.checkNonNegative(size, "arraySize");
                    // Presized at 5 + size + size/10; for 20 ids that is 27 slots, and the result
                    // is clamped into the int range.
                    long capacity = (5 + ((long) size)) + ((long) (size / 10));
                    List<String> arrayList = new ArrayList<>(capacity > 2147483647L ? Integer.MAX_VALUE
                            : capacity < -2147483648L ? Integer.MIN_VALUE : (int) capacity);
                    for (Long id : downloadGroup) {
                        arrayList.add(Long.toString(id.longValue()));
                    }
                    JSONObject groupObject = new JSONObject();
                    JSONArray jsonArray2 = new JSONArray(arrayList);
                    try {
                        groupObject.put("account", Long.toString(downloadGroup.accountId));
                        groupObject.put("ids", jsonArray2);
                    } catch (JSONException e) {
                        if (6 >= LogConfig.level) {
                            Log.e("DownloadJournalPref", "Unexpected JSON Exception");
                        }
                    }
                    jsonArray.put(groupObject);
                }
            }
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putString("DownloadJournal", jsonArray.toString());
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so no result is reported.
            edit.apply();
        }
    }

    /**
     * Returns the cached map itself, not a copy, so changes made by callers are changes to the
     * journal.
     */
    final Map<Long, DownloadGroup> loadJournal() {
        Map<Long, DownloadGroup> map;
        synchronized (this) {
            if (this.journalCache != null) {
                map = this.journalCache;
            } else {
                Map<Long, DownloadGroup> hashMap = new HashMap<>();
                // A missing key reads as an empty array, giving an empty journal.
                String string = this.prefs.getString("DownloadJournal", "[]");
                try {
                    JSONArray jsonArray = new JSONArray(string);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject groupObject = jsonArray.getJSONObject(i);
                        // Values are read through toString, so both string and numeric JSON forms
                        // of the account and ids parse.
                        long parseLong = Long.parseLong(groupObject.get("account").toString());
                        List<Long> arrayList = new ArrayList<>();
                        JSONArray idsArray = groupObject.getJSONArray("ids");
                        for (int i2 = 0; i2 < idsArray.length(); i2++) {
                            arrayList.add(Long.valueOf(Long.parseLong(idsArray.get(i2).toString())));
                        }
                        DownloadGroup group = new DownloadGroup(parseLong, ImmutableList.copyOf(arrayList));
                        for (Long id : arrayList) {
                            hashMap.put(id, group);
                        }
                    }
                } catch (NumberFormatException | JSONException e) {
                    if (6 >= LogConfig.level) {
                        Log.e("DownloadJournalPref",
                                "Unreadable JSON in shared preferences, clearing shared preferences");
                    }
                    SharedPreferences.Editor edit = this.prefs.edit();
                    edit.remove("DownloadJournal");
                    edit.apply();
                }
                this.journalCache = hashMap;
                map = hashMap;
            }
        }
        return map;
    }

    /**
     * Removes the whole group containing groupMemberId by deleting the key of every id in it; an
     * id with no group leaves the journal and preferences unchanged.
     */
    public final void removeAccount(long groupMemberId) {
        synchronized (this) {
            Map<Long, DownloadGroup> loadJournal = loadJournal();
            if (!loadJournal.containsKey(Long.valueOf(groupMemberId))) {
                (new Object[1])[0] = Long.valueOf(groupMemberId);
            } else {
                for (Long id : loadJournal.get(Long.valueOf(groupMemberId))) {
                    loadJournal.remove(id);
                }
                saveJournal(loadJournal);
            }
        }
    }

    /**
     * Starts a new single-id group for account ownerAccountId; returns false, with no change, if newId is already
     * journaled.
     */
    public final boolean addDownloadId(long ownerAccountId, long newId) {
        boolean added;
        synchronized (this) {
            Map<Long, DownloadGroup> loadJournal = loadJournal();
            if (loadJournal.containsKey(Long.valueOf(newId))) {
                (new Object[1])[0] = Long.valueOf(newId);
                added = false;
            } else {
                loadJournal.put(Long.valueOf(newId), new DownloadGroup(ownerAccountId, ImmutableList.copyOf(new Long[]{Long.valueOf(newId)})));
                saveJournal(loadJournal);
                added = true;
            }
        }
        return added;
    }

    /**
     * Appends newId to the end of existingId's group and re-points every member id at the new group; returns
     * false if newId is already present or existingId has no group.
     */
    public final boolean moveDownloadId(long existingId, long newId) {
        boolean moved = true;
        synchronized (this) {
            Map<Long, DownloadGroup> loadJournal = loadJournal();
            if (loadJournal.containsKey(Long.valueOf(newId))) {
                (new Object[1])[0] = Long.valueOf(newId);
                moved = false;
            } else {
                DownloadGroup downloadGroup = loadJournal.get(Long.valueOf(existingId));
                if (downloadGroup == null) {
                    (new Object[1])[0] = Long.valueOf(existingId);
                    moved = false;
                } else {
                    // Copies the old group's ids and appends newId; for a group [10, 11] and newId
                    // 12 the list becomes [10, 11, 12]. The size is at least one here, so the
                    // empty branch is not taken.
                    ImmutableCollection.ArrayBasedBuilder builder = ((ImmutableList.Builder) new ImmutableList.Builder<>().addAll(downloadGroup.ids)).add(Long.valueOf(newId));
                    builder.forceCopy = true;
                    Object[] contents = builder.contents;
                    int size = builder.size;
                    ImmutableList ids;
                    if (size == 0) {
                        ids = RegularImmutableList.EMPTY;
                    } else {
                        ids = new RegularImmutableList<>(contents, size);
                    }
                    DownloadGroup movedGroup = new DownloadGroup(downloadGroup.accountId, ids);
                    // Re-pointing every member, not only newId, keeps all keys of the group on the
                    // same object; the old group object is then no longer referenced by the map.
                    for (Long id : movedGroup) {
                        loadJournal.put(id, movedGroup);
                    }
                    saveJournal(loadJournal);
                }
            }
        }
        return moved;
    }

    /**
     * Replaces downloadId with downloadId2 inside its group, keeping its position, and returns
     * true whenever downloadId had a group; for a group [10, 11] with 10 replaced by 20, key 10 is
     * dropped and keys 20 and 11 both point at the new group [20, 11].
     */
    public final boolean removeDownloadId(long downloadId, long downloadId2) {
        boolean z;
        synchronized (this) {
            Map<Long, DownloadGroup> loadJournal = loadJournal();
            DownloadGroup downloadGroup = loadJournal.get(Long.valueOf(downloadId));
            if (downloadGroup == null) {
                z = false;
            } else {
                ImmutableList.Builder builder = new ImmutableList.Builder<>();
                for (Long l : downloadGroup.ids) {
                    int i = Long.valueOf(l.longValue()).compareTo(Long.valueOf(downloadId));
                    if (i == 0) {
                        builder.add(Long.valueOf(downloadId2));
                    } else {
                        builder.add(l);
                    }
                }
                builder.forceCopy = true;
                Object[] contents = builder.contents;
                int size = builder.size;
                ImmutableList ids;
                if (size == 0) {
                    ids = RegularImmutableList.EMPTY;
                } else {
                    ids = new RegularImmutableList<>(contents, size);
                }
                DownloadGroup downloadGroup2 = new DownloadGroup(downloadGroup.accountId, ids);
                if (downloadGroup != downloadGroup2) {
                    loadJournal.remove(Long.valueOf(downloadId));
                    for (Long id : downloadGroup2) {
                        loadJournal.put(id, downloadGroup2);
                    }
                    saveJournal(loadJournal);
                }
                z = true;
            }
        }
        return z;
    }
}
