/*
 * Immutable set of configs built from four optional inputs: the transmitter, tracing, network and
 * package metric configs. Every other field takes its type's shared DEFAULT or INSTANCE.
 */
package unnamed;

/**
 * Class to configure primes.
 *
 */
public final class PrimesConfig {
    public final MetricTransmitter settings;
    public final TracingConfig traceConfig;
    public final Defaults cpuConfig;
    public final MetricConfig metricConfig;
    public final NetworkConfig networkConfig;
    public final PackageMetricConfig featureConfig;
    public final DispatchConfig dispatchConfig;
    public final Singleton storageConfig;
    public final PackageConfig packageConfig;
    public final ExtraConfig extraConfig;

    /**
     * Null inputs fall back to NO_OP or the matching DEFAULT. A trace config is kept only when its
     * level is above zero, otherwise DEFAULT replaces it; for example, new TracingConfig(true) has
     * level 3 and is kept.
     */
    public PrimesConfig(MetricTransmitter settings, TracingConfig traceConfig, NetworkConfig networkConfig, PackageMetricConfig featureConfig) {
        if (settings == null) {
            settings = MetricTransmitter.NO_OP;
        }

        this.settings = settings;
        if (traceConfig != null && traceConfig.level > 0) {
            this.traceConfig = traceConfig;
        } else {
            this.traceConfig = TracingConfig.DEFAULT;
        }

        this.cpuConfig = Defaults.DEFAULT;
        this.metricConfig = MetricConfig.DEFAULT;
        if (networkConfig == null) {
            this.networkConfig = NetworkConfig.DEFAULT;
        } else {
            this.networkConfig = networkConfig;
        }

        if (featureConfig == null) {
            this.featureConfig = PackageMetricConfig.DEFAULT;
        } else {
            this.featureConfig = featureConfig;
        }

        this.dispatchConfig = DispatchConfig.DEFAULT;
        this.storageConfig = Singleton.INSTANCE;
        this.packageConfig = PackageConfig.DEFAULT;
        this.extraConfig = ExtraConfig.DEFAULT;
    }

    /**
     * Mutable holder that InitTask fills before calling the constructor; unset fields stay null
     * and get defaults there.
     */
    public static final class Builder {
        public MetricTransmitter settings;
        public TracingConfig traceConfig;
        public NetworkConfig networkConfig;
        public PackageMetricConfig featureConfig;
    }
}
