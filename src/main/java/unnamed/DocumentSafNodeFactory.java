/*
 * Builds the tree nodes for an account and turns their string keys back into nodes. encodeKey
 * writes "acc=<account sql id>;<node key>". parseNodeKey reads that format and returns a
 * RootSafNode, an EntrySafNode, a TeamDriveSafNode or a ViewSafNode, or null for any key it cannot
 * resolve. It shares the injected stores, crypter and connectivity with every node it creates.
 * Team drive keys are encrypted by TeamDriveSafNode and decrypted here with the same
 * DocumentIdCrypter.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.storagebackend.node.ViewSafNode;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

public final class DocumentSafNodeFactory {

  private EntryRepository<EntrySpec> entryStore;
  private DefaultEntryActionPolicy entryCache;
  public final EntryDatabase accountDb;
  private TeamDriveSyncManager navigator;
  public final Context context;
  public final CriterionFactory resolver;
  public final OpenRequestFactory itemFactory;
  private DocumentIdCrypter crypter;
  public final TeamDriveFeatures stateProvider;
  public final Connectivity connectivity;

  @Inject
  public DocumentSafNodeFactory(
          EntryRepository<EntrySpec> entryStore,
          DefaultEntryActionPolicy entryCache,
          EntryDatabase accountDb,
          TeamDriveSyncManager navigator,
          Context context,
          CriterionFactory resolver,
          OpenRequestFactory itemFactory,
          DocumentIdCrypter crypter,
          DocumentModule2 documentModule,
          TeamDriveFeatures stateProvider,
          Connectivity connectivity) {
    if (entryStore == null) {
      throw new NullPointerException();
    } else {
      this.entryStore = entryStore;
      if (entryCache == null) {
        throw new NullPointerException();
      } else {
        this.entryCache = entryCache;
        if (accountDb == null) {
          throw new NullPointerException();
        } else {
          this.accountDb = accountDb;
          // navigator, itemFactory, crypter, stateProvider and connectivity are stored without a
          // null check. documentModule is accepted but not kept.
          this.navigator = navigator;
          if (context == null) {
            throw new NullPointerException();
          } else {
            this.context = context;
            if (resolver == null) {
              throw new NullPointerException();
            } else {
              this.resolver = resolver;
              this.itemFactory = itemFactory;
              this.crypter = crypter;
              this.stateProvider = stateProvider;
              this.connectivity = connectivity;
            }
          }
        }
      }
    }
  }

  /**
   * Example: a node of account 7 whose key is "doc=abc" encodes as "acc=7;doc=abc".
   */
  public static String encodeKey(SafNode child) {
    long b = child.account.sqlId;
    String key = child.getKey();
    Object[] objects = new Object[3];
    objects[0] = "acc=";
    objects[1] = b;
    objects[2] = key;
    return String.format("%s%s;%s", objects);
  }

  public final EntrySafNode createEntryNode(AccountRef account, EntrySpec entrySpec, LocalSpec localSpec) {
    return new EntrySafNode(
            account, entrySpec, entryStore, entryCache, accountDb,
            resolver, itemFactory, connectivity, localSpec
    );
  }

  public final SafNode parseNodeKey(String nodeKey) {
    EntrySpec entrySpec;
    LocalSpec localSpec;
    // The -1 limit keeps trailing empty parts. A key containing a second ";" therefore yields more
    // than two parts and is rejected. Encrypted team drive ids are URL-safe Base64 and contain no
    // ";".
    String[] split = nodeKey.split(";", -1);
    if (split.length != 2) {
      return null;
    }
    if (!split[0].startsWith("acc=")) {
      return null;
    }
    // A non-numeric account part throws NumberFormatException here rather than returning null.
    long parseLong = Long.parseLong(split[0].substring(4));
    AccountRef entry = accountDb.getEntryById(parseLong);
    if (entry == null) {
      return null;
    }
    String str = split[1];
    // "0" is the node key of an account's root.
    if (str.equals("0")) {
      return new RootSafNode(entry, accountDb, context, stateProvider, connectivity);
    } else {
      String substring;
      if (str.startsWith("doc=")) {
        substring = str.substring(4);
        // "doc=encoded=<x>" refers to a local entry resolved through entryStore. Any other doc
        // payload is parsed as a database entry spec of this account.
        if (substring.startsWith("encoded=")) {
          localSpec = new LocalSpec(substring.substring(8));
          entrySpec = entryStore.toEntrySpec(localSpec);
        } else {
          EntrySpec databaseSpec = DatabaseEntrySpec.fromPayload(entry.accountId, substring);
          localSpec = null;
          entrySpec = databaseSpec;
        }
        if (entrySpec != null) {
          return createEntryNode(entry, entrySpec, localSpec);
        }
        return null;
      } else {
        if (str.startsWith("td=")) {
          // The whole "td=..." string is passed, because decryptId checks and strips the prefix
          // itself and returns null when decryption fails.
          String decryptId = TeamDriveSafNode.decryptId(str, crypter);
          if (decryptId != null) {
            return createTeamDriveNode(entry, decryptId);
          }
          return null;
        }
        if (str.startsWith("view=")) {
          String substring2 = str.substring(5);
          ViewSafNode.ViewId[] values = ViewSafNode.ViewId.values();
          ViewSafNode.ViewId viewId = null;
          // Compares against the view name. The loop does not stop early, so if names repeated,
          // the last match would win.
          for (ViewSafNode.ViewId viewRef : values) {
            if (viewRef.name.equals(substring2)) {
              viewId = viewRef;
            }
          }
          if (viewId != null) {
            return new ViewSafNode(entry, viewId, entryStore, accountDb, resolver, context, itemFactory);
          }
          return null;
        } else {
          Object[] objects = new Object[1];
          objects[0] = str;
          return null;
        }
      }
    }
  }

  public final TeamDriveSafNode createTeamDriveNode(AccountRef account, String teamDriveId) {
    return new TeamDriveSafNode(
            account, new ResourceSpec(account.accountId, teamDriveId),
            accountDb, entryStore, navigator, crypter, itemFactory, resolver
    );
  }
}
