/*
 * Resolves on-disk cache directories as appCacheDir/diskCache/<spec dirName>, creating missing
 * levels through getOrCreateDir. The constructor checks its arguments and then resolves the
 * directory once, so setup failures surface at construction. DiskCacheCleaner prunes the same
 * tree: execute deletes subdirectories of diskCache whose names match no Spec. onAccountsChanged
 * deletes account directories inside each spec directory whose names accountCacheName does not
 * give for any current account, and deletes loose files directly under diskCache. Both cleanup
 * paths delete through deleteRecursively.
 */
package com.google.android.apps.docs.utils;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AccountSetListener;
import unnamed.CleanupTask;
import unnamed.EntryDatabase;
import unnamed.ImmutableCollection;
import unnamed.ImmutableList;
import unnamed.ImmutableSet;

/**
 * A helper class to deal with Disk cache directories.
 */
public final class DiskCacheDir {

  /**
   * Each constant names one subdirectory of diskCache; the constructor rejects names that are not
   * wholly word characters (letters, digits, underscore), so a name cannot carry a path separator
   * or dot.
   */
  public enum Spec {
    FETCHING("fetching"),
    SKETCHY_IMAGES("SketchyImages"),
    CACHED_BLOB_FILES("CachedBlobFiles");

    private static Spec[] allSpecs = {
        FETCHING, SKETCHY_IMAGES, CACHED_BLOB_FILES
    };

    public final String dirName;

    Spec(String dirName) {
      if (!Pattern.matches("\\w+", dirName)) {
        throw new IllegalArgumentException();
      }
      this.dirName = dirName;
    }
  }

  public final EntryDatabase accountStore;
  private File appCacheDir;
  private Spec cacheSpec;

  /**
   * Creates a new DiskCacheDir
   * @param appCacheDir A directory for the application cache
   * @param cacheSpec The "spec" for what cache type this should be
   * @throws AssertionError If the directory does not end up being a directory for some reason.
   */
  public DiskCacheDir(EntryDatabase accountStore, File appCacheDir, Spec cacheSpec) {
    // appCacheDir must already exist as a directory here; later calls to getDiskCacheDir only try
    // mkdir on it.
    if (appCacheDir.isDirectory()) {
      this.appCacheDir = appCacheDir;
    } else {
      throw new AssertionError("Failed to get application cache directory: " + appCacheDir);
    }
    if (cacheSpec == null) {
      throw new NullPointerException();
    }
    this.cacheSpec = cacheSpec;
    if (accountStore == null) {
      throw new NullPointerException();
    }
    this.accountStore = accountStore;

    // Creates diskCache and the spec directory now, so an unusable cache path throws from the
    // constructor.
    getDiskCacheDir();
  }

  /** Creates a directory under {@code parentDir} with {@code subPath} path if necessary. */
  public static File getOrCreateDir(File parentDir, String subPath) {
    if (parentDir == null) {
      throw new NullPointerException();
    }
    if (subPath == null) {
      throw new NullPointerException();
    }

    // If a regular file holds the wanted name, it is deleted and replaced; for example, a file
    // named diskCache becomes a directory.
    File dir = new File(parentDir, subPath);
    boolean isDir = true;
    if (dir.exists()) {
      if (dir.isFile()) {
        isDir = false;
        if (!dir.delete()) {
          throw new RuntimeException(new IOException("Failed to delete a file: " + dir));
        }
      }
    }
    if (!dir.exists()) {
      isDir = false;
      dir.mkdirs();
    }
    // Throws only when something had to be created and the path still does not exist afterwards;
    // an already existing directory returns unchanged.
    if (!isDir && !dir.exists()) {
      throw new RuntimeException(
          new IOException("Failed to create disk cache directory: " + dir));
    }
    return dir;
  }

  /**
   * Null gives "accountless"; otherwise the account's stored entry supplies the id, so an id "abc"
   * yields "accountCache_abc".
   */
  public static String accountCacheName(EntryDatabase accountStore, AccountId accountId) {
    return (accountId != null)
        ? String.format(Locale.ENGLISH, "accountCache_%s",
            accountStore.getEntryByResource(accountId).accountId)
        : "accountless";
  }

  /**
   * Deletes depth-first so each directory is empty before its own delete; a failed delete does not
   * stop the walk.
   */
  static void deleteRecursively(File fileOrDir) {
    File[] children = fileOrDir.listFiles();
    for (File child : children) {
      if (child.isDirectory()) {
        deleteRecursively(child);
      } else if (!child.delete()) {
        (new Object[1])[0] = child;
      }
    }
    if (!fileOrDir.delete()) {
      (new Object[1])[0] = fileOrDir;
    }
  }

  /**
   * Get the diskCache directory using the specified spec
   * @return The diskCache directory for the given spec.
   */
  public final File getDiskCacheDir() {
    // mkdir creates only the last path level, so a missing parent leaves appCacheDir absent and
    // the next check throws.
    if (!appCacheDir.exists()) {
      appCacheDir.mkdir();
    }
    if (!appCacheDir.isDirectory()) {
      throw new IllegalStateException();
    }
    File diskCacheDir = getOrCreateDir(appCacheDir, "diskCache");

    return getOrCreateDir(diskCacheDir, cacheSpec.dirName);
  }

  /**
   * Returns regular files from the whole subtree; directories themselves are never added.
   */
  public final ImmutableList<File> listAllFiles(File dir) {
    ImmutableList.Builder<File> immutableListBuilder = new ImmutableList.Builder<>();
    for (File child : dir.listFiles()) {
      if (child.isDirectory()) {
        immutableListBuilder.addAll(listAllFiles(child));
      } else {
        immutableListBuilder.add(child);
      }
    }
    return immutableListBuilder.build();
  }

  /** Cleanup job for {@link DiskCacheDir.Spec} directories. */
  public static final class DiskCacheCleaner implements CleanupTask,
      AccountSetListener {
    private File cacheDir;
    private EntryDatabase accountStore;

    @Inject
    public DiskCacheCleaner(Application application, EntryDatabase accountStore) {
      this.cacheDir = ((Context) application).getCacheDir();
      if (accountStore == null) {
        throw new NullPointerException();
      }
      this.accountStore = accountStore;
    }

    @Override
    public final void execute() {
      File diskCache = DiskCacheDir.getOrCreateDir(cacheDir, "diskCache");

      // Delete unknown cache directories
      File[] children = diskCache.listFiles();
      if (children != null) {
        for (File maybeCacheDir : children) {
          if (maybeCacheDir.isDirectory()) {
            String dirName = maybeCacheDir.getName();
            Spec foundSpec = null;
            Spec[] values = Spec.values();
            int length = values.length;
            for (int i = 0; i < length; i++) {
              Spec s = values[i];
              // Matches on dirName, not the constant name, so "SketchyImages" is kept while
              // "SKETCHY_IMAGES" or "thumbs" is deleted; plain files at this level are left alone.
              if (s.dirName.equals(dirName)) {
                foundSpec = s;
                break;
              }
            }
            if (foundSpec == null) {
              DiskCacheDir.deleteRecursively(maybeCacheDir);
            }
          }
        }
      }
    }

    @Override
    public final void onAccountsChanged(Set<AccountId> oldAccounts,
        Set<AccountId> currentAccounts) {
      // Builds the kept names from currentAccounts alone; a null entry keeps the "accountless"
      // directory.
      ImmutableSet.Builder<String> itemIds = new ImmutableSet.Builder<>();
      for (AccountId account : currentAccounts) {
        itemIds.add(DiskCacheDir.accountCacheName(accountStore, account));
      }
      ImmutableCollection<String> validDirNames = itemIds.build();

      File diskCache = DiskCacheDir.getOrCreateDir(cacheDir, "diskCache");

      // Delete cache directories of unknown accounts and stray files
      for (File fileOrDir : diskCache.listFiles()) {
        // Treats each directory directly under diskCache as a spec directory; only its
        // subdirectories are checked, so files inside it stay.
        if (fileOrDir.isDirectory()) {
          for (File accountDir : fileOrDir.listFiles()) {
            if (accountDir.isDirectory()) {
              if (!validDirNames.contains(accountDir.getName())) {
                DiskCacheDir.deleteRecursively(accountDir);
              }
            }
          }
        } else {
          // Files directly under diskCache belong to no spec or account and are removed.
          fileOrDir.delete();
        }
      }
    }
  }

  /**
   * Holds an EntryDatabase and Context pair supplied together by injection.
   */
  public static final class AccountContext {
    public final EntryDatabase account;
    public final Context context;

    @Inject
    public AccountContext(EntryDatabase account, Context context) {
      this.account = account;
      this.context = context;
    }
  }
}
