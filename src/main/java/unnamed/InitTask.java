/*
 * Performs the background startup of a PrimesController. It is given a listener that holds
 * services until the first activity is created. It reads the remote shutdown flag once, builds a
 * composite MetricTransmitter and a PrimesConfig from the app's feature flags, and copies each
 * config onto the controller. It then marks the controller initialized under its lock. If still
 * running, it starts flag watching and the metric services and replays the tasks queued before
 * initialization. Any RuntimeException falls back to controller.initialize(), which shuts
 * everything down and discards the queue.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

final class InitTask implements Runnable {
    private PrimesStartup.ActivityCreatedListener listener;
    private PrimesController controller;

    InitTask(PrimesController controller, PrimesStartup.ActivityCreatedListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            PrimesController controller = this.controller;
            PrimesStartup.ActivityCreatedListener listener = this.listener;
            if (Integer.valueOf(2131887420) == null) {
                throw new NullPointerException();
            }
            PrimesState state = controller.state;
            Application application = controller.application;
            // The remote shutdown flag is read only once.
            if (state.shutdownFlagChecked.compareAndSet(false, true) && !state.isShutdown
                    && state.isFlagSet(application, "primes::shutdown_primes")) {
                // compareAndSet lets only the first run query the flag; any later run skips
                // straight to the isShutdown check below.
                state.shutdown();
            }

            // When shut down, this block is skipped and the controller's config fields stay unset;
            // the shown controller methods check isShutdown before reading them, and initialized
            // is still set below so callers stop queueing.
            if (!controller.state.isShutdown) {
                AppInfo info = controller.info;
                ArrayList transmitters = new ArrayList<>();
                // The app-info transmitter is always added; the named log and context transmitters
                // need a non-empty name, so a null or empty name leaves only this one plus any
                // extra transmitters.
                transmitters.add(new AppInfoTransmitter(info));
                if (!TextUtils.isEmpty(info.name)) {
                    transmitters.add(new NamedLogTransmitter(info.options.loggerFactory, info.name));
                    transmitters.add(new ContextLogTransmitter(info.context.getApplicationContext()));
                }
                transmitters.addAll(info.options.extraTransmitters);
                CompositeTransmitter.Builder transmitterBuilder = new CompositeTransmitter.Builder().addAll(transmitters);
                // Both lists empty means metrics have nowhere to go; the exception is caught below
                // and triggers the shutdown fallback.
                if (transmitterBuilder.primary.size() <= 0 && transmitterBuilder.secondary.size() <= 0) {
                    throw new IllegalStateException();
                }
                MetricTransmitter transmitter = new CompositeTransmitter(transmitterBuilder.primary, transmitterBuilder.secondary).build();
                PrimesConfig.Builder configBuilder = new PrimesConfig.Builder();
                configBuilder.settings = transmitter;
                // Each enabled feature sets one builder field; a disabled feature leaves it null,
                // and the PrimesConfig constructor then substitutes the matching DEFAULT.
                if (info.options.features.isEnabled(CommonFeature.PRIMES_TRACING)) {
                    configBuilder.traceConfig = new TracingConfig(true);
                }
                if (info.options.features.isEnabled(CommonFeature.PRIMES_NETWORK)) {
                    configBuilder.networkConfig = new NetworkConfig(true, info.options.urlSanitizer);
                }
                if (info.options.features.isEnabled(CommonFeature.PRIMES_PACKAGE_METRIC)) {
                    configBuilder.featureConfig = new PackageMetricConfig(true);
                }
                PrimesConfig config = new PrimesConfig(configBuilder.settings, configBuilder.traceConfig,
                        configBuilder.networkConfig, configBuilder.featureConfig);
                MetricTransmitter settings = config.settings;
                // Each config is null-checked before it is copied, so a missing value aborts
                // startup through the catch instead of leaving a null field that later calls would
                // dereference.
                if (settings == null) {
                    throw new NullPointerException();
                }
                controller.settings = settings;
                TracingConfig traceConfig = config.traceConfig;
                if (traceConfig == null) {
                    throw new NullPointerException();
                }
                controller.traceConfig = traceConfig;
                Defaults cpuConfig = config.cpuConfig;
                if (cpuConfig == null) {
                    throw new NullPointerException();
                }
                controller.cpuConfig = cpuConfig;
                MetricConfig metricConfig = config.metricConfig;
                if (metricConfig == null) {
                    throw new NullPointerException();
                }
                controller.metricConfig = metricConfig;
                NetworkConfig networkConfig = config.networkConfig;
                if (networkConfig == null) {
                    throw new NullPointerException();
                }
                controller.networkConfig = networkConfig;
                PackageMetricConfig featureConfig = config.featureConfig;
                if (featureConfig == null) {
                    throw new NullPointerException();
                }
                controller.featureConfig = featureConfig;
                DispatchConfig dispatchConfig = config.dispatchConfig;
                if (dispatchConfig == null) {
                    throw new NullPointerException();
                }
                controller.dispatchConfig = dispatchConfig;
                // storageConfig and extraConfig are only checked here, never stored on the
                // controller.
                if (config.storageConfig == null) {
                    throw new NullPointerException();
                }
                PackageConfig packageConfig = config.packageConfig;
                if (packageConfig == null) {
                    throw new NullPointerException();
                }
                controller.packageConfig = packageConfig;
                if (config.extraConfig == null) {
                    throw new NullPointerException();
                }
            }

            // This uses the same lock that runOrQueue uses to recheck the flag before appending,
            // so no task is added to pendingTasks after this point and the loop below can walk it
            // without locking.
            synchronized (controller.lock) {
                controller.initialized = true;
            }

            if (!controller.state.isShutdown) {
                PrimesState flags = controller.state;
                Context context = controller.application;
                // Flags are loaded now and reloaded by the receiver on each settings-change
                // broadcast, but only when watchGservices is set.
                if (!flags.isShutdown && flags.watchGservices) {
                    flags.loadFlags(context);
                    context.registerReceiver(new PrimesState.GservicesChangedReceiver(),
                            new IntentFilter("com.google.gservices.intent.action.GSERVICES_CHANGED"));
                }

                controller.startServices(listener);
                StartupMetricService.create(controller.settings, controller.application,
                        AppLifecycleMonitor.getInstance(controller.application)).start();
                Context cacheContext = controller.application;
                if (cacheContext == null) {
                    throw new NullPointerException();
                }
                // Any leftover primeshprof file in the app cache directory is removed on each
                // startup.
                File file = new File(cacheContext.getCacheDir(), "primeshprof");
                if (file.exists()) {
                    file.delete();
                }

                // Queued tasks run on this thread in the order they were queued; if the state
                // becomes shut down midway, the loop stops and the remaining tasks are dropped by
                // the clear below.
                Iterator iterator = controller.pendingTasks.iterator();
                while (iterator.hasNext()) {
                    Runnable task = (Runnable) iterator.next();
                    if (controller.initialized && !controller.state.isShutdown) {
                        task.run();
                    } else {
                        break;
                    }
                }
            }

            // Runs whether or not the state was shut down, so queued tasks never outlive startup.
            controller.pendingTasks.clear();
        } catch (RuntimeException e) {
            // Any failure above, including a failed null check or the package metric step refusing
            // the main thread, is logged and turned into a full shutdown by initialize(), which
            // also marks the controller initialized and empties the queue.
            Log.w("Primes", "Primes failed to initialized in the background", e);
            this.controller.initialize();
        }
    }
}
