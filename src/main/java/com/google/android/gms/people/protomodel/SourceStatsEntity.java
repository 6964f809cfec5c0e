/*
 * Stores a version, a source name and an optional count. The getters expose the name and the
 * count, and these two alone decide equals and hashCode. writeToParcel writes the version, the
 * source and, when non-null, the count as fields 1 to 3.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.zza;

import java.util.Arrays;

import unnamed.ParcelWriter;
import unnamed.SourceStatsEntityCreator;

public class SourceStatsEntity extends zza implements SourceStats {
    public static final Creator<SourceStatsEntity> CREATOR;
    /**
     * Boxed and nullable; a null count is not parcelled, and two null counts still compare equal.
     */
    private Integer count;
    private String source;
    private int version;

    static {
        CREATOR = new SourceStatsEntityCreator();
    }

    public SourceStatsEntity(int version, String source, Integer count) {
        this.source = source;
        this.count = count;
        this.version = version;
    }

    @Override
    public final boolean isOpen() {
        return true;
    }

    @Override
    public final String getSource() {
        return this.source;
    }

    @Override
    public final Integer getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object rhs) {
        boolean z = false;
        // Accepts any SourceStats implementation; null fails instanceof and yields false.
        if (rhs instanceof SourceStats) {
            if (this == rhs) {
                z = true;
            } else {
                SourceStats sourceStats = (SourceStats) rhs;
                String source = getSource();
                String source2 = sourceStats.getSource();
                // Reference equality handles the both-null case, otherwise String.equals decides.
                // For example, source a with count 3 equals another a with count 3 whatever their
                // versions.
                if (source == source2 || (source != null && source.equals(source2))) {
                    Integer count = getCount();
                    Integer count2 = sourceStats.getCount();
                    // Integer.equals compares values, so two separately boxed 1000s match even
                    // where == would not.
                    if (count == count2 || (count != null && count.equals(count2))) {
                        return true;
                    }
                }
            }
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode runs over the same two values that equals uses, and a null entry hashes
        // as 0.
        return Arrays.hashCode(new Object[]{getSource(), getCount()});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // object header; its length is filled in by finishObjectHeader
        dest.writeInt(-45243);
        dest.writeInt(0);
        int dataPosition = dest.dataPosition();
        int i = this.version;
        // field 1, 4 bytes
        dest.writeInt(262145);
        dest.writeInt(i);
        ParcelWriter.writeString(dest, 2, this.source, false);
        Integer num = this.count;
        // 262147 is 4 << 16 | 3, which is field 3 of 4 bytes.
        if (num != null) {
            // field 3, 4 bytes
            dest.writeInt(262147);
            dest.writeInt(num);
        }
        ParcelWriter.endSizeField(dest, dataPosition);
    }
}
