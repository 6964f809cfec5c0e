package unnamed;

/**
 * A whole number of calendar days between two days: crossing midnight counts as a day, however
 * few hours pass.
 */
final class DayMath {
  /** Negative when the second day comes first. */
  final int days;

  private DayMath(int days) {
    this.days = days;
  }

  static DayMath daysBetween(DayStamp from, DayStamp to) {
    return new DayMath((int) (to.epochDay - from.epochDay));
  }
}
