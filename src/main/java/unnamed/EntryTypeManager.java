/*
 * Keeps a usage-driven order of EntryType values and persists it as JSON in the default
 * SharedPreferences. The first read goes through OrderCallable into ensureOrderInitialized, which
 * loads the saved order, falls back to EntryType.sortedValues, and seeds each weight from its
 * rank. boost shrinks one weight and posts SortRunnable on the main looper after a delay; that
 * starts SortTask, which sorts the weights ascending into pendingOrder and saves it.
 * applyPendingOrder promotes the pending order only once a full day has passed since
 * orderTimestamp. The manager's own monitor guards currentOrder, pendingOrder, orderTimestamp and
 * the weight values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.apps.docs.doclist.zerostatesearch.EntryType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class EntryTypeManager {
	// General configuration constants
	private static long SAVE_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(5);
	/**
	 * A computed pending order must wait at least this long after orderTimestamp before becoming
	 * current. Promotion resets the timestamp, so the visible order changes at most once per day.
	 */
	private static long CACHE_LIFETIME_MILLIS = TimeUnit.DAYS.toMillis(1);
	/**
	 * Sorts ascending by weight, so after computePendingOrder the lowest weight comes first.
	 */
	private static Comparator<Map.Entry<EntryType, EntryWeight>> WEIGHT_COMPARATOR = new EntryWeightComparator();
	
	// Boost settings
	private static final double BOOST_FACTOR = 0.7;
	
	// Internal Params
	private SharedPreferences prefs;
	private Clock clock;
	private Handler mainHandler;
	/**
	 * Set by boost and cleared by SortRunnable when it runs. Boosts that arrive inside one delay
	 * window therefore share a single posted sort.
	 */
	public boolean sortScheduled = false;
	private Runnable sortRunnable = new SortRunnable(this);
	private long delayMillis = SAVE_DELAY_MILLIS;
	
	// Internal State
	private ImmutableList<EntryType> currentOrder = null;
	/**
	 * Clock time at which currentOrder was last set, either by initialization or by promoting a
	 * pending order.
	 */
	private long orderTimestamp = 0;
	/**
	 * Non-null only between computePendingOrder and the promotion in applyPendingOrder.
	 */
	private ImmutableList<EntryType> pendingOrder = null;
	/**
	 * Holds one EntryWeight per EntryType value. The map itself never changes after construction;
	 * only each EntryWeight.weight is mutated.
	 */
	private ImmutableMap<EntryType, EntryWeight> weights;
	
	// Constructor
	@Inject
	public EntryTypeManager(Context context, Clock clock) {
		// Both arguments are required up front, since prefs, weights and mainHandler are all
		// derived from them here.
		if (context == null) throw new NullPointerException();
		if (clock == null) throw new NullPointerException();
		this.clock = clock;
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
		this.weights = createWeights();
		this.mainHandler = new Handler(context.getMainLooper());
	}
	
	// Load the current order
	public final Future<ImmutableList<EntryType>> getOrder() {
		// Any due pending order is promoted before reading, so callers never see an order older
		// than the one-day rule allows.
		applyPendingOrder();
		synchronized (this) {
			if (currentOrder != null) {
				SettableFuture sf = new SettableFuture();
				sf.set(currentOrder);
				return sf;
			}
		}
		// ft.run() executes OrderCallable on the calling thread, including the preferences read.
		// The future is therefore already complete when returned, holding either the order or the
		// thrown exception.
		FutureTask ft = new FutureTask(new OrderCallable(this));
		ft.run();
		return ft;
	}
	public final ImmutableList<EntryType> getCurrentOrder() {
		// Returns null if the order has never been initialized and no pending order has been
		// promoted.
		applyPendingOrder();
		synchronized (this) {
			return currentOrder;
		}
	}
	
	// Apply pending order if needed and enough time has passed
	private void applyPendingOrder() {
		long now = clock.read();
		synchronized (this) {
			// Example: with orderTimestamp 0 and now equal to 86,400,000 ms (one day), the
			// difference equals CACHE_LIFETIME_MILLIS, so the swap happens. One millisecond less
			// keeps the current order.
			if (pendingOrder != null && now - orderTimestamp >= CACHE_LIFETIME_MILLIS) {
				currentOrder = pendingOrder;
				pendingOrder = null;
				orderTimestamp = clock.read();
			}
		}
	}
	
	// Ensure that the order is set
	final ImmutableList<EntryType> ensureOrderInitialized() {
		// This is the fast path. The saved-order load below runs outside the lock, so two threads
		// may both compute a candidate order.
		synchronized (this) {
			if (currentOrder != null) {
				return currentOrder;
			}
		}
		
		ImmutableList<EntryType> savedOrder = loadSavedOrder();
		ImmutableList<EntryType> allEntryKeys = EntryType.sortedValues();
		ImmutableList<EntryType> chosenOrder = savedOrder;
		
		// Fall back to the default order if the saved order has a set difference with it
		Set<EntryType> savedOrderKeys = new HashSet(savedOrder);
		// Saved names that match no type were already dropped in loadSavedOrder, so only missing
		// types can force the fallback.
		Set<EntryType> allEntryKeysKeys = new HashSet(EntryType.sortedValues());
		// Any key in the enum's sorted values that is missing from the saved order causes the full
		// default list to be used instead.
		if (!new SetDifference(allEntryKeysKeys, savedOrderKeys).isEmpty()) {
			// Example: with nothing saved, loadSavedOrder returns an empty list. Every enum value
			// is then missing from it, so the default sortedValues order is used.
			chosenOrder = allEntryKeys;
		}
		
		// Update internal state on the object
		synchronized (this) {
			// This re-check under the lock lets only the first thread install its order and seed
			// the weights. A losing thread returns the winner's order.
			if (currentOrder == null) {
				currentOrder = chosenOrder;
				orderTimestamp = clock.read();
				
				// Set initial order in weights
				double weightSum = 0;
				// Seeds weights as 0, 1/(n-1), ..., 1 along the order for n enum values. For
				// example, n = 5 gives 0, 0.25, 0.5, 0.75, 1.0.
				double weightInc = 1.0 / (EntryType.values().length - 1);
				Iterator entryTypesIterator = currentOrder.iterator();
				while (entryTypesIterator.hasNext()) {
					EntryType entryType = (EntryType) entryTypesIterator.next();
					EntryWeight weight = weights.get(entryType);
					// The first type in the order gets the smallest weight. An ascending sort
					// therefore reproduces this order until boosts change the weights.
					weight.weight = weightSum;
					weightSum += weightInc;
				}
				return chosenOrder;
			} else {
				return currentOrder;
			}
		}
	}
	
	// Sort the entry types by weight into the pending order
	final ImmutableList<EntryType> computePendingOrder() {
		// The entry list is copied outside the lock. The sort itself runs under the manager
		// monitor because boost mutates weights while holding the same monitor.
		ArrayList<Map.Entry<EntryType, EntryWeight>> entries = new ArrayList(weights.entrySet());
		
		synchronized (this) {
			Collections.sort(entries, WEIGHT_COMPARATOR);
		}

		// Build the new order
		ImmutableList.Builder newOrderBuilder = new ImmutableList.Builder();
		// Keeps the comparator's order: the key of the lowest-weight entry is added first.
		Iterator iterator = entries.iterator();
		while (iterator.hasNext()) {
			Map.Entry<EntryType, EntryWeight> entry = (Map.Entry<EntryType, EntryWeight>) iterator.next();
			newOrderBuilder.add(entry.getKey());
		}
		
		synchronized (this) {
			newOrderBuilder.forceCopy = true;
			Object[] contents = newOrderBuilder.contents;
			int size = newOrderBuilder.size;
			ImmutableList newOrder;
			// A size of zero yields the shared RegularImmutableList.EMPTY. Otherwise the builder's
			// contents array is wrapped with its recorded size.
			if (size == 0) {
				newOrder = RegularImmutableList.EMPTY;
			} else {
				newOrder = new RegularImmutableList(contents, size);
			}
			pendingOrder = newOrder;
		}
		
		// The new order is only pending here. Readers keep getting currentOrder until
		// applyPendingOrder's one-day check passes.
		return pendingOrder;
	}
	final void saveOrder(ImmutableList<EntryType> newOrder) {
		synchronized (this) {
			// Builds one record per type holding its enum name under entryKey, in list order. This
			// is the format loadSavedOrder reads back.
			RecordArray jsonArray = new RecordArray();
			Iterator iteratorView = newOrder.iterator();
			while (iteratorView.hasNext()) {
				EntryType entryType = (EntryType) iteratorView.next();
				AssigneeRecord entrySummary = new AssigneeRecord();
				try {
					entrySummary.put("entryKey", entryType.name());
				} catch (JsonReadException e) {
					if (LogConfig.level <= 6) {
						Log.e("EntryTypeManager", "Failed to put entry name.");
					}
				}
				jsonArray.values.add(entrySummary);
			}
			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("ZeroStateSearchEntryTypeOrder", jsonArray.toString());
			// apply() updates the in-memory preferences at once and writes to disk asynchronously,
			// so this call does not block.
			editor.apply();
		}
	}
	
	// Load the saved order
	private ImmutableList<EntryType> loadSavedOrder() {
		// "[]" as the default turns a missing key into an empty saved order, which triggers the
		// default-order fallback.
		String savedOrderStr = prefs.getString("ZeroStateSearchEntryTypeOrder", "[]");
		List<EntryType> entryTypes = new ArrayList<EntryType>();
		try {
			RecordArray jsonArray = new RecordArray(savedOrderStr);
			for (int i = 0; i < jsonArray.values.size(); i++) {
				String entryKeyStr = jsonArray.getRecord(i).get("entryKey").toString();
				// Names for which fromName returns null are skipped rather than failing the whole
				// load.
				EntryType entryType = EntryType.fromName(entryKeyStr);
				if (entryType != null) {
					entryTypes.add(entryType);
				}
			}
		} catch (JsonReadException e) {
			if (LogConfig.level <= 6) {
				Log.e("EntryTypeManager", "Unreadable json in ZeroStateSearchEntryTypeOrder entry.");
			}
			// Unreadable JSON removes the stored key so the next load starts empty. Types parsed
			// before the error are still returned.
			SharedPreferences.Editor editor = prefs.edit();
			editor.remove("ZeroStateSearchEntryTypeOrder");
			editor.apply();
		}
		
		return ImmutableList.copyOf(entryTypes);
	}
	
	// Create a set of weights for all entry types 
	private final ImmutableMap<EntryType, EntryWeight> createWeights() {
		// These starting weights run from 1/(n-1) up to n/(n-1); for n = 5 that is 0.25 to 1.25.
		// They hold until ensureOrderInitialized reseeds each type in the chosen order.
		ImmutableMap.Builder<EntryType, EntryWeight> builder = new ImmutableMap.Builder();
		double weightSum = 0;
		double weightInc = 1.0 / (EntryType.values().length - 1);
		EntryType[] values = EntryType.values();
		for (EntryType entryType : values) {
			weightSum += weightInc;
			builder.put(entryType, new EntryWeight(weightSum));
		}
		return builder.build();
	}

	
	// Boost the given entry type
	public final void boost(EntryType entryType) {
		// Multiplying by 0.7 moves a type toward the front on the next sort: 0.5 becomes 0.35,
		// then 0.245. A weight of 0 stays 0.
		EntryWeight weight = weights.get(entryType);
		synchronized (weight.owner) {
			weight.weight *= BOOST_FACTOR;
		}
		// Only the first boost since the last SortRunnable run posts the runnable. Later boosts
		// just change weights that the scheduled sort will read.
		if (!sortScheduled) {
			sortScheduled = true;
			mainHandler.postDelayed(sortRunnable, delayMillis);
		}
	}
	
	// Inner classes
	final class EntryWeight {
		/**
		 * Set to the enclosing manager, so locking on owner shares the monitor used by the
		 * manager's synchronized blocks.
		 */
		public EntryTypeManager owner;
		public double weight;
		
		EntryWeight(double weight) {
			this.owner = EntryTypeManager.this;
			this.weight = weight;
		}
	}
}
