/*
 * Builds a Drive files.list request from a query string, spaces, sort order and corpus, taking
 * only the team-drive-items flag from the FeedConfig.
 */
package unnamed;

import com.google.android.apps.docs.sync.SyncCorpus;
import com.google.api.services.drive.Drive;

import unnamed.GenoaPartialFeedCriterionVisitor.FeedConfig;

final class FilesFeedRequest extends GenoaRequestUriBuilder {
    private String orderBy;
    private FeedConfig config;
    private String fileQuery;
    private String spaces;
    private SyncCorpus corpus;

    FilesFeedRequest(FeedConfig config, String fileQuery, String spaces, String orderBy, SyncCorpus corpus) {
        this.config = config;
        this.fileQuery = fileQuery;
        this.spaces = spaces;
        this.orderBy = orderBy;
        this.corpus = corpus;
    }

    @Override
    public final DriveRequest2 createRequest(DriveRequestFactory requestFactory) {
        Drive.Files.List request = requestFactory.listFiles();
        request.q = this.fileQuery;
        request.spaces = this.spaces;
        request.orderBy = this.orderBy;
        // The flag is sent only when true; otherwise the request leaves includeTeamDriveItems
        // unset rather than false.
        if (this.config.includeTeamDriveItems) {
            request.includeTeamDriveItems = Boolean.valueOf(this.config.includeTeamDriveItems);
        }

        // A team drive corpus narrows the listing to that one drive, with the corpus id as
        // teamDriveId. Other corpus types add no corpus parameter.
        if (SyncCorpus.CorpusType.TEAM_DRIVE.equals(this.corpus.type)) {
            request.corpora = "teamDrive";
            request.teamDriveId = this.corpus.corpusId;
        }

        return request;
    }
}
