/*
 * Central entry point that accepts events, network events and flushes both before and after
 * background initialization. Until InitTask sets initialized, each call is wrapped as a LogTask,
 * NetworkTask or SendTask and kept in pendingTasks under lock; afterwards calls run directly.
 * sendEvent, startServices, logNetworkEvent and dispatchMetrics each recheck initialized and the
 * shared PrimesState shutdown flag before touching a service, so calls made after shutdown do
 * nothing. The config fields are filled by InitTask, or reset to defaults by initialize(), which
 * is the failure path.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class PrimesController implements PrimesApi {
    public final Application application;
    public final AppInfo info;
    public final Settings components;
    public final PrimesState state;
    public final Object lock;
    /**
     * Calls made before initialization, guarded by lock: appended by runOrQueue, replayed by
     * InitTask, and emptied after startup or on failure.
     */
    public final List<Runnable> pendingTasks;
    /**
     * volatile so the unlocked fast path in runOrQueue sees InitTask's write; the shown writes
     * happen under lock.
     */
    public volatile boolean initialized;
    /**
     * Null until InitTask copies the values from a PrimesConfig or initialize() resets them; the
     * shown readers check initialized and shutdown first.
     */
    public MetricTransmitter settings;
    public TracingConfig traceConfig;
    public Defaults cpuConfig;
    public MetricConfig metricConfig;
    public NetworkConfig networkConfig;
    public PackageMetricConfig featureConfig;
    public DispatchConfig dispatchConfig;
    public PackageConfig packageConfig;

    PrimesController(Application application, AppInfo info, Settings components) {
        this.lock = new Object();
        this.pendingTasks = new ArrayList();
        // API levels below 16 are rejected: a warning is logged and construction fails with
        // IllegalStateException, so no controller exists on those devices.
        boolean supported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
        if (!supported) {
            Log.w("Primes", "Primes calls will be ignored. API's < 16 are not supported.");
        }

        if (supported) {
            this.application = application;
            this.info = info;
            this.components = components;
            this.state = PrimesState.INSTANCE;
        } else {
            throw new IllegalStateException();
        }
    }

    /**
     * Runs the task now if startup has finished and the state is not shut down; otherwise it
     * queues the task for InitTask to replay. The unlocked read of the volatile flag is a fast
     * path. When that read is false, the flag is read again under lock because InitTask sets it
     * under the same lock, so nothing is appended once draining can begin. After startup but
     * during shutdown, the task is silently dropped.
     */
    private final void runOrQueue(Runnable task) {
        boolean disabled = false;
        boolean disabledLocked = false;
        boolean canRun;
        if (this.initialized) {
            canRun = disabled;
            if (this.initialized) {
                canRun = disabled;
                if (!this.state.isShutdown) {
                    canRun = true;
                }
            }

            if (canRun) {
                task.run();
            }
        } else {
            synchronized (this.lock) {
                if (this.initialized) {
                    canRun = disabledLocked;
                    if (this.initialized) {
                        canRun = disabledLocked;
                        if (!this.state.isShutdown) {
                            canRun = true;
                        }
                    }

                    if (canRun) {
                        task.run();
                    }
                } else {
                    // Appended only while initialized is false; InitTask later runs these in
                    // order, or initialize() discards them.
                    this.pendingTasks.add(task);
                }
            }
        }

    }

    /**
     * Takes this object's monitor, not lock, while choosing between sending now and queueing. For
     * example, recordEvent("x", true) before startup queues a LogTask that InitTask's drain loop
     * later turns into sendEvent("x", true, null).
     */
    private final void recordEventOrQueue(String eventName, boolean flag) {
        synchronized (this) {
            if (this.initialized) {
                this.sendEvent(eventName, flag, null);
            } else {
                this.runOrQueue(new LogTask(this, eventName, flag));
            }
        }
    }

    @Override
    public final void flushMetrics() {
        // The direct path skips the queue; dispatchMetrics still rechecks shutdown and whether
        // tracing is enabled.
        if (this.initialized) {
            this.dispatchMetrics();
        } else {
            runOrQueue(new SendTask(this));
        }
    }

    @Override
    public final void recordEvent(String eventName, boolean flag) {
        recordEventOrQueue(eventName, flag);
    }

    final void sendEvent(String eventName, boolean flag, Snapshot snapshot) {
        boolean enabled = true;
        // Events are recorded only after startup, while not shut down, and only when tracing is
        // enabled; otherwise the call has no effect.
        if (!this.initialized || this.state.isShutdown) {
            enabled = false;
        }

        if (enabled && this.traceConfig.enabled) {
            TraceService.getInstance(this.settings, this.application, this.traceConfig).record(eventName, flag, 0, null, snapshot);
        }

    }

    /*其他服务*/
    final void startServices(PrimesStartup.ActivityCreatedListener listener) {
        // Builds the list of metric services the current configs and shared state allow, then
        // starts each one and either leaves it with the listener or stops it at once.
        boolean enabled = true;
        if (!this.initialized || this.state.isShutdown) {
            enabled = false;
        }

        if (enabled) {
            List services = new ArrayList();
            boolean metricEnabled = this.metricConfig.enabled;
            // The package metric service needs a background thread and is registered at most once
            // per 12 hours of device uptime, tracked in SharedPreferences.
            if (this.featureConfig.enabled) {
                Application app = this.application;
                // The main thread is cached lazily from the main Looper by the first caller.
                if (ThreadUtil.mainThread == null) {
                    ThreadUtil.mainThread = Looper.getMainLooper().getThread();
                }

                int onMainThread;
                if (Thread.currentThread() == ThreadUtil.mainThread) {
                    onMainThread = 1;
                } else {
                    onMainThread = 0;
                }

                if (onMainThread != 0) {
                    throw new RuntimeException("Must be called on a background thread");
                }

                // -1 means no send has been recorded.
                long lastSendTime = app.getSharedPreferences("PackageMetricService", 0).getLong("lastSendTime", -1L);
                long now = SystemClock.elapsedRealtime();
                // elapsedRealtime restarts at boot, so a stored time later than now comes from
                // before a reboot; it is erased and treated as never sent.
                if (now < lastSendTime) {
                    app.getSharedPreferences("PackageMetricService", 0).edit().remove("lastSendTime").commit();
                    lastSendTime = -1L;
                }

                int sentRecently;
                // 43200000 ms = 12 hours
                if (lastSendTime != -1L && now <= lastSendTime + 43200000L) {
                    sentRecently = 1;
                } else {
                    sentRecently = 0;
                }

                boolean verbose = this.featureConfig.verbose;
                // Example: with lastSendTime 1,000,000 and now 30,000,000, the sum 1,000,000 +
                // 43,200,000 = 44,200,000 is at least now, so the service is skipped; at now
                // 50,000,000 it is registered.
                if (sentRecently == 0) {
                    services.add(new PackageMetricService(this.application, this.settings));
                } else {
                    new StringBuilder(77)
                            .append("Package metric: not registering on startup - manual / recently: false / true");
                }
            }

            // On API 24 and above, the package config service is added only when the shared
            // state's packageServiceEnabled is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                boolean packageServiceEnabled = true;
                if (!PrimesState.INSTANCE.packageServiceEnabled) {
                    boolean packageEnabled = this.packageConfig.enabled;
                    packageServiceEnabled = false;
                }

                if (packageServiceEnabled) {
                    services.add(PackageConfigService.create(this.settings, this.application, this.packageConfig));
                }
            }

            // Added on any API level when the shared state enables it.
            if (this.state.optionalServiceEnabled) {
                services.add(OptionalMetricService.create(this.settings, this.application));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                boolean dispatchVerbose = this.dispatchConfig.verbose;
            }

            Iterator iterator = services.iterator();

            while (iterator.hasNext()) {
                // onStart always runs; if the listener has already seen an activity created, the
                // service is stopped right away instead of being kept.
                MetricServiceLifecycle service = (MetricServiceLifecycle) iterator.next();
                service.onStart();
                // Services started before the first activity is created are held by the listener.
                synchronized (listener) {
                    if (!listener.activityCreated) {
                        listener.pendingServices.add(service);
                        continue;
                    }
                }
                service.onStop();
            }

            boolean cpuEnabled = this.cpuConfig.enabled;
        }

    }

    @Override
    public final void recordNetworkEvent(UrlInfo event) {
        // Null events are ignored without queueing.
        if (event != null) {
            if (this.initialized) {
                logNetworkEvent(event);
            } else {
                runOrQueue(new NetworkTask(this, event));
            }
        }

    }

    /**
     * Failure path: marks the shared state shut down and resets the transmitter to NO_OP and the
     * trace, CPU, metric, network, package metric and dispatch configs to their defaults. It then
     * detaches the app lifecycle monitor, sets initialized and clears the queue, so later calls
     * neither queue nor act.
     */
    final void initialize() {
        this.state.shutdown();
        this.settings = MetricTransmitter.NO_OP;
        this.traceConfig = TracingConfig.DEFAULT;
        this.cpuConfig = Defaults.DEFAULT;
        this.metricConfig = MetricConfig.DEFAULT;
        this.networkConfig = NetworkConfig.DEFAULT;
        this.featureConfig = PackageMetricConfig.DEFAULT;
        this.dispatchConfig = DispatchConfig.DEFAULT;

        try {
            Application app = this.application;
            // Detaching is best effort: a RuntimeException is only logged, so setting the flag and
            // clearing the queue below still happen.
            synchronized (AppLifecycleMonitor.class) {
                if (AppLifecycleMonitor.instance != null) {
                    //移除监听
                    app.unregisterActivityLifecycleCallbacks(AppLifecycleMonitor.instance.tracker.dispatcher);
                    AppLifecycleMonitor.instance = null;
                }
            }
        } catch (RuntimeException e) {
            Log.w("Primes", "Failed to shutdown app lifecycle monitor");
        }

        synchronized (this.lock) {
            this.initialized = true;
            this.pendingTasks.clear();
        }

    }

    final void logNetworkEvent(UrlInfo event) {
        boolean enabled = true;
        if (!this.initialized || this.state.isShutdown) {
            enabled = false;
        }

        if (enabled && this.networkConfig.enabled) {
            NetworkMetricService service = NetworkMetricService.getInstance(this.settings, this.application, this.networkConfig, 1);
            // A service whose own shutdown monitor reports shutdown drops the event.
            enabled = service.metricService.shutdownMonitor.isShutdown();
            if (!enabled) {
                int hasData;
                // An event counts as empty only when duration, request size and response size are
                // all zero or less. For example, duration 0 with both sizes 0 is skipped with a
                // warning, while duration 120 with both sizes 0 is recorded.
                if (event.duration <= 0L && event.requestSize <= 0 && event.responseSize <= 0) {
                    hasData = 0;
                } else {
                    hasData = 1;
                }

                if (hasData == 0) {
                    Log.w("NetworkMetricService", "skip logging NetworkEvent due to empty bandwidth/latency data");
                } else {
                    // Recording happens asynchronously on the shared executor, not on the caller's
                    // thread.
                    PrimesExecutors.getExecutor().submit(new NetworkEventRecorder(service, event));
                }
            }
        }

    }

    final void dispatchMetrics() {
        boolean enabled = true;
        if (!this.initialized || this.state.isShutdown) {
            enabled = false;
        }

        // Dispatch happens only after startup, while not shut down, and when tracing is enabled.
        if (enabled && this.traceConfig.enabled) {
            TraceService.getInstance(this.settings, this.application, this.traceConfig).dispatch();
        }

    }
}
