/*
 * Turns a Record into nested RecordArray values in which the field with number k sits at index
 * k-1, and returns the string form of the outer array. Each optional part of the Record is written
 * only when its bit in bitField0 is set; nested parts that are null are read from their
 * DEFAULT_INSTANCE instead. Sub-messages become inner RecordArrays filled by the same putField
 * helper, and repeated entries are appended in list order.
 */
package unnamed;

import java.util.List;

import unnamed.LinkTargetMessages.Batch;
import unnamed.LinkTargetMessages.BatchList;
import unnamed.LinkTargetMessages.Extent;
import unnamed.LinkTargetMessages.Item;
import unnamed.LinkTargetMessages.Point2;
import unnamed.LinkTargetMessages.Record;
import unnamed.LinkTargetMessages.Range2;
import unnamed.LinkTargetMessages.Wrapper;

public final class RequestEncoder {

    public static String encode(Record record) {
        final RecordArray encoding = new RecordArray();
        try {
            // Parts are written in the order label, detail, item, header, summary rather than by
            // field number. Because putField places each value by index, this order does not
            // change the result.
            if ((record.bitField0 & 8) == 8) {
                String theLabel = record.label;
                putField(encoding, 4, theLabel);
            }
            // The detail's code goes in only when the detail's own bit 1 is set, but its origin is
            // always written, falling back to the default point.
            if ((record.bitField0 & 2) == 2) {
                Wrapper theDetail =
                        (record.detail == null ? Wrapper.DEFAULT_INSTANCE : record.detail);
                final RecordArray encoding_ = new RecordArray();
                if ((theDetail.bitField0 & 1) == 1) {
                    int theCode = theDetail.code;
                    putField(encoding_, 1, theCode);
                }
                Point2 theOrigin =
                        (theDetail.origin == null ? Point2.DEFAULT_INSTANCE : theDetail.origin);
                putField(encoding_, 2, encodeLocation(theOrigin));
                putField(encoding, 2, encoding_);
            }
            if ((record.bitField0 & 0x10) == 16) {
                // Item count and name are written with no presence check.
                Item theItem =
                        (record.item == null ? Item.DEFAULT_INSTANCE : record.item);
                final RecordArray encoding_ = new RecordArray();
                putField(encoding_, 1, theItem.count);
                putField(encoding_, 2, theItem.name);
                putField(encoding, 5, encoding_);
            }
            if ((record.bitField0 & 1) == 1) {
                // The header becomes [min, max], with each size encoded as [width, height].
                Range2 theHeader =
                        (record.header == null ? Range2.DEFAULT_INSTANCE : record.header);
                final RecordArray encoding_ = new RecordArray();
                Extent theMin =
                        (theHeader.min == null ? Extent.DEFAULT_INSTANCE : theHeader.min);
                putField(encoding_, 1, encodeSize(theMin));
                Extent theMax =
                        (theHeader.max == null ? Extent.DEFAULT_INSTANCE : theHeader.max);
                putField(encoding_, 2, encodeSize(theMax));
                putField(encoding, 1, encoding_);
            }
            if ((record.bitField0 & 4) == 4) {
                // The summary is written as [[batch, ...]], where each batch is [version, [point,
                // ...]]. An empty batch list still yields [[]].
                BatchList theSummary =
                        (record.summary == null ? BatchList.DEFAULT_INSTANCE : record.summary);
                final RecordArray encoding_ = new RecordArray();
                final RecordArray encoding__ = new RecordArray();
                List<Batch> theBatches = theSummary.batches_;
                for (Batch x : theBatches) {
                    final RecordArray encoding___ = new RecordArray();
                    Integer theVersion = x.version;
                    putField(encoding___, 1, theVersion);
                    final RecordArray encoding____ = new RecordArray();
                    List<Point2> thePoints = x.points_;
                    for (Point2 x_ : thePoints) {
                        final RecordArray encoding_____ = encodeLocation(x_);
                        // Points are appended rather than placed with putField, so list position i
                        // becomes index i.
                        encoding____.values.add(encoding_____);
                    }
                    putField(encoding___, 2, encoding____);
                    encoding__.values.add(encoding___);
                }
                putField(encoding_, 1, encoding__);
                putField(encoding, 3, encoding_);
            }
        } catch (JsonReadException e) {
            // JsonReadException is checked, so it is wrapped; the caller sees an unchecked failure and
            // no partial string.
            throw new RuntimeException(e);
        }
        return encoding.toString();
    }

    private static RecordArray encodeLocation(Point2 point) throws JsonReadException {
        final RecordArray encoding_ = new RecordArray();
        putField(encoding_, 1, point.x);
        putField(encoding_, 2, point.y);
        putField(encoding_, 3, point.z);
        putField(encoding_, 4, point.w);
        return encoding_;
    }

    private static RecordArray encodeSize(Extent extent) throws JsonReadException {
        final RecordArray encoding_ = new RecordArray();
        putField(encoding_, 1, extent.width);
        putField(encoding_, 2, extent.height);
        return encoding_;
    }

    // Stores the value for a 1-based field number, padding missing slots with NULL.
    private static RecordArray putField(RecordArray array, int fieldNumber, Object value) throws JsonReadException {
        // Example: on an empty array, field 4 first adds three ABSENT slots, then finds index 3
        // equal to the size and appends the value, giving size 4. A later field 2 then replaces
        // the ABSENT at index 1.
        while (array.values.size() < fieldNumber - 1) {
            array.values.add(AssigneeRecord.ABSENT);
        }
        int index = fieldNumber - 1;
        AssigneeRecord.testValidity(value);
        // A field number of 0 or less skips all padding and reaches this exception.
        if (index < 0) {
            throw new JsonReadException("JSONArray[" + index + "] not found.");
        }
        // Writing a field number a second time overwrites the earlier value.
        if (index < array.values.size()) {
            array.values.set(index, value);
        } else {
            while (index != array.values.size()) {
                array.values.add(AssigneeRecord.ABSENT);
            }
            array.values.add(value);
        }
        return array;
    }

}
