/*
 * Wraps a parsed Drive About resource and derives account capabilities from it: combined ACL roles
 * from role sets, mime-type wildcard matching, remaining and largest change ids, and import
 * targets per source mime type. Import targets are built from the About's import formats on the
 * first lookup and cached in the entry for later calls. The nested loader builds an entry by
 * parsing a JSON string into an About. It can also load a fallback entry from a bundled asset
 * file, turning any read or parse error into an unchecked exception.
 */
package com.google.android.apps.docs.network;

import android.content.Context;
import android.util.Log;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.Kind;
import com.google.api.services.drive.model.About;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import unnamed.HashMultimap;
import unnamed.SetMultimap;
import unnamed.LogConfig;
import unnamed.StreamCopier;
import unnamed.Closeables;
import unnamed.JsonFactory;
import unnamed.Charsets;

public final class AccountMetadataEntry {
  public final About about;
  public Map<Kind, Long> kindSizes;
  /** The upload size limit for kinds with no limit of their own (the "*" type); 0 when none. */
  public long wildcardMaxUploadSize;
  public long timestamp;
  /** Maps a source mime type to the set of target mime types it can be imported as. */
  private SetMultimap<String, String> importTargets;

  /**
   * The About is required; a null argument fails here with NullPointerException instead of later
   * in an accessor.
   */
  public AccountMetadataEntry(About about) {
    if (about == null) {
      throw new NullPointerException();
    }
    this.about = about;
  }

  /**
   * Turns each role set into one combined role from its primary role and its additional roles. A
   * null list yields an empty set, and role sets that map to the same combined role collapse into
   * one element.
   */
  public static Set<AclType.CombinedRole> toCombinedRoles(
      List<About.AdditionalRoleInfo.RoleSets> roleSets) {
    Set<AclType.CombinedRole> combinedRoles = new HashSet<AclType.CombinedRole>();
    if (roleSets != null) {
      for (About.AdditionalRoleInfo.RoleSets roleSet : roleSets) {
        combinedRoles.add(AclType.CombinedRole.fromRoles(
            AclType.Role.fromString(roleSet.primaryRole),
            toAdditionalRoles(roleSet.additionalRoles)));
      }
    }
    return combinedRoles;
  }

  /**
   * Returns whether or not a given string matches a wildcard pattern.
   */
  public static boolean matchesWildcard(String pattern, String string) {
    String[] split = pattern.split("\\*");
    boolean result = false;
    if (split.length == 1) {
      result = pattern.equals(string) ||
          (pattern.endsWith("*") && string.startsWith(split[0])) ||
          (pattern.startsWith("*") && string.endsWith(split[0]));
    } else if (!string.startsWith(split[0])) {
      result = false;
    } else {
      // Pieces are matched left to right, each searched from the end of the previous match, so
      // they cannot overlap or change order.
      int offset = split[0].length();
      // When the pattern ends in a star, every piece is searched freely; otherwise the last piece
      // is held back and must end the string. For "a*b*c" against "axxbyyc", "b" is found at 3,
      // offset becomes 4, and "yyc" ends with "c", so the result is true.
      int partCount = pattern.charAt(pattern.length() - 1) == '*' ?
          split.length : split.length - 1;
      for (int i = 1; i < partCount; i++) {
        int partOffset = string.indexOf(split[i], offset);
        if (partOffset < 0) {
          return false;
        }
        offset = partOffset + split[i].length();
      }

      result = partCount == split.length ? true : string.substring(offset).
          endsWith(split[partCount]);
    }
    return result;
  }

  /**
   * A null list yields an empty set, and repeated role strings collapse into one element.
   */
  private static Set<AclType.AdditionalRole> toAdditionalRoles(List<String> roles) {
    Set<AclType.AdditionalRole> additionalRoles = new HashSet<AclType.AdditionalRole>();
    if (roles != null) {
      for (String role : roles) {
        additionalRoles.add(AclType.AdditionalRole.fromString(role));
      }
    }
    return additionalRoles;
  }

  /**
   * Throws IllegalStateException when the About carries no remaining change id count, so callers
   * should ask only when the server returned one.
   */
  public final long getRemainingChangeIds() {
    boolean hasRemainingChangeIds = this.about.remainingChangeIds != null;

    if (!hasRemainingChangeIds) {
      throw new IllegalStateException();
    }
    return this.about.remainingChangeIds;
  }

  /**
   * The multimap is built once, on the first call, and then reused, so later changes to the
   * About's import formats are not picked up.
   */
  public final Set<String> getImportTargets(String sourceMimeType) {
    if (this.importTargets == null) {
      this.importTargets = new HashMultimap();
      if (this.about.importFormats != null) {
        for (About.ImportFormats importedFormat : this.about.importFormats) {
          for (String target : importedFormat.targets) {
            Kind targetKind = Kind.fromMimeType(target);
            // Targets whose mime type maps to no known kind are logged and skipped; kept targets
            // are stored in the kind's own mime type form.
            if (targetKind.equals(Kind.UNKNOWN)) {
              if (Log.WARN >= LogConfig.level) {
                Log.w("ApiaryAccountMetadataEntry", String.format(
                    Locale.US, "Unknown mime type (%s) returned in supported import map", target));
              }
              continue;
            }

            this.importTargets.put(importedFormat.source, targetKind.toMimeType());
          }
        }
      }
    }

    // An unknown source mime type gives an empty set, never null.
    Set<String> targets = this.importTargets.get(sourceMimeType);
    if (targets == null) {
      targets = Collections.emptySet();
    }
    return targets;
  }

  public final long getLargestChangeId() {
    Long largestChangeId = this.about.largestChangeId;
    // A missing largest change id is treated as 0.
    if (this.about.largestChangeId == null) {
      String valueOf = String.valueOf(this.about);
      new StringBuilder(48 + String.valueOf(valueOf).length()).
          append("Largest change id should not be null for About: ").append(valueOf);
      largestChangeId = Long.valueOf(0L);
    }
    return largestChangeId.longValue();
  }

  public static final class BaselineLoader {
    private Context context;

    @Inject
    public BaselineLoader(Context context) {
      this.context = context;
    }

    /**
     * A null string and a parser IllegalArgumentException are both reported as IOException, so
     * callers handle a single checked failure type.
     */
    public static AccountMetadataEntry fromString(String serializedCapabilities)
        throws IOException {
      AccountMetadataEntry capabilities;

      if (serializedCapabilities == null) {
        throw new IOException("Parameters in fromString should not be null");
      } else {
        JsonFactory jsonFactory = new JsonFactory();
        try {
          capabilities = new AccountMetadataEntry(
              jsonFactory.createParser(serializedCapabilities).parse(About.class, false));
        } catch (IllegalArgumentException e) {
          throw new IOException("Error parsing capability string with Apiary parser", e);
        }
      }

      return capabilities;
    }

    /**
     * Reads the bundled baseline JSON asset as UTF-8 and parses it with fromString; any
     * IOException is rethrown as RuntimeException, so callers see no checked failure.
     */
    public final AccountMetadataEntry loadBaseline() {
      AccountMetadataEntry baselineMetadata;
      InputStream input = null;
      try {
        input = context.getAssets().open("baseline_account_metadata.json");
        baselineMetadata =
            fromString(new String(StreamCopier.toByteArray(input), Charsets.UTF8));
      } catch (IOException e) {
        String valueOf = String.valueOf(e);
        throw new RuntimeException(
            new StringBuilder(45 + String.valueOf(valueOf).length()).
                append("Failed to parse baseline capability content: ").
                append(valueOf).toString());
      } finally {
        // Runs on success and failure alike; input is still null here if opening the asset failed.
        Closeables.closeQuietly(input);
      }
      return baselineMetadata;
    }
  }

  public static enum QuotaType {
    LIMITED,
    UNLIMITED
  }
}
