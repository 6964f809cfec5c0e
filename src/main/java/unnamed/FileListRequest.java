/*
 * Builds a Drive Files.List request for a search. The SearchTerm is turned into a query string, an
 * optional parent id and a sort order. Flags then decide whether team drive items are included and
 * which corpora are searched.
 */
package unnamed;

import com.google.api.services.drive.Drive;

import java.util.Date;

/**
 * Builds the URI for a File.List operation, used for searches.
 */
public final class FileListRequest extends GenoaRequestUriBuilder {

  private SearchTerm queryFactory;
  private String spaces;
  private boolean includeTeamDriveItems;
  private boolean teamDriveSearch;
  private boolean includeDefaultCorpus;
  private boolean includeAllTeamDrives;

  public FileListRequest(SearchTerm queryBuilder, String spaces,
    boolean includeTeamDriveItems, boolean teamDriveSearch,
    boolean includeDefaultCorpus, boolean includeAllTeamDrives) {
    this.queryFactory = queryBuilder;
    this.spaces = spaces;
    this.includeTeamDriveItems = includeTeamDriveItems;
    this.teamDriveSearch = teamDriveSearch;
    this.includeDefaultCorpus = includeDefaultCorpus;
    this.includeAllTeamDrives = includeAllTeamDrives;
  }

  @Override
  public DriveRequest2<?> createRequest(DriveRequestFactory driveRequestFactory) {
    // A fresh Date is passed on every call to createRequest, so the current time at request
    // building is what buildQuery receives.
    SearchQueryBuilder.SearchQuery query = SearchQueryBuilder.buildQuery(queryFactory, new Date());
    Drive.Files.List list = driveRequestFactory.listFiles();
    list.q = query.query;
    list.spaces = spaces;
    // Corpora are only set when team drive items are included. With teamDriveSearch and a parent
    // id, corpora becomes "teamDrive" and teamDriveId becomes that id. Without a parent id but
    // with both corpus flags, it becomes "default,allTeamDrives"; otherwise corpora is left alone.
    if (includeTeamDriveItems) {
      list.includeTeamDriveItems = includeTeamDriveItems;
      if (teamDriveSearch && query.parentId != null) {
        list.corpora = "teamDrive";
        list.teamDriveId = query.parentId;
      } else if (includeDefaultCorpus && includeAllTeamDrives) {
        list.corpora = "default,allTeamDrives";
      }
    }

    // orderBy is only overwritten when the query supplies one.
    if (query.orderBy != null) {
      list.orderBy = query.orderBy;
    }
    return list;
  }
}
