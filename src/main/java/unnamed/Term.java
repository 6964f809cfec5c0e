/*
 * Serializable shortcut term that provides a localized label, full and short expressions for a
 * given date, and a validity check.
 */
package unnamed;

import android.content.res.Resources;

import java.io.Serializable;
import java.util.Date;

public interface Term
extends Serializable {
    public String getLabel(Resources resources);

    public String getExpression(Date date);

    public boolean isValid();

    public String getShortExpression(Date date);
}
