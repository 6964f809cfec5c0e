/*
 * Exposes one shared SystemTicker instance as the system time source.
 */
package unnamed;

public final class Tickers {

	public static final Ticker SYSTEM = new SystemTicker();

}
