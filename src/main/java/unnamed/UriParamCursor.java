/*
 * Serves file metadata in the column layout of FileProvider.PROJECTION, with each value taken from
 * the query parameter named after its column.
 */
package unnamed;

import android.database.AbstractCursor;
import android.net.Uri;

import com.google.android.apps.viewer.fetcher.FileProvider;

// Single-row cursor whose column values are read from the query parameters of a URI.
public final class UriParamCursor extends AbstractCursor
{

    public UriParamCursor(Uri uri1)
    {
        uri = uri1;
    }

    /**
     * With this constructor uri stays null, so any value getter throws NullPointerException.
     */
    UriParamCursor()
    {
    }

    public final String[] getColumnNames()
    {
        return FileProvider.PROJECTION;
    }

    public final int getCount()
    {
        // Always one row, whether or not any parameters are present.
        return 1;
    }

    /**
     * The numeric getters parse the string value; a missing parameter makes Double.parseDouble and
     * Float.parseFloat throw NullPointerException and the integer parsers throw
     * NumberFormatException, so check isNull first.
     */
    public final double getDouble(int i)
    {
        return Double.parseDouble(getString(i));
    }

    public final float getFloat(int i)
    {
        return Float.parseFloat(getString(i));
    }

    public final int getInt(int i)
    {
        return Integer.parseInt(getString(i));
    }

    public final long getLong(int i)
    {
        return Long.parseLong(getString(i));
    }

    public final short getShort(int i)
    {
        return Short.parseShort(getString(i));
    }

    public final String getString(int i)
    {
        // The column index selects the parameter name; e.g. if PROJECTION[i] is "n", the URI ?n=42
        // gives "42" and getLong(i) gives 42.
        return uri.getQueryParameter(FileProvider.PROJECTION[i]);
    }

    public final boolean isNull(int i)
    {
        return getString(i) == null;
    }

    private Uri uri;
}
