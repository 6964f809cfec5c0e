package unnamed;

import com.google.android.apps.docs.flags.Experiments;

/**
 * Wraps one flag definition object of type T.
 */
public final class FlagHolder<T extends FlagHolder.FlagBase> {
    public final T value;

    /**
     * Reads an optional experiment group and pairs it with the group it is compared against.
     */
    public static final class GroupExperimentFlag extends FlagBase {
        public final Flags.FlagReader<Optional<Experiments.ExperimentGroup>> flag;
        public final Experiments.ExperimentGroup group;

        public GroupExperimentFlag(String str, Experiments.ExperimentGroup group) {
            this.flag = Flags.enumFlag(str, Experiments.ExperimentGroup.class).asReader();
            this.group = group;
        }
    }

    public static final class ExperimentFlag extends FlagBase {
        public final Flags.FlagReader<Optional<Experiments.ExperimentGroup>> flag;
        public final int delay;
        public final int maxAttempts;

        /**
         * Every instance uses delay 2 and maxAttempts 5.
         */
        public ExperimentFlag(String str) {
            this.flag = Flags.enumFlag(str, Experiments.ExperimentGroup.class).asReader();
            this.delay = 2;
            this.maxAttempts = 5;
        }
    }

    public static class FlagBase {
        public FlagStore flags;
    }

    public static final class FlagName {
        public final String name;

        public FlagName(String str) {
            this.name = str;
        }
    }

    public FlagHolder(T t) {
        this.value = t;
    }
}
