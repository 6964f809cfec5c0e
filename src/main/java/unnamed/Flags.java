/*
 * Declares typed flags by pairing a unique key and a default value with a string parser, plus a
 * comparator for readable flags. Each definition hands out predicates, readers and value handles,
 * which later resolve against a FlagStore through the definition's key, parser and default.
 * Construction registers the key in one global set, so declaring the same key twice fails. The
 * boolean, integer, duration, enum and optional parsers return null for text they cannot read,
 * which lets the store fall back to another source or the default.
 */
package unnamed;

import android.util.Log;

import unnamed.Functions;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Model for flag properties.
 */
public final class Flags {
  /**
   * Shared by every duration flag, so all of them compare by nanosecond length.
   */
  public static final Ordering<Duration> durationComparator = new DurationComparator();

  private static Function<String, Double> doubleParser = new DoubleParser();
  /**
   * Has no fallback unit, so a plain number such as "30" is rejected with a logged warning and
   * parses to null.
   */
  private static Function<String, Duration> durationParser = new DurationParser(null);
  private static Function<String, Integer> integerParser = new IntegerParser();
  public static final Function<String, Boolean> booleanParser = new BooleanParser();
  /**
   * Unchecked cast of the shared identity function, so string flags keep their text unchanged.
   */
  private static Function<String, String> identityParser = (Function<String, String>) (Function) Functions.IdentityFunction.INSTANCE;
  private static Splitter commaSplitter;
  // Splitter for comma-separated list flags.
  static {
    // Built in steps: split on ',', then trim whitespace from each piece, then omit empty pieces.
    // For example, "a, ,b " yields ["a", "b"].
    Splitter splitter = new Splitter(new Splitter.Strategy(new CharMatcher.Is(',')));
    CharMatcher.Whitespace matcher = CharMatcher.Whitespace.INSTANCE;
    if (matcher == null) {
      throw new NullPointerException();
    }
    Splitter configuredSplitter = new Splitter(splitter.strategy, splitter.omitEmptyStrings, matcher, splitter.limit);
    commaSplitter = new Splitter(configuredSplitter.strategy, true, configuredSplitter.trimmer, configuredSplitter.limit);
  }
  
  /**
   * Numeric flags use natural ordering, so readSingle yields the smallest per-account value and
   * readCollection the largest.
   */
  public static ReadableFlag<Double> doubleFlag(String str, double d) {
    return new Flags.ReadableFlagImpl(str, Double.valueOf(d), doubleParser, Ordering.natural());
  }
  public static ReadableFlag<Integer> intFlag(String str, int i) {
    return new Flags.ReadableFlagImpl(str, Integer.valueOf(i), integerParser, Ordering.natural());
  }
  public static ReadableFlag<Duration> durationFlag(String str, long l, TimeUnit timeUnit) {
    return new Flags.ReadableFlagImpl(str, new Duration(l, timeUnit), durationParser, durationComparator);
  }
  /**
   * The default is absent. Text is parsed by enum constant name and wrapped in an Optional. The
   * ordering unwraps each Optional and puts nulls first, so an absent value sorts below every
   * constant, and constants compare in declaration order.
   */
  public static <T extends Enum<T>> ReadableFlag<Optional<T>> enumFlag(String str, Class<T> cls) {
    Ordering baseOrdering = Ordering.natural().nullsFirst();
    return new Flags.ReadableFlagImpl(str, Absent.INSTANCE, new Flags.OptionalParser(new Flags.EnumParser(cls)), baseOrdering.onResultOf(new EnumValueUnwrapper()));
  }

  /**
   * Unlike the factories above, these return plain definitions with no comparator, so they offer
   * no min or max readers.
   */
  public static FlagDefinition<Optional<String>> optionalStringFlag(String str) {
    return new Flags.BaseFlag(str, Absent.INSTANCE, new Flags.OptionalParser(identityParser));
  }
  public static FlagDefinition<String> stringFlag(String str, String defaultValue) {
    return new Flags.BaseFlag(str, defaultValue, identityParser);
  }
  /**
   * The default list is copied into an ImmutableList. A null list is rejected before the key is
   * registered, so a failed call does not reserve the key.
   */
  public static FlagDefinition<List<String>> stringListFlag(String str, List<String> list) {
    CommaListParser parser = new CommaListParser(commaSplitter);
    if (list == null) {
      throw new NullPointerException();
    }
    return new Flags.BaseFlag(str, ImmutableList.copyOf((Collection) list), parser);
  }
  public static FlagDefinition<Boolean> booleanFlag(String str, boolean z) {
    return new Flags.BaseFlag(str, Boolean.valueOf(z), booleanParser);
  }

  /**
   * Only returns a builder; the flag and its key registration are created later, by
   * withFallbackUnit.
   */
  public static DurationFlagBuilder durationBuilder(String str, long j, TimeUnit timeUnit) {
    return new Flags.DurationFlagBuilder(str, j, timeUnit);
  }


  /**
   * Handle whose key and value are the definition's key and default. It keeps the definition in
   * base so that FlagStore.getFlagValue can resolve it.
   */
  public static final class ValueFlag<T> extends FlagKey<T> {
    public BaseFlag<T> base;
    ValueFlag(BaseFlag<T> flag, String str, Object value) {
      this(str, (T) value);
      this.base = flag;
    }
    private ValueFlag(String str, T value) {
      super(str, value);
    }
  }

  public interface ReadableFlag<T> extends FlagDefinition<T> {
    FlagReader<T> readSingle();
    FlagReader<T> readCollection();
  }

  /**
   * Value describing a flag.
   */
  public static class BaseFlag<T> implements FlagDefinition<T> {
    /**
     * Shared by all flag types and never emptied by this class, so each key can be declared only
     * once per process. The set is synchronized for concurrent declarations.
     */
    private static Set<String> declaredKeys = Collections.synchronizedSet(new HashSet());
    public final String key;
    public final T defaultValue;
    public final Function<String, T> parser;

    protected BaseFlag(String str, T defaultValue, Function<String, T> function) {
      if (str == null) {
        throw new NullPointerException();
      }
      this.key = str;
      this.defaultValue = defaultValue;
      if (function == null) {
        throw new NullPointerException();
      }
      this.parser = function;
      // Registration comes after the null checks, so a rejected null parser leaves the key free.
      // Calling intFlag("x", 1) twice makes the second call throw IllegalStateException.
      if (!declaredKeys.add(str)) {
        throw new IllegalStateException(
            new StringBuilder(44 + String.valueOf(str).length()).append(
                "A flag with key '").append(str).append("' has already been declared").toString());
      }
    }
    
    @Override
    public final FlagPredicate<T> equalsValue(T value) {
      // Returns a predicate that is true when any account's value equals value; allEqualValue
      // below requires all of them to match.
      return new ContainsFlagPredicate(this, this.key, this.defaultValue, value);
    }
    @Override
    public final FlagPredicate<T> allEqualValue(T value) {
      return new AllEqualFlagPredicate(this, this.key, this.defaultValue, value);
    }
    @Override
    public final ValueFlag<T> asValueFlag() {
      return new ValueFlag(this, this.key, this.defaultValue);
    }
    @Override
    public final FlagReader<List<T>> asListReader() {
      // The reader's own value, a one-element list holding the default, takes part only in equals
      // and hashCode.
      return new ListFlagReader(this, this.key, Collections.singletonList(this.defaultValue));
    }
    @Override
    public final FlagReader<T> asReader() {
      return new DefaultFlagReader(this, this.key, this.defaultValue);
    }
}

  /**
   * Flag on a {@code Key/Object} basis.
   */
  static class FlagKey<T> {
    private String key;
    private T value;
    FlagKey(String str, T value) {
      if (str == null) {
        throw new NullPointerException();
      }
      this.key = str;
      this.value = value;
    }
    public String getKey() {
      return this.key;
    }

    /**
     * Equal only when the runtime classes, keys and values all match, so a reader and a predicate
     * for the same flag never compare equal.
     */
    @Override
    public boolean equals(Object obj) {
      boolean same = true;
      if (obj == this) {
        return same;
      }
      boolean keysEqual;
      if (obj != null && getClass().equals(obj.getClass())) {
        FlagKey flagKey = (FlagKey) obj;
        String key = this.key;
        String otherKey = flagKey.key;
        if (key == otherKey || (key != null && key.equals(otherKey))) {
          keysEqual = same;
        } else {
          keysEqual = false;
        }
        if (keysEqual) {
          Object value = this.value;
          Object otherValue = flagKey.value;
          if (value == otherValue || (value != null && value.equals(otherValue))) {
            return same;
          }
          return false;
        }
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hashes the same two fields that equals compares, which keeps the two consistent.
      return Arrays.hashCode(new Object[] { this.key, this.value });
    }
  }

  public static abstract class FlagPredicate<T> extends FlagKey<T> {
    FlagPredicate(String str, T value) {
      super(str, value);
    }

    public abstract boolean matches(FlagStore store);
  }

  public static abstract class FlagReader<T> extends FlagKey<T> {
    FlagReader(String str, T value) {
      super(str, value);
    }

    public abstract T read(FlagStore store);
  }

  public interface FlagDefinition<T> {
    FlagPredicate<T> equalsValue(T value);
    FlagPredicate<T> allEqualValue(T value);
    ValueFlag<T> asValueFlag();
    FlagReader<List<T>> asListReader();
    FlagReader<T> asReader();
  }

  /**
   * Builds a duration flag whose parser reads values without a unit in a fallback unit.
   */
  public static final class DurationFlagBuilder {
    private String key;
    private long amount;
    private TimeUnit unit;
    DurationFlagBuilder(String str, long j, TimeUnit timeUnit) {
      this.key = str;
      this.amount = j;
      this.unit = timeUnit;
    }
    /**
     * The key is registered only here. The fallback unit goes to the parser, so "90" reads as 90
     * of that unit while "90s" still reads as seconds.
     */
    public final ReadableFlag<Duration> withFallbackUnit(TimeUnit timeUnit) {
      if (timeUnit == null) {
        throw new NullPointerException();
      }
      return new Flags.ReadableFlagImpl(
          this.key, new Duration(this.amount, this.unit), new DurationParser(timeUnit), durationComparator);
    }
  }


  /**
   * Parses durations such as "5m" or "100ms"; with a fallback unit, plain numbers are read in that unit.
   */
  static final class DurationParser implements Function {
    private TimeUnit fallbackUnit;
    public DurationParser(TimeUnit timeUnit) {
      this.fallbackUnit = timeUnit;
    }

    /**
     * Worked case: in "250ms" the last char is 's' and the one before it is 'm', so the unit is
     * milliseconds and the magnitude is "250". "2m" is two minutes, because a lone trailing 'm'
     * means minutes.
     */
    private final Duration parse(String str) {
      IllegalArgumentException error;
      try {
        // Text shorter than 2 characters cannot hold both a magnitude and a unit. It takes the
        // failure path below, where a fallback unit can still read "5".
        if (str == null || str.length() < 2) {
          throw new IllegalArgumentException(Preconditions.format(
              "Duration spec must be at least 2 characters long: %s", new Object[] { str }));
        }
        int unitStart = str.length() - 1;
        TimeUnit timeUnit;
        switch (str.charAt(unitStart)) {
          case 's':
            switch (str.charAt(unitStart - 1)) {
              case 'm':
                timeUnit = TimeUnit.MILLISECONDS;
                unitStart--;
                break;
              default:
                timeUnit = TimeUnit.SECONDS;
            }
            break;
          case 'm':
            timeUnit = TimeUnit.MINUTES;
            break;
          case 'h':
            timeUnit = TimeUnit.HOURS;
            break;
          case 'd':
            timeUnit = TimeUnit.DAYS;
            break;
          default:
            throw new IllegalArgumentException(String.format(
                "Time unit for duration '%s' is invalid format; must end with one of [d|h|m|s|ms]",
                new Object[] { str }));
        }
        // Every failure above, including an unknown suffix or a bad magnitude, ends in the catch
        // so that the fallback unit can be tried.
        Long l = Longs.tryParse(str.substring(0, unitStart));
        if (l == null) {
          throw new IllegalArgumentException(String.format(
              "Magnitude for duration '%s' could not be parsed as a long", str));
        }
        return new Duration(l.longValue(), timeUnit);
      } catch (IllegalArgumentException e) {
        error = e;
      }
      // Without a fallback unit, the failure is logged at WARN (5) and null is returned. With one,
      // the whole string must parse as a plain long, such as "15".
      if (fallbackUnit == null) {
        String message = error.getMessage();
        if (5 >= LogConfig.level) {
          Log.w("Flag", message);
        }
      } else {
        Long l = Longs.tryParse(str);
        if (l == null) {
          Object[] formatArgs = new Object[] { str };
          if (5 >= LogConfig.level) {
            Log.w("Flag",
                String.format(Locale.US,
                    "Could not parse duration flag '%s' which contains an invalid unit, and no fallback unit is defined for this flag",
                    formatArgs));
          }
        } else {
          return new Duration(l.longValue(), fallbackUnit);
        }
      }
      return null;
    }

    @Override
    public final Object apply(Object str) {
      return parse((String) str);
    }
  }
  
  /**
   * Transforms an Enum's name to a value.
   */
  static final class EnumParser<T extends Enum<T>> implements Function {
    private Class<T> enumClass;
    public EnumParser(Class<T> cls) {
      if (cls == null) {
        throw new NullPointerException();
      }
      this.enumClass = (Class) cls;
    }

    @Override
    public final Object apply(Object str) {
      // Looks up the constant by name and unwraps the result, giving null when the lookup finds
      // nothing.
      Optional optional = Enums.getIfPresent(this.enumClass, (String) str);
      return (Enum) optional.orNull();
    }
  }

  /**
   * Optional wrapper for the parser.
   */
  static final class OptionalParser<T> implements Function {
    private Function<String, T> parser;
    public OptionalParser(Function<String, T> function) {
      if (function == null) {
        throw new NullPointerException();
      }
      this.parser = function;
    }
    @Override
    public final Object apply(Object str) {
      Object coverValue;
      PresentOptional optional;
      // A null parse returns null rather than an absent Optional, so the store skips that source
      // instead of using absence as a value. A parsed value is wrapped as present.
      Object parsedValue = this.parser.apply((String) str);
      if (parsedValue != null) {
        coverValue = parsedValue;
        if (parsedValue == null) {
          throw new NullPointerException();
        }
        optional = new PresentOptional(coverValue);
      } else {
        optional = null;
      }
      return optional;
    }
  }

  /**
   * Readable flag with a comparator.
   */
  static final class ReadableFlagImpl<T> extends BaseFlag<T> implements ReadableFlag<T> {
    public final Ordering<T> comparator;
    public ReadableFlagImpl(String str, T value, Function<String, T> function, Ordering<T> comparator) {
      super(str, value, function);
      if (comparator == null) {
        throw new NullPointerException();
      }
      this.comparator = (Ordering) comparator;
    }
    /**
     * Min and max follow this flag's comparator; readSingle asks for the minimum and
     * readCollection for the maximum.
     */
    @Override
    public final FlagReader<T> readSingle() {
      return new ReducedFlagReader(this, this.key, this.defaultValue, true);
    }
    @Override
    public final FlagReader<T> readCollection() {
      return new ReducedFlagReader(this, this.key, this.defaultValue, false);
    }
  }
}
