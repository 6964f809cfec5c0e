/*
 * Declares performance-test flags as interface constants, created once when the interface
 * initializes. They are two boolean switches defaulting to false, a delay defaulting to 30
 * seconds, and a domain edition string defaulting to "no-match". Building one of the readers also
 * registers three string-list flags.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface PerformanceFlags {
    Flags.FlagReader<Boolean> performanceTest = Flags.booleanFlag("performance_test", false).asReader();
    Flags.FlagReader<Boolean> memoryPerSecondTest = createMemoryPerSecondTest();
    Flags.FlagReader<Duration> primesMemoryRecordingDelay = Flags.durationFlag("delay_for_primes_memory_recording", 30L, TimeUnit.SECONDS).asReader();
    /**
     * Kept as a value flag rather than a reader, unlike the other constants.
     */
    Flags.ValueFlag<String> domainEdition = Flags.stringFlag("domain_edition", "no-match").asValueFlag();

    // The dump flags are only registered; their readers are not kept.
    static Flags.FlagReader<Boolean> createMemoryPerSecondTest() {
        Flags.stringListFlag("dump_threads_with_memory_impression_metrics", (List<String>) (List) RegularImmutableList.EMPTY).asReader();
        Flags.stringListFlag("jsvm_heap_dump_with_memory_impression_metrics", (List<String>) (List) RegularImmutableList.EMPTY).asReader();
        Flags.stringListFlag("java_heap_dump_with_memory_impression_metrics", (List<String>) (List) RegularImmutableList.EMPTY).asReader();
        return Flags.booleanFlag("memory_per_second_test", false).asReader();
    }
}
