/*
 * Builds one root row per account for the columns a caller asks for. The constructor resolves each
 * name to a slot through COLUMN_INDEXES and fails on any unknown name. buildRow switches on those
 * slots and fills values from the account, the app's resources and the live network state.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;

import com.google.android.libraries.docs.device.Connectivity;

import java.util.HashMap;
import java.util.Map;

public final class RootRowProjector {
    /**
     * Slots run from 1 to 8; buildRow's default branch throws for anything else.
     */
    public static final Map<String, Integer> COLUMN_INDEXES;

    static {
        Map<String, Integer> indexes = new HashMap<>();
        indexes.put("_id", Integer.valueOf(1));
        indexes.put("root_id", Integer.valueOf(2));
        indexes.put("icon", Integer.valueOf(3));
        indexes.put("title", Integer.valueOf(4));
        indexes.put("summary", Integer.valueOf(5));
        indexes.put("available_bytes", Integer.valueOf(6));
        indexes.put("flags", Integer.valueOf(7));
        indexes.put("document_id", Integer.valueOf(8));
        COLUMN_INDEXES = indexes;
    }

    private Context context;
    /**
     * When true, bit 16 is added to the flags column.
     */
    private boolean includeFlags;
    private int[] columnIndices;
    private Connectivity connectivity;

    /**
     * Unlike ColumnProjection, an unknown name is an error here, and a null array fails when its
     * length is read. An empty array yields rows with no columns.
     */
    public RootRowProjector(Context context, String[] requestedColumns, boolean includeFlags, Connectivity connectivity) {
        this.context = context;
        this.includeFlags = includeFlags;
        this.connectivity = connectivity;
        this.columnIndices = new int[requestedColumns.length];
        for (int i = 0; i < requestedColumns.length; i++) {
            Integer index = COLUMN_INDEXES.get(requestedColumns[i]);
            if (index == null) {
                String prefix = "Unknown column requested: ";
                String column = String.valueOf(requestedColumns[i]);
                throw new IllegalArgumentException(column.length() != 0 ? prefix.concat(column) : new String(prefix));
            }
            this.columnIndices[i] = index.intValue();
        }
    }

    public final Object[] buildRow(AccountRef accountRef) {
        if (accountRef == null) {
            throw new NullPointerException();
        }
        Object[] row = new Object[this.columnIndices.length];
        for (int i = 0; i < this.columnIndices.length; i++) {
            switch (this.columnIndices[i]) {
                case 1:
                // _id and root_id carry the same value: the account's sqlId as a Long.
                case 2:
                    row[i] = Long.valueOf(accountRef.sqlId);
                    break;
                case 3:
                    row[i] = Integer.valueOf(PackageInfoHelper.getIconResId());
                    break;
                case 4:
                    row[i] = this.context.getString(R.string.app_name);
                    break;
                case 5:
                    row[i] = accountRef.accountId.name;
                    break;
                case 6:
                    // Available space is not reported; this column is always null.
                    row[i] = null;
                    break;
                case 7:
                    // Network state is read each time a row is built, so rows built at different
                    // moments can differ.
                    NetworkInfo activeNetworkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
                    boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                    // Bits 8 and 4 are always set, and bit 1 only with an active, connected
                    // network. Connected with includeFlags gives 1|8|4|16 = 29; offline without it
                    // gives 12.
                    int flags = (connected ? 1 : 0) | 8 | 4;
                    if (this.includeFlags) {
                        flags |= 16;
                    }
                    row[i] = Integer.valueOf(flags);
                    break;
                case 8:
                    long accountId = accountRef.sqlId;
                    Object[] formatArgs = new Object[3];
                    formatArgs[0] = "acc=";
                    formatArgs[1] = Long.valueOf(accountId);
                    formatArgs[2] = "0";
                    // The account's root document id. For example, sqlId 5 gives "acc=5;0".
                    row[i] = String.format("%s%s;%s", formatArgs);
                    break;
                default:
                    throw new AssertionError(new StringBuilder(33).append("unknown projectionId: ").append(this.columnIndices[i]).toString());
            }
        }
        return row;
    }
}
