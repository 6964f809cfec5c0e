/*
 * Installs secondary dex files into the app's class loader before the base application attaches
 * its context, on runtimes that cannot load several dex files natively. attachBaseContext first
 * checks the helper's installed state and VM flag. It then records the APK source directory in a
 * shared, synchronized set so each directory is patched once, and extracts dex files through
 * ExtractedDexLoader. Finally it picks an installer by SDK level. Exceptions during installation
 * are logged and rethrown as RuntimeException; every path that does not throw reaches
 * super.attachBaseContext.
 */
package com.google.android.apps.docs.drive;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.DriveApplication;
import unnamed.ExtractedDexLoader;
import unnamed.MultiDexHelper;

public class MultidexDriveApplication extends DriveApplication
{

    public MultidexDriveApplication()
    {
    }

    public MultidexDriveApplication(Context context)
    {
        super(context);
    }

    @Override
    protected void attachBaseContext(Context context)
    {
        // The labelled block lets the class-loader failure below jump straight to
        // super.attachBaseContext, skipping the patching without throwing.
        install:
        {
            // Nothing is patched when the helper reports an earlier install or when its VM flag
            // says the runtime handles multiple dex files itself.
            if (!MultiDexHelper.isMultiDexInstalled(context) && !MultiDexHelper.vmMultiDexCapable)
            {
                // Below SDK 4 installation fails outright rather than falling through to an
                // installer.
                if (android.os.Build.VERSION.SDK_INT < 4)
                {
                    throw new RuntimeException((new StringBuilder("Multi dex installation failed. SDK ")).append(android.os.Build.VERSION.SDK_INT).append(" is unsupported. Min SDK version is ").append(4).append(".").toString());
                }
                try
                {
                    ApplicationInfo applicationinfo = MultiDexHelper.getApplicationInfo(context);
                    if (applicationinfo != null)
                    {
                        // Locking the shared set makes the contains/add pair atomic, so two
                        // callers with the same sourceDir cannot both patch the loader.
                        synchronized (MultiDexHelper.installedSourceDirs)
                        {
                            String sourceDir = applicationinfo.sourceDir;
                            if (!MultiDexHelper.installedSourceDirs.contains(sourceDir))
                            {
                                MultiDexHelper.installedSourceDirs.add(sourceDir);
                                // Above KITKAT_WATCH (20) this only logs a warning with the VM
                                // version and still continues with the install.
                                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT_WATCH)
                                {
                                    Log.w("MultiDex", (new StringBuilder("MultiDex is not guaranteed to work in SDK version ")).append(android.os.Build.VERSION.SDK_INT).append(": SDK version higher than ").append(20).append(" should be backed by ").append("runtime with built-in multidex capabilty but it's not the case ").append("here: java.vm.version=\"").append(System.getProperty("java.vm.version")).append("\"").toString());
                                }
                                ClassLoader classloader;
                                try
                                {
                                    classloader = context.getClassLoader();
                                }
                                catch (RuntimeException runtimeexception)
                                {
                                    Log.w("MultiDex", "Failure while trying to obtain Context class loader. Must be running in test mode. Skip patching.", runtimeexception);
                                    // Leaves the labelled block, so the class loader stays
                                    // unpatched but the base context is still attached.
                                    break install;
                                }
                                // A null loader is logged and patching is skipped; control still
                                // reaches super.attachBaseContext.
                                if (classloader == null)
                                {
                                    Log.e("MultiDex", "Context class loader is null. Must be running in test mode. Skip patching.");
                                } else
                                {
                                    try
                                    {
                                        // A failed cleanup of earlier extractions is not fatal;
                                        // extraction below proceeds anyway.
                                        MultiDexHelper.clearOldExtraction(context);
                                    }
                                    catch (Throwable throwable)
                                    {
                                        Log.w("MultiDex", "Something went wrong when trying to clear old MultiDex extraction, continuing without cleaning.", throwable);
                                    }
                                    File file = MultiDexHelper.getDexDir(context, applicationinfo);
                                    List list = ExtractedDexLoader.loadExtractedDex(context, applicationinfo, file);
                                    // An empty list means there is nothing to add, so no installer
                                    // runs.
                                    if (!list.isEmpty())
                                    {
                                        // SDK 19 and up uses V19Installer, SDK 14 to 18 patches
                                        // inline below, and older versions use LegacyInstaller.
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
                                        {
                                            ((MultiDexHelper.V19Installer) (null)).install(classloader, list, file);
                                        } else
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                                        {
                                            // Reads the loader's pathList object by reflection and
                                            // asks it, through makeDexElements, to build elements
                                            // for the extracted files, passing the dex directory
                                            // as the second argument.
                                            Object pathList = MultiDexHelper.findField(classloader, "pathList").get(classloader);
                                            ArrayList dexFiles = new ArrayList(list);
                                            Object[] extraElements = (Object[]) MultiDexHelper.invokeMethod(pathList, "makeDexElements", ArrayList.class, File.class).invoke(pathList, dexFiles, file);
                                            Field dexElementsField = MultiDexHelper.findField(pathList, "dexElements");
                                            Object[] originalElements = (Object[]) dexElementsField.get(pathList);
                                            // The new array keeps the original component type and
                                            // holds both sets, original elements first; e.g. 3
                                            // original plus 2 extra gives length 5, with the
                                            // extras at indices 3 and 4. Keeping the originals
                                            // first means classes already in the main dex are
                                            // found before the extracted ones.
                                            Object[] combinedElements = (Object[]) Array.newInstance(originalElements.getClass().getComponentType(), originalElements.length + extraElements.length);
                                            System.arraycopy(originalElements, 0, combinedElements, 0, originalElements.length);
                                            System.arraycopy(extraElements, 0, combinedElements, originalElements.length, extraElements.length);
                                            // Writing the combined array back into dexElements is
                                            // what makes the loader search the added dex files.
                                            dexElementsField.set(pathList, combinedElements);
                                        } else
                                        {
                                            ((MultiDexHelper.LegacyInstaller) (null)).install(classloader, list);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                catch (Exception exception)
                {
                    Log.e("MultiDex", "Multidex installation failure", exception);
                    // The thrown exception keeps only the original message, not its cause; the
                    // full stack trace is in the log line above.
                    throw new RuntimeException((new StringBuilder("Multi dex installation failed (")).append(exception.getMessage()).append(").").toString());
                }
            }
        }
        // Runs after the multidex step so secondary classes are loadable before the base
        // application does its own setup.
        super.attachBaseContext(context);
    }
}
