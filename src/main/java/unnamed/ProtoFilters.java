/*
 * Turns a parsed search query into a flat list of CacheRecord.Item records. ProtoFilterBuilder
 * receives one SearchBuilder callback per query element and appends exactly one item per call to
 * its public terms list, in call order. Each item gets a numeric kind code for the callback, and
 * its enabled flag is true only when the mode passed in is EXCLUDED. QueryRequestModifier reads
 * the finished list.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.ActionItemType;
import com.google.android.apps.docs.search.parser.DocumentType;
import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

import java.util.ArrayList;
import java.util.List;

public final class ProtoFilters {
    static final class ProtoFilterBuilder implements SearchBuilder {
        /**
         * Never cleared, so reusing one builder accumulates the items of every query it was fed.
         */
        public List<CacheRecord.Item> terms = new ArrayList();

        /**
         * Shared by addFilter, addInclusion and addSharing. All three produce kind 5 and differ
         * only in size: 1, 2 or 3 respectively.
         */
        private final void addTerm(int size, FilterMode mode) {
            CacheRecord.Item termProto = new CacheRecord.Item();
            termProto.kind = 5;
            termProto.enabled = FilterMode.EXCLUDED.equals(mode);
            termProto.size = size;
            this.terms.add(termProto);
        }

        @Override
        public final SearchBuilder reset() {
            CacheRecord.Item termProto = new CacheRecord.Item();
            termProto.kind = 4;
            // An enum constant's equals returns false for null, so this kind 4 item always has
            // enabled false.
            termProto.enabled = FilterMode.EXCLUDED.equals(null);
            this.terms.add(termProto);
            return this;
        }

        @Override
        public final SearchBuilder addDate(long timestampMillis, Operator op) {
            // The operator position becomes the item's kind: position 1 gives 1, position 3 gives
            // 3, and every other position leaves 0.
            int type = 0;
            switch (op.ordinal()) {
                case 1:
                    type = 1;
                    break;
                case 3:
                    type = 3;
                    break;
            }
            // The mode is fixed at NO_FILTER, so date items always have enabled false. Only the
            // kind and startTime vary.
            FilterMode filterMode = FilterMode.NO_FILTER;
            CacheRecord.Item termProto = new CacheRecord.Item();
            termProto.kind = type;
            termProto.enabled = FilterMode.EXCLUDED.equals(filterMode);
            termProto.startTime = timestampMillis;
            this.terms.add(termProto);
            return this;
        }

        @Override
        public final SearchBuilder addActionItem(ActionItemType actionItemType, FilterMode mode) {
            int mode2;
            CacheRecord.Item termProto = new CacheRecord.Item();
            termProto.kind = 12;
            termProto.enabled = FilterMode.EXCLUDED.equals(mode);
            // The action item position is shifted up by one into mode, so position 2 becomes 3.
            // Anything past position 3 gets 0.
            switch (actionItemType.ordinal()) {
                case 0:
                    mode2 = 1;
                    break;
                case 1:
                    mode2 = 2;
                    break;
                case 2:
                    mode2 = 3;
                    break;
                case 3:
                    mode2 = 4;
                    break;
                default:
                    mode2 = 0;
                    break;
            }
            termProto.mode = mode2;
            this.terms.add(termProto);
            return this;
        }

        @Override
        public final SearchBuilder addDocumentType(DocumentType documentType, FilterMode mode) {
            int type = 0;
            CacheRecord.Item termProto = new CacheRecord.Item();
            termProto.kind = 9;
            termProto.enabled = FilterMode.EXCLUDED.equals(mode);
            // Positions 0 to 6 map to position plus one, and 7 to 12 map to position plus two, so
            // depth 8 is never produced; for example, position 7 gives 9. Any other position keeps
            // the initial 0.
            switch (documentType.ordinal()) {
                case 0:
                    type = 1;
                    break;
                case 1:
                    type = 2;
                    break;
                case 2:
                    type = 3;
                    break;
                case 3:
                    type = 4;
                    break;
                case 4:
                    type = 5;
                    break;
                case 5:
                    type = 6;
                    break;
                case 6:
                    type = 7;
                    break;
                case 7:
                    type = 9;
                    break;
                case 8:
                    type = 10;
                    break;
                case 9:
                    type = 11;
                    break;
                case 10:
                    type = 12;
                    break;
                case 11:
                    type = 13;
                    break;
                case 12:
                    type = 14;
                    break;
            }
            termProto.depth = type;
            this.terms.add(termProto);
            return this;
        }

        @Override
        public final SearchBuilder addFilter(FilterMode mode) {
            addTerm(1, mode);
            return this;
        }

        @Override
        public final SearchBuilder addText(String value) {
            CacheRecord.Item termProto = new CacheRecord.Item();
            termProto.kind = 13;
            // Only kind 13 is recorded; the text is not stored on the item. Enabled is always
            // false because no mode is passed.
            termProto.enabled = FilterMode.EXCLUDED.equals(null);
            this.terms.add(termProto);
            return this;
        }

        @Override
        public final SearchBuilder addTextWithMode(String value, FilterMode mode) {
            CacheRecord.Item termProto = new CacheRecord.Item();
            // As with addQuotedText, the value is not copied into the item; only the kind and the
            // exclusion flag are kept.
            termProto.kind = 10;
            termProto.enabled = FilterMode.EXCLUDED.equals(mode);
            this.terms.add(termProto);
            return this;
        }

        @Override
        public final SearchBuilder addInclusion(FilterMode mode) {
            addTerm(2, mode);
            return this;
        }

        @Override
        public final SearchBuilder addQuotedText(String value, FilterMode mode) {
            CacheRecord.Item termProto = new CacheRecord.Item();
            termProto.kind = 7;
            termProto.enabled = FilterMode.EXCLUDED.equals(mode);
            this.terms.add(termProto);
            return this;
        }

        @Override
        public final SearchBuilder addSharing(FilterMode mode) {
            addTerm(3, mode);
            return this;
        }

        @Override
        public final SearchBuilder addOwner(String value, FilterMode mode) {
            CacheRecord.Item termProto = new CacheRecord.Item();
            termProto.kind = 6;
            termProto.enabled = FilterMode.EXCLUDED.equals(mode);
            Integer level = 0;
            // Only the exact, case-sensitive string "me" sets level 1. Any other owner gives 0,
            // and a null value throws NullPointerException.
            if (value.equals("me")) {
                level = 1;
            }
            termProto.level = level;
            this.terms.add(termProto);
            return this;
        }

        @Override
        public final SearchBuilder addRecipient(String value, FilterMode mode) {
            CacheRecord.Item termProto = new CacheRecord.Item();
            termProto.kind = 11;
            termProto.enabled = FilterMode.EXCLUDED.equals(mode);
            Integer level = 0;
            // Same "me" test as addOwner, stored under kind 11 instead of 6.
            if (value.equals("me")) {
                level = 1;
            }
            termProto.level = level;
            this.terms.add(termProto);
            return this;
        }
    }
}
