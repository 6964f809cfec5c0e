/*
 * Wraps a single flag definition. Each definition kind extends FlagBase, which carries a FlagStore
 * field. Both experiment kinds register an enum flag, named by the given string, whose values are
 * ExperimentGroup. The group variant also stores a target group, and the plain variant stores
 * fixed bucketing numbers.
 */
package unnamed;

import com.google.android.apps.docs.flags.Experiments;

public final class FlagHolder<T extends FlagHolder.FlagBase> {
    public final T value;

    public static final class GroupExperimentFlag extends FlagBase {
        public final Flags.FlagReader<Optional<Experiments.ExperimentGroup>> flag;
        public final Experiments.ExperimentGroup group;

        public GroupExperimentFlag(String str, Experiments.ExperimentGroup group) {
            // Keeps only the flag's reader. The group field records which ExperimentGroup this
            // definition names.
            this.flag = Flags.enumFlag(str, Experiments.ExperimentGroup.class).asReader();
            this.group = group;
        }
    }

    public static final class ExperimentFlag extends FlagBase {
        public final Flags.FlagReader<Optional<Experiments.ExperimentGroup>> flag;
        public final int groupCount;
        public final int groupSizePercent;

        /**
         * Every instance buckets devices into 2 groups of 5 percent each (the last group takes the
         * rest) when no group is set.
         */
        public ExperimentFlag(String str) {
            this.flag = Flags.enumFlag(str, Experiments.ExperimentGroup.class).asReader();
            this.groupCount = 2;
            this.groupSizePercent = 5;
        }
    }

    public static class FlagBase {
        /**
         * No constructor here sets this field, so it stays null until assigned from outside.
         */
        public FlagStore flags;
    }

    public static final class FlagName {
        /**
         * Holds only a name string; no flag is registered for it.
         */
        public final String name;

        public FlagName(String str) {
            this.name = str;
        }
    }

    public FlagHolder(T t) {
        this.value = t;
    }
}
