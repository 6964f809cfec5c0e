/*
 * Syncs one corpus. It works out the next change id and a result handler, then asks the
 * FeedProcessor to walk a Changes.List feed from that id. Account-wide corpora start after the
 * account entry's largest changestamp. Team drive corpora start after the drive's stored largest
 * change id and are skipped when neither the drive nor that id is stored.
 */
package unnamed;

import android.content.SyncResult;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sync.SyncCorpus;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

/**
 * Syncs the changes of a single corpus.
 */
public final class TeamDriveSyncer implements SyncAlgorithm {

  private EntryDatabase entryStore;
  private TeamDriveSyncManager teamDriveStore;
  private FeatureChecker featureFlags;
  private AccountRef account;
  private SyncCorpus corpus;
  private int batchSize;
  private String syncAccountName;
  private SyncOptions syncOptions;
  private long lastChangeId;

  public TeamDriveSyncer(AccountRef account, SyncCorpus corpus, SyncOptions syncOptions,
      EntryDatabase entryStore, TeamDriveSyncManager teamDriveStore, FeatureChecker featureFlags,
      int batchSize, String syncAccountName) {
    this.account = account;
    // The unknown corpus is rejected here, so performSync never receives it.
    if (SyncCorpus.unknownCorpus.equals(corpus)) {
      throw new IllegalStateException();
    }
    this.corpus = corpus;
    this.syncOptions = syncOptions;
    this.entryStore = entryStore;
    this.teamDriveStore = teamDriveStore;
    this.featureFlags = featureFlags;
    this.batchSize = batchSize;
    this.syncAccountName = syncAccountName;
  }

  @Override
  public void performSync(FeedProcessor processor, SyncResult syncResult) {
    FeedProcessor.FeedProcessorListener handler = null;
    // Cases follow CorpusType declaration order; any other corpus type returns without syncing.
    switch (corpus.type.ordinal()) {
      case 1:
        // Account-wide corpus.
        lastChangeId = entryStore.getEntryByResourceKey(account.accountId).largestChangestamp + 1;
        handler = syncOptions.withAccount(account).createEntryHandler(syncResult, true);
        break;

      case 2:
        // Team drive corpus. First try obtain the resourceSpec
        ResourceSpec resourceSpec = new ResourceSpec(account.accountId, corpus.corpusId);
        TeamDriveResult teamDrive = null;
        DatabaseTeamDriveEditor editor = teamDriveStore.findEditor(resourceSpec);
        if (editor != null) {
          teamDrive = new TeamDriveResult(editor);
        }

        if (teamDrive != null && (teamDrive.editor.largestChangeId != null)) {
          lastChangeId = teamDrive.editor.largestChangeId + 1;
        } else {
          // With no stored drive or change id there is no starting point, so nothing is fetched.
          return;
        }
        handler = syncOptions.withAccount(account).createEntryHandler(syncResult,
            true, resourceSpec);
        break;

      default:
        // Unsupported corpus.
        return;
    }

    // For a team drive corpus the TEAM_DRIVES flag must be on, or createRequest throws
    // IllegalStateException.
    GenoaRequestUriBuilder changeRequest = new ChangesListRequest(
        lastChangeId,
        syncAccountName,
        corpus,
        featureFlags.isEnabled(CommonFeature.TEAM_DRIVES));

    Messages.Settings params = new Messages.Settings();
    params.type = 304;
    // Only num varies, taking the batch size; the other settings are the same fixed values on
    // every sync.
    params.num = batchSize;
    params.enabled = false;
    params.width = 2;
    params.locked = false;
    params.depth = 2;
    params.visible = false;
    params.height = 2;

    processor.processFeed(
      changeRequest.buildUri(ImmutableSyncUriString.FeedType.CHANGES, params),
      account.accountId,
      handler,
      new DocFeedParser.DocFeedParserFactory(),
      Integer.MAX_VALUE);
  }

  @Override
  public void onSyncComplete(SyncResult syncResult, boolean syncNeeded) {}

}
