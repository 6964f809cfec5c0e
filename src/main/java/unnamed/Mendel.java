package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The process's experiment settings. In test mode a flag may be given a value for the test, which
 * is dropped again when the test is over.
 */
public final class Mendel {
  private static final Config CONFIG = new Config();

  /**
   * Gives the settings of this process.
   */
  public static final Provider<Config> config = new Provider<Config>() {
    @Override
    public Config get() {
      return CONFIG;
    }
  };

  private Mendel() {
  }

  /**
   * The settings: whether test mode is on, and the experiment flags by name.
   */
  public static final class Config {
    public volatile boolean testMode;
    public final Map<String, Flag> flags = new ConcurrentHashMap<>();

    Config() {
    }
  }

  /**
   * One experiment flag, with the value a test gave it (null when none).
   */
  public static final class Flag {
    public final String name;
    public volatile Object testValue;

    public Flag(String name) {
      if (name == null) {
        throw new NullPointerException();
      }
      this.name = name;
    }
  }
}
