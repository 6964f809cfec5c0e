/*
 * Abstract read-only view of a recently used entry, with concrete subclasses supplying every
 * value. The nested Builder is a plain mutable holder with public fields, and it has no build
 * method or validation.
 */
package unnamed;

import com.google.android.apps.docs.database.data.RecencyReason;
import com.google.android.apps.docs.entry.Kind;

/**
 * Representation of the most basic attributes of a "recently used" entry.
 */
public abstract class RecentItem {

  public static final class Builder {
    public String itemId;
    public String title;
    public String subtitle;
    public Kind kind;
    /**
     * Boxed so that an unset value stays null, while isShared returns a primitive boolean.
     */
    public Boolean shared;
    public RecencyReason recencyReason;
    public String explanation;

    public Builder() {}

    /**
     * Behaves exactly like the no-argument constructor; the byte is ignored.
     */
    Builder(byte b) {
      this();
    }
  }

  public abstract String getItemId();

  public abstract String getTitle();

  public abstract Kind getKind();

  public abstract String getSubtitle();

  public abstract boolean isShared();

  public abstract String getExplanation();

  public abstract RecencyReason getRecencyReason();
}
