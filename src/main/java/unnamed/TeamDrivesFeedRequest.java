/*
 * Builds a Drive teamdrives.list request whose page size comes from the FeedConfig's maxResults;
 * no other config field is used.
 */
package unnamed;

import com.google.api.services.drive.Drive;

import unnamed.GenoaPartialFeedCriterionVisitor.FeedConfig;

public final class TeamDrivesFeedRequest extends GenoaRequestUriBuilder {

    private FeedConfig config;

    public TeamDrivesFeedRequest(FeedConfig config) {
        super();
        this.config = config;
    }

    @Override
    public final DriveRequest2 createRequest(DriveRequestFactory requestFactory) {
        Drive.Teamdrives.List request = requestFactory.listTeamDrives();
        request.maxResults = config.maxResults;
        return request;
    }
}
