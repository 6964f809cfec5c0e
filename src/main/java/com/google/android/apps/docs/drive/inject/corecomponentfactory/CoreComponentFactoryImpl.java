/*
 * Builds the dependency-injection components on demand. getSingletonComponent lazily creates one
 * application-wide DriveAppComponent under the instance lock, times it and runs its initializers.
 * createContextScopedComponent builds a DocsSubcomponent per context on top of that singleton and
 * of an OpenerSubcomponent from getOrCreateRetainedComponent. Both builders follow the same order:
 * set the required holder, apply modules registered through addOverridingModule by reflective
 * setter lookup, check the holder, then fill every still-null module with a new default instance.
 * Overrides only affect components built after they are registered, and the singleton stays cached
 * until reset clears it.
 */
package com.google.android.apps.docs.drive.inject.corecomponentfactory;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.apps.docs.initializer.InitializersRunner;
import com.google.android.apps.docs.neocommon.annotations.KeepAfterProguard;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import unnamed.FortyFourthAppModule;
import unnamed.FifthAppModule;
import unnamed.FourthContextModule;
import unnamed.ThirtySecondAppModule;
import unnamed.EmptyContracts;
import unnamed.ClientFlagsModule;
import unnamed.PlaceholderModule;
import unnamed.TwentiethAppModule;
import unnamed.SeventeenthAppModule;
import unnamed.SeventeenthContextModule;
import unnamed.EleventhAppModule;
import unnamed.PromoListenerContract;
import unnamed.DocListModule;
import unnamed.FourthAppModule;
import unnamed.ThirteenthAppModule;
import unnamed.Callbacks;
import unnamed.FifthContextModule;
import unnamed.SixthContextModule;
import unnamed.EmptyModule;
import unnamed.NoDepsModule;
import unnamed.FactoryModule;
import unnamed.ThirtyFourthAppModule;
import unnamed.FortyThirdAppModule;
import unnamed.DialogStatics;
import unnamed.DialogConstants;
import unnamed.ConfigModule;
import unnamed.DocListModule2;
import unnamed.ProviderUtils;
import unnamed.EighteenthContextModule;
import unnamed.BackupConstants;
import unnamed.DriveModule;
import unnamed.DocsSubcomponent;
import unnamed.OpenerSubcomponent;
import unnamed.DriveAppComponent;
import unnamed.ComponentFactory;
import unnamed.RetainedComponentLoader;
import unnamed.ConfirmPhotoSharingHolder;
import unnamed.DriveApplication2;
import unnamed.AnalyticsModule;
import unnamed.EighthContextModule;
import unnamed.ThirtySeventhAppModule;
import unnamed.QuickAccessUtil;
import unnamed.PredictModule;
import unnamed.ProviderModule;
import unnamed.FortyFirstAppModule;
import unnamed.FeatureModule;
import unnamed.SixteenthContextModule;
import unnamed.HostActivity;
import unnamed.AccountSyncModule;
import unnamed.FifteenthAppModule;
import unnamed.ThirtiethAppModule;
import unnamed.NineteenthAppModule;
import unnamed.ThumbnailCacheModule;
import unnamed.WhitelistingModule;
import unnamed.SharingModule;
import unnamed.LoaderManager;
import unnamed.CallbackHolder;
import unnamed.GenoaModule;
import unnamed.SyncCallbacks;
import unnamed.EighteenthAppModule;
import unnamed.TwentyEighthAppModule;
import unnamed.ContextModule;
import unnamed.ApplicationHolder;
import unnamed.TrackingState;
import unnamed.EighthAppModule;
import unnamed.FourteenthAppModule;
import unnamed.Contracts;
import unnamed.EmptyHolder2;
import unnamed.FifteenthContextModule;
import unnamed.WelcomeModule;
import unnamed.EmptyModule3;
import unnamed.DocsModule;
import unnamed.ControllerModule;
import unnamed.DocumentedRuntimeMarker;
import unnamed.LogConfig;

/**
 * Builds the components used for dependency injection: one application-wide singleton component
 * and a component per context.
 *
 * <p>The components are created from their builders; this class fills in the modules, applies any
 * overriding modules and supplies default modules for the ones left unset.
 */
@KeepAfterProguard
public class CoreComponentFactoryImpl implements ComponentFactory {

  /**
   * Log tag for the warning written by getOrCreateRetainedComponent when an Activity cannot keep
   * its retained component.
   */
  public static final String TAG = "CoreComponentFactoryImpl";
  /**
   * True only until the first createContextScopedComponent call clears it, so that call alone is
   * timed into TrackingState.sessionTimeout.
   */
  public boolean firstContextComponent = true;
  /**
   * Stays null until the first addOverridingModule call. Keys are module classes, and each value
   * is passed to the builder method whose single parameter type is exactly that class.
   */
  public Map<Class<?>, Object> overridingModules;
  /**
   * Cached result of getSingletonComponent; assigned inside the synchronized block and cleared
   * only by reset.
   */
  public DriveApplication2.ApplicationComponent singletonComponent;

  /**
   * Returns the context unchanged when it is already an Application; otherwise casts its
   * application context, which throws ClassCastException if that object is not an Application.
   */
  private static Application getApplicationFromContext(Context context) {
    if (context instanceof Application) {
      return (Application) context;
    } else {
      return (Application) context.getApplicationContext();
    }
  }

  // Retrieves the builder method for a given module
  private static Method findBuilderMethod(Class<?> componentBuilder, Class<?> module) {
    // getMethods covers public methods, inherited ones included, and the parameter type must match
    // with ==, so a setter taking a supertype or subtype of the module is not found. If several
    // methods qualify, the one returned depends on the unspecified order of getMethods.
    for (Method method : componentBuilder.getMethods()) {
      Class<?>[] parameterTypes = method.getParameterTypes();
      if (parameterTypes.length == 1 && parameterTypes[0] == module) {
        return method;
      }
    }
    // A null result means this builder has no setter for the module, so overrideModules skips it
    // and one override map can serve both the singleton and the context builders.
    return null;
  }

  // Checks if a builder has setters for any modules that need to be overridden, then calls them
  private void overrideModules(Object builder) {
    // With no overrides registered this does nothing. Otherwise every registered module is tried
    // on the builder, and a reflection failure, such as an exception thrown by the setter, is
    // rethrown wrapped in a RuntimeException.
    if (overridingModules != null) {
      for (Map.Entry<Class<?>, Object> entry : overridingModules.entrySet()) {
        Method method = findBuilderMethod(builder.getClass(), entry.getKey());
        if (method != null) {
          try {
            method.invoke(builder, entry.getValue());
          } catch (Exception e) {
            throw new RuntimeException("Unable to set module on builder", e);
          }
        }
      }
    }
  }

  // Run all initializers
  private void runInitializers(DriveApplication2.ApplicationComponent component, Context context) {
    // The initializers come from the freshly built component and run with the Application that
    // getSingletonComponent received.
    InitializersRunner.ONLY.run(component.provideInitializers(), context);
  }

  /**
   * Adds a module for this factory to use instead of its default values when injecting components.
   */
  public <T> void addOverridingModule(Class<T> moduleClass, T instance) {
    // Created lazily, so a factory without overrides never allocates the map.
    if (overridingModules == null) {
      overridingModules = new HashMap<Class<?>, Object>();
    }
    // A second call for the same class replaces the first instance. For example, registering a
    // ContextModule here makes createContextScopedComponent pass it to the builder setter that
    // takes ContextModule, replacing the one built from the context.
    overridingModules.put(moduleClass, instance);
  }

  @Override
  public Object createActivityScopedComponent(Activity activity) {
    // Activities take the generic context path; getOrCreateRetainedComponent later checks whether
    // the activity can keep the retained component.
    return createContextScopedComponent(activity);
  }

  @Override
  public Object createContextScopedComponent(Context context) {
    // Only the first context component is timed
    long startTime = firstContextComponent ? SystemClock.elapsedRealtime() : 0;
    // Cleared before any building, so later calls skip timing even if this first build throws.
    firstContextComponent = false;
    // The singleton is requested with context.getApplicationContext(), so getSingletonComponent
    // throws IllegalStateException when that is not an Application.
    DocsSubcomponent.Builder docsSubcomponentBuilder =
        new DocsSubcomponent.Builder(
            getOrCreateRetainedComponent(
                context,
                // Ensure that the singleton component has been built before building the retained
                // component.
                (DriveApplication2.ApplicationComponent)
                    getSingletonComponent(context.getApplicationContext())));

    // The context holder is set before overrides are applied, so an overriding ContextModule
    // registered through addOverridingModule takes its place.
    docsSubcomponentBuilder.contextHolder = new ContextModule(context);
    overrideModules(docsSubcomponentBuilder);
    // Fails when an override registered for ContextModule with a null instance has cleared the
    // holder.
    if (docsSubcomponentBuilder.contextHolder == null) {
      throw new IllegalStateException(
          String.valueOf(ContextModule.class.getCanonicalName()).concat(" must be set"));
    }
    // Modules that were not set or overridden get their defaults
    if (docsSubcomponentBuilder.factoryModule == null) {
      // Each default is a new object per call, so separate context components never share these
      // default module instances.
      docsSubcomponentBuilder.factoryModule = new FactoryModule();
    }
    if (docsSubcomponentBuilder.docsModule == null) {
      docsSubcomponentBuilder.docsModule = new DocsModule();
    }
    if (docsSubcomponentBuilder.fourthContextModule == null) {
      docsSubcomponentBuilder.fourthContextModule = new FourthContextModule();
    }
    if (docsSubcomponentBuilder.fifthContextModule == null) {
      docsSubcomponentBuilder.fifthContextModule = new FifthContextModule();
    }
    if (docsSubcomponentBuilder.sixthContextModule == null) {
      docsSubcomponentBuilder.sixthContextModule = new SixthContextModule();
    }
    if (docsSubcomponentBuilder.providerModule == null) {
      docsSubcomponentBuilder.providerModule = new ProviderModule();
    }
    if (docsSubcomponentBuilder.eighthContextModule == null) {
      docsSubcomponentBuilder.eighthContextModule = new EighthContextModule();
    }
    if (docsSubcomponentBuilder.providerUtils == null) {
      docsSubcomponentBuilder.providerUtils = new ProviderUtils();
    }
    if (docsSubcomponentBuilder.dialogStatics == null) {
      docsSubcomponentBuilder.dialogStatics = new DialogStatics();
    }
    if (docsSubcomponentBuilder.predictModule == null) {
      docsSubcomponentBuilder.predictModule = new PredictModule();
    }
    if (docsSubcomponentBuilder.quickAccessUtil == null) {
      docsSubcomponentBuilder.quickAccessUtil = new QuickAccessUtil();
    }
    if (docsSubcomponentBuilder.configModule == null) {
      docsSubcomponentBuilder.configModule = new ConfigModule();
    }
    if (docsSubcomponentBuilder.confirmPhotoSharingHolder == null) {
      docsSubcomponentBuilder.confirmPhotoSharingHolder = new ConfirmPhotoSharingHolder();
    }
    if (docsSubcomponentBuilder.fifteenthContextModule == null) {
      docsSubcomponentBuilder.fifteenthContextModule = new FifteenthContextModule();
    }
    if (docsSubcomponentBuilder.sixteenthContextModule == null) {
      docsSubcomponentBuilder.sixteenthContextModule = new SixteenthContextModule();
    }
    if (docsSubcomponentBuilder.seventeenthContextModule == null) {
      docsSubcomponentBuilder.seventeenthContextModule = new SeventeenthContextModule();
    }
    if (docsSubcomponentBuilder.eighteenthContextModule == null) {
      docsSubcomponentBuilder.eighteenthContextModule = new EighteenthContextModule();
    }
    if (docsSubcomponentBuilder.backupConstants == null) {
      docsSubcomponentBuilder.backupConstants = new BackupConstants();
    }
    // Built only once every module field is non-null, so the component sees defaults and overrides
    // together.
    DocsSubcomponent docsSubcomponent =
        new DocsSubcomponent(docsSubcomponentBuilder.openerSubcomponent, docsSubcomponentBuilder);
    // startTime is zero for every call after the first, so only the first build writes its elapsed
    // milliseconds to TrackingState.sessionTimeout.
    if (startTime != 0) {
      TrackingState.sessionTimeout = SystemClock.elapsedRealtime() - startTime;
    }
    return docsSubcomponent;
  }

  @Override
  public Object getSingletonComponent(Context context) {
    // Locking on this means concurrent first calls build a single singleton and run its
    // initializers once.
    synchronized (this) {
      // A non-Application context always reaches the exception below, even when a singleton
      // already exists.
      if (context instanceof Application) {
        if (singletonComponent == null) {
          long startTime = SystemClock.elapsedRealtime();

          DriveAppComponent.Builder singletonComponentBuilder = DriveAppComponent.builder();
          // The context here is already an Application, so getApplicationFromContext returns it as
          // is.
          singletonComponentBuilder.applicationHolder =
              new ApplicationHolder(getApplicationFromContext(context));
          overrideModules(singletonComponentBuilder);
          // Fails when an override registered for ApplicationHolder with a null instance has
          // cleared the holder.
          if (singletonComponentBuilder.applicationHolder == null) {
            throw new IllegalStateException(
                String.valueOf(ApplicationHolder.class.getCanonicalName()).concat(" must be set"));
          }
          // Modules that were not set or overridden get their defaults
          if (singletonComponentBuilder.featureModule == null) {
            // Only modules still null after the overrides get new defaults; an overridden module
            // is left untouched.
            singletonComponentBuilder.featureModule = new FeatureModule();
          }
          if (singletonComponentBuilder.clientFlagsModule == null) {
            singletonComponentBuilder.clientFlagsModule = new ClientFlagsModule();
          }
          if (singletonComponentBuilder.fourthAppModule == null) {
            singletonComponentBuilder.fourthAppModule = new FourthAppModule();
          }
          if (singletonComponentBuilder.fifthAppModule == null) {
            singletonComponentBuilder.fifthAppModule = new FifthAppModule();
          }
          if (singletonComponentBuilder.analyticsModule == null) {
            singletonComponentBuilder.analyticsModule = new AnalyticsModule();
          }
          if (singletonComponentBuilder.accountSyncModule == null) {
            singletonComponentBuilder.accountSyncModule = new AccountSyncModule();
          }
          if (singletonComponentBuilder.eighthAppModule == null) {
            singletonComponentBuilder.eighthAppModule = new EighthAppModule();
          }
          if (singletonComponentBuilder.docListModule == null) {
            singletonComponentBuilder.docListModule = new DocListModule();
          }
          if (singletonComponentBuilder.contracts == null) {
            singletonComponentBuilder.contracts = new Contracts();
          }
          if (singletonComponentBuilder.eleventhAppModule == null) {
            singletonComponentBuilder.eleventhAppModule = new EleventhAppModule();
          }
          if (singletonComponentBuilder.sharingModule == null) {
            singletonComponentBuilder.sharingModule = new SharingModule();
          }
          if (singletonComponentBuilder.thirteenthAppModule == null) {
            singletonComponentBuilder.thirteenthAppModule = new ThirteenthAppModule();
          }
          if (singletonComponentBuilder.fourteenthAppModule == null) {
            singletonComponentBuilder.fourteenthAppModule = new FourteenthAppModule();
          }
          if (singletonComponentBuilder.fifteenthAppModule == null) {
            singletonComponentBuilder.fifteenthAppModule = new FifteenthAppModule();
          }
          if (singletonComponentBuilder.genoaModule == null) {
            singletonComponentBuilder.genoaModule = new GenoaModule();
          }
          if (singletonComponentBuilder.seventeenthAppModule == null) {
            singletonComponentBuilder.seventeenthAppModule = new SeventeenthAppModule();
          }
          if (singletonComponentBuilder.eighteenthAppModule == null) {
            singletonComponentBuilder.eighteenthAppModule = new EighteenthAppModule();
          }
          if (singletonComponentBuilder.nineteenthAppModule == null) {
            singletonComponentBuilder.nineteenthAppModule = new NineteenthAppModule();
          }
          if (singletonComponentBuilder.twentiethAppModule == null) {
            singletonComponentBuilder.twentiethAppModule = new TwentiethAppModule();
          }
          if (singletonComponentBuilder.syncCallbacks == null) {
            singletonComponentBuilder.syncCallbacks = new SyncCallbacks();
          }
          if (singletonComponentBuilder.emptyHolder2 == null) {
            singletonComponentBuilder.emptyHolder2 = new EmptyHolder2();
          }
          if (singletonComponentBuilder.callbacks == null) {
            singletonComponentBuilder.callbacks = new Callbacks();
          }
          if (singletonComponentBuilder.promoListenerContract == null) {
            singletonComponentBuilder.promoListenerContract = new PromoListenerContract();
          }
          if (singletonComponentBuilder.driveModule == null) {
            singletonComponentBuilder.driveModule = new DriveModule();
          }
          if (singletonComponentBuilder.emptyContracts == null) {
            singletonComponentBuilder.emptyContracts = new EmptyContracts();
          }
          if (singletonComponentBuilder.whitelistingModule == null) {
            singletonComponentBuilder.whitelistingModule = new WhitelistingModule();
          }
          if (singletonComponentBuilder.twentyEighthAppModule == null) {
            singletonComponentBuilder.twentyEighthAppModule = new TwentyEighthAppModule();
          }
          if (singletonComponentBuilder.callbackHolder == null) {
            singletonComponentBuilder.callbackHolder = new CallbackHolder();
          }
          if (singletonComponentBuilder.thirtiethAppModule == null) {
            singletonComponentBuilder.thirtiethAppModule = new ThirtiethAppModule();
          }
          if (singletonComponentBuilder.cacheModule2 == null) {
            singletonComponentBuilder.cacheModule2 = new ThumbnailCacheModule();
          }
          if (singletonComponentBuilder.thirtySecondAppModule == null) {
            singletonComponentBuilder.thirtySecondAppModule = new ThirtySecondAppModule();
          }
          if (singletonComponentBuilder.controllerModule == null) {
            singletonComponentBuilder.controllerModule = new ControllerModule();
          }
          if (singletonComponentBuilder.thirtyFourthAppModule == null) {
            singletonComponentBuilder.thirtyFourthAppModule = new ThirtyFourthAppModule();
          }
          if (singletonComponentBuilder.emptyModule == null) {
            singletonComponentBuilder.emptyModule = new EmptyModule();
          }
          if (singletonComponentBuilder.noDepsModule == null) {
            singletonComponentBuilder.noDepsModule = new NoDepsModule();
          }
          if (singletonComponentBuilder.thirtySeventhAppModule == null) {
            singletonComponentBuilder.thirtySeventhAppModule = new ThirtySeventhAppModule();
          }
          if (singletonComponentBuilder.dialogConstants == null) {
            singletonComponentBuilder.dialogConstants = new DialogConstants();
          }
          if (singletonComponentBuilder.welcomeModule == null) {
            singletonComponentBuilder.welcomeModule = new WelcomeModule();
          }
          if (singletonComponentBuilder.emptyModule3 == null) {
            singletonComponentBuilder.emptyModule3 = new EmptyModule3();
          }
          if (singletonComponentBuilder.fortyFirstAppModule == null) {
            singletonComponentBuilder.fortyFirstAppModule = new FortyFirstAppModule();
          }
          if (singletonComponentBuilder.placeholderModule == null) {
            singletonComponentBuilder.placeholderModule = new PlaceholderModule();
          }
          if (singletonComponentBuilder.fortyThirdAppModule == null) {
            singletonComponentBuilder.fortyThirdAppModule = new FortyThirdAppModule();
          }
          if (singletonComponentBuilder.fortyFourthAppModule == null) {
            singletonComponentBuilder.fortyFourthAppModule = new FortyFourthAppModule();
          }
          if (singletonComponentBuilder.docListModule2 == null) {
            singletonComponentBuilder.docListModule2 = new DocListModule2();
          }
          // The component is cached before initializers run, so an initializer that calls
          // getSingletonComponent on this thread re-enters the lock and gets this instance instead
          // of starting a second build.
          singletonComponent = new DriveAppComponent(singletonComponentBuilder);

          // The time covers filling the builder and constructing the component but not the
          // initializers, which run afterwards.
          TrackingState.lastSessionTime = SystemClock.elapsedRealtime() - startTime;

          // Initializers run while the lock is held, so other threads asking for the singleton
          // wait until they finish.
          runInitializers(singletonComponent, context);
        }
        // After reset, the next call with an Application builds a new component and runs the
        // initializers again.
        return singletonComponent;
      }
      throw new IllegalStateException("The context used for components must be an Application");
    }
  }

  // Gets the retained component object and retains it
  private OpenerSubcomponent getOrCreateRetainedComponent(
      Context context, DriveApplication2.ApplicationComponent singletonComponent) {
    RetainedComponentLoader retainedComponentLoader;
    // Only a HostActivity can keep the component across configuration changes through its loaders;
    // any other context takes the branch below.
    HostActivity hostActivity = null;

    // A HostActivity keeps the retained component across configuration changes in its loaders.
    if (context instanceof HostActivity) {
      hostActivity = (HostActivity) context;
    }
    // Other contexts, such as an Application or a Service, get a new OpenerSubcomponent on every
    // call from the singleton's subcomponent builder, without any warning.
    if (hostActivity == null) {
      // Only activities get a warning, since they are the contexts expected to retain the
      // component.
      if (context instanceof Activity) {
        String name = context.getClass().getSimpleName();
        String detailClass = DocumentedRuntimeMarker.class.getSimpleName();
        // Presized for the fixed text plus the two class names, so appending does not grow the
        // buffer.
        StringBuilder logDetails = new StringBuilder(100 + name.length() + detailClass.length());
        logDetails.append("RetainedComponent will not be retained if  ");
        logDetails.append(name);
        logDetails.append(" does not inherit FragmentActivity and fulfill ");
        logDetails.append(detailClass);
        logDetails.append(" contract.");
        // The warning is written only when Log.WARN is at or above LogConfig.level.
        if (Log.WARN >= LogConfig.level) {
          Log.w(TAG, logDetails.toString());
        }
      }

      // The context cannot retain the component, so a new one is built each time.
      return new OpenerSubcomponent(singletonComponent.getSubcomponentBuilder().component);
    }
    // The last non-configuration instance must be a CustomNonConfigInstance or null; any other
    // type makes the cast below throw ClassCastException.
    Object previousLoader = null;
    HostActivity.CustomNonConfigInstance customNonConfigInstance =
        (HostActivity.CustomNonConfigInstance) hostActivity.getLastNonConfigurationInstance();
    if (customNonConfigInstance != null) {
      previousLoader = customNonConfigInstance.value;
    }
    LoaderManager loaderManager;
    // A LoaderManager kept from before the configuration change is reused, so the loader it holds
    // and that loader's component carry over; otherwise the activity's support LoaderManager is
    // used.
    if (previousLoader instanceof LoaderManager) {
      HostActivity.CustomNonConfigInstance customNonConfigInstance1 =
          (HostActivity.CustomNonConfigInstance) hostActivity.getLastNonConfigurationInstance();
      previousLoader = null;
      if (customNonConfigInstance1 != null) {
        previousLoader = customNonConfigInstance1.value;
      }
      loaderManager = (LoaderManager) previousLoader;
    } else {
      loaderManager = hostActivity.getSupportLoaderManager();
    }
    // Loader id 1 is used for both initLoader and getLoader, so the two calls must agree on it.
    // The factory gets the context and singleton it needs to build the loader's component.
    loaderManager.initLoader(1, null,
        new RetainedComponentLoader.Factory(context, singletonComponent));
    retainedComponentLoader = (RetainedComponentLoader) loaderManager.getLoader(1);
    // The caller receives the component held by the loader, not a copy, so retained and context
    // components share it.
    return retainedComponentLoader.component;
  }

  /**
   * Drops the singleton component, so the next request builds a new one.
   */
  public void reset() {
    // Neither the override map nor firstContextComponent is touched, so registered overrides still
    // apply to the rebuilt singleton and context-component timing is not repeated.
    singletonComponent = null;
  }
}
