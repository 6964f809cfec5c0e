/*
 * Turns Android HealthStats snapshots into arrays of messages and subtracts an earlier snapshot
 * from a later one. Each nested converter supplies keyOf, createItem and mergeItems for one
 * message type, and ConverterBase uses them. fromMap builds one item per non-null map entry, and
 * diffArrays pairs each current item with the earlier item that has the same key. Throughout, zero
 * or missing values become null, an item whose values are all null or zero is dropped, and an
 * empty result array is returned as null.
 */
package unnamed;

import android.os.health.HealthStats;
import android.os.health.TimerStat;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Util functions to convert HealthStats to ProcessStats proto.
 */
public final class HealthStatsConverter {
  /** Returns the measurement of the particular key, or null if it is missing or zero. */
  public static Long getMeasurementOrNull(HealthStats stats, int key) {
    // A missing key and a zero reading both give null.
    Long value = stats.hasMeasurement(key) ? stats.getMeasurement(key) : null;
    return (value == null || value == 0) ? null : value;
  }

  /** Returns the difference, or null if it is zero; returns current if either value is null. */
  public static Long diffNonZero(Long current, Long before) {
    // When there is no earlier value, the current value passes through unchanged: (5, null) gives
    // 5, (7, 7) gives null and (7, 5) gives 2.
    if (current == null || before == null) {
      return current;
    }
    long diff = current - before;
    return diff == 0 ? null : diff;
  }

  public static TimerStats createTimerStat(String name, TimerStat stat) {
    TimerStats timerStats = new TimerStats();
    timerStats.count = stat.getCount();
    timerStats.time = stat.getTime();
    // The name is wrapped in a TextValue only when it is non-null; each createItem below repeats
    // this step.
    TextValue nameValue = null;
    if (name != null) {
      nameValue = new TextValue();
      nameValue.text = name;
    }
    timerStats.name = nameValue;
    // A timer with zero or null count and time is dropped.
    return isZeroTimer(timerStats) ? null : timerStats;
  }

  public static TimerStats diffTimerStats(TimerStats timerStats,
      TimerStats baseTimerStat) {
    if (timerStats == null || baseTimerStat == null) {
      // With no base, the current object itself is returned rather than a new one.
      return timerStats;
    }
    TimerStats stat = new TimerStats();
    // The result shares the current stats' name object.
    stat.name = timerStats.name;
    stat.count = timerStats.count - baseTimerStat.count;
    stat.time = timerStats.time - baseTimerStat.time;
    return isZeroTimer(stat) ? null : stat;
  }

  static boolean isAllZeroTimes(TimeStats timeStats) {
    // Null and zero both count as empty, and the result is true only when all six times are empty.
    return (timeStats.uptime == null || timeStats.uptime == 0)
        && (timeStats.userTime == null || timeStats.userTime == 0)
        && (timeStats.backgroundTime == null || timeStats.backgroundTime == 0)
        && (timeStats.foregroundTime == null || timeStats.foregroundTime == 0)
        && (timeStats.systemTime == null || timeStats.systemTime == 0)
        && (timeStats.wakeTime == null || timeStats.wakeTime == 0);
  }

  static boolean isAllZeroCounts(CountStats countStats) {
    return (countStats.count == null || countStats.count == 0)
        && (countStats.total == null || countStats.total == 0);
  }

  private static boolean isZeroTimer(TimerStats timerStats) {
    return (timerStats.count == null || timerStats.count == 0)
        && (timerStats.time == null || timerStats.time == 0);
  }

  public static final class ProcessStatsConverter
      extends ConverterBase<HealthStats, ProcessStats> {

    /**
     * Single shared instance; the constructor is private.
     */
    public static final ProcessStatsConverter INSTANCE = new ProcessStatsConverter();

    private ProcessStatsConverter() {
      super(ProcessStats.class);
    }

    @Override
    final String keyOf(ProcessStats item) {
      return item.name.text;
    }

    @Override
    final ProcessStats createItem(String name, HealthStats healthStats) {
      ProcessStats psv2 = new ProcessStats();
      // Key 40001 supplies nested stats for CountStats and key 40002 supplies a measurement map; a
      // missing key passes null, which fromMap returns as null.
      psv2.countStats = CountStatsConverter.INSTANCE.fromMap(
          healthStats.hasStats(40001)
              ? healthStats.getStats(40001) : null);
      psv2.counterMeasurements = MeasurementConverter.INSTANCE.fromMap(
          healthStats.hasMeasurements(40002)
              ? healthStats.getMeasurements(40002) : null);
      TextValue nameValue = null;
      if (name != null) {
        nameValue = new TextValue();
        nameValue.text = name;
      }
      psv2.name = nameValue;
      // A process is kept only when it has at least one nonzero counter measurement; count stats
      // alone do not keep it.
      return psv2.counterMeasurements == null ? null : psv2;
    }

    @Override
    final ProcessStats mergeItems(ProcessStats current, ProcessStats before) {
      if (current == null || before == null) {
        return current;
      }
      ProcessStats ps = new ProcessStats();
      ps.name = current.name;
      ps.countStats =
          CountStatsConverter.INSTANCE.diffArrays(current.countStats, before.countStats);
      ps.counterMeasurements = MeasurementConverter.INSTANCE
          .diffArrays(current.counterMeasurements, before.counterMeasurements);
      // The same rule is applied after diffing, so a process whose measurements are all unchanged
      // is dropped.
      return (ps.counterMeasurements == null) ? null : ps;
    }
  }

  static final class MeasurementConverter
      extends ConverterBase<Long, CounterMeasurement> {
    public static final MeasurementConverter INSTANCE = new MeasurementConverter();

    private MeasurementConverter() {
      super(CounterMeasurement.class);
    }

    @Override
    final String keyOf(CounterMeasurement item) {
      return item.name.text;
    }

    @Override
    final CounterMeasurement createItem(String name, Long value) {
      CounterMeasurement counter = new CounterMeasurement();
      // The long value is narrowed with intValue, and an item whose narrowed value is zero is
      // dropped.
      counter.value = value.intValue();
      TextValue nameValue = null;
      if (name != null) {
        nameValue = new TextValue();
        nameValue.text = name;
      }
      counter.name = nameValue;
      return counter.value == 0 ? null : counter;
    }

    @Override
    final CounterMeasurement mergeItems(CounterMeasurement current,
        CounterMeasurement before) {
      if (current == null || before == null) {
        return current;
      }
      CounterMeasurement item = new CounterMeasurement();
      item.name = current.name;
      Integer value = current.value;
      Integer baseValue = before.value;
      // If either side has no value, the current value is kept: 9 and 4 give 5, while 4 and 4 give
      // null.
      if (value != null && baseValue != null) {
        int diff = value - baseValue;
        value = diff == 0 ? null : diff;
      }
      item.value = value;
      return (item.value == null || item.value == 0) ? null : item;
    }
  }

  static final class CountStatsConverter
      extends ConverterBase<HealthStats, CountStats> {
    public static final CountStatsConverter INSTANCE = new CountStatsConverter();

    private CountStatsConverter() {
      super(CountStats.class);
    }

    @Override
    final String keyOf(CountStats item) {
      return item.name.text;
    }

    @Override
    final CountStats createItem(String name, HealthStats health) {
      CountStats csv2 = new CountStats();
      // Keys 50001 and 50002 fill count and total, each narrowed to int and null when missing or
      // zero.
      Long count = getMeasurementOrNull(health, 50001);
      csv2.count = count == null ? null : count.intValue();
      Long total = getMeasurementOrNull(health, 50002);
      csv2.total = total == null ? null : total.intValue();
      TextValue nameValue = null;
      if (name != null) {
        nameValue = new TextValue();
        nameValue.text = name;
      }
      csv2.name = nameValue;
      return isAllZeroCounts(csv2) ? null : csv2;
    }

    @Override
    final CountStats mergeItems(CountStats current, CountStats before) {
      if (current == null || before == null) {
        return current;
      }
      CountStats stats = new CountStats();
      stats.name = current.name;
      Integer count = current.count;
      Integer baseCount = before.count;
      // count and total are diffed independently, and the item is dropped only if both end up null
      // or zero.
      if (count != null && baseCount != null) {
        int diff = count - baseCount;
        count = diff == 0 ? null : diff;
      }
      stats.count = count;
      Integer total = current.total;
      Integer baseTotal = before.total;
      if (total != null && baseTotal != null) {
        int diff = total - baseTotal;
        total = diff == 0 ? null : diff;
      }
      stats.total = total;
      return isAllZeroCounts(stats) ? null : stats;
    }
  }

  public static final class TimeStatsConverter
      extends ConverterBase<HealthStats, TimeStats> {
    public static final TimeStatsConverter INSTANCE = new TimeStatsConverter();

    private TimeStatsConverter() {
      super(TimeStats.class);
    }

    @Override
    final String keyOf(TimeStats item) {
      return item.name.text;
    }

    @Override
    final TimeStats createItem(String name, HealthStats health) {
      TimeStats tsv2 = new TimeStats();
      // Six keys, 30001 to 30006, each fill one time, which is null when missing or zero.
      tsv2.uptime = getMeasurementOrNull(health, 30001);
      tsv2.userTime = getMeasurementOrNull(health, 30002);
      tsv2.systemTime = getMeasurementOrNull(health, 30003);
      tsv2.foregroundTime = getMeasurementOrNull(health, 30004);
      tsv2.backgroundTime = getMeasurementOrNull(health, 30005);
      tsv2.wakeTime = getMeasurementOrNull(health, 30006);
      TextValue nameValue = null;
      if (name != null) {
        nameValue = new TextValue();
        nameValue.text = name;
      }
      tsv2.name = nameValue;
      return isAllZeroTimes(tsv2) ? null : tsv2;
    }

    @Override
    final TimeStats mergeItems(TimeStats current, TimeStats before) {
      if (current == null || before == null) {
        return current;
      }
      TimeStats stats = new TimeStats();
      stats.name = current.name;
      // Each time is diffed separately, and the item is dropped only if all six end up null or
      // zero.
      stats.uptime = diffNonZero(current.uptime, before.uptime);
      stats.userTime = diffNonZero(current.userTime, before.userTime);
      stats.systemTime = diffNonZero(current.systemTime, before.systemTime);
      stats.foregroundTime = diffNonZero(current.foregroundTime, before.foregroundTime);
      stats.backgroundTime = diffNonZero(current.backgroundTime, before.backgroundTime);
      stats.wakeTime = diffNonZero(current.wakeTime, before.wakeTime);
      return isAllZeroTimes(stats) ? null : stats;
    }
  }

  public static abstract class ConverterBase<S, P extends Message2> {

    /**
     * Zero-length array of P's runtime class, passed to toArray so results have the correct
     * component type.
     */
    private P[] arrayTemplate;

    // Begin: Abstract methods

    abstract String keyOf(P value);

    abstract P createItem(String key, S value);

    abstract P mergeItems(P current, P before);

    // End: Abstract methods

    @SuppressWarnings("unchecked")
    ConverterBase(Class<P> cls) {
      // Array.newInstance is used because a generic P[] cannot be created directly.
      arrayTemplate = (P[]) Array.newInstance(cls, 0);
    }

    public final P[] fromMap(Map<String, S> healthStats) {
      if (healthStats == null) {
        return null;
      }
      List<P> counters = new ArrayList<>();
      for (Map.Entry<String, S> item : healthStats.entrySet()) {
        // Null map values are skipped before createItem is called.
        if (item.getValue() != null) {
          P c = createItem(item.getKey(), item.getValue());
          if (c != null) {
            counters.add(c);
          }
        }
      }
      return counters.isEmpty() ? null : counters.toArray(arrayTemplate);
    }

    public final P[] diffArrays(P[] current, P[] before) {
      // With no earlier array, the current array is returned as is, and a null current array gives
      // null.
      if (current == null || before == null) {
        return current;
      }
      List<P> diff = new ArrayList<>();
      for (P m : current) {
        // An earlier item with no match in current does not appear in the result. A current item
        // with no match gets null as its base, and every converter here then returns it unchanged.
        P c = mergeItems(m, findByKey(before, keyOf(m)));
        if (c != null) {
          diff.add(c);
        }
      }
      return diff.isEmpty() ? null : diff.toArray(arrayTemplate);
    }

    // Returns the element with the given key, or null if there is none.
    private P findByKey(P[] counters, String key) {
      // Linear search where the first match wins, so with duplicate keys only the earliest is
      // used.
      for (P c : counters) {
        if (key.equals(keyOf(c))) {
          return c;
        }
      }
      return null;
    }
  }

  public static final class TimerStatsConverter
      extends ConverterBase<TimerStat, TimerStats> {
    public static final TimerStatsConverter INSTANCE = new TimerStatsConverter();

    private TimerStatsConverter() {
      super(TimerStats.class);
    }

    @Override
    final String keyOf(TimerStats item) {
      String key = item.name.text;
      // Entries without a text name are keyed by their hash in hex.
      if (key == null) {
        // For example, a hash of 255 gives the key "ff".
        key = Long.toHexString(item.name.hash);
      }
      return key;
    }

    @Override
    final TimerStats createItem(String name, TimerStat stat) {
      return createTimerStat(name, stat);
    }

    @Override
    final TimerStats mergeItems(TimerStats current, TimerStats before) {
      return diffTimerStats(current, before);
    }
  }
}
