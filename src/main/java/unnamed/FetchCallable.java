/*
 * Performs one blocking next-doc predictions request and turns the reply into a document holder;
 * NextDocFetcher submits it to its executor. The request uses the fetcher's maxResults, the
 * default locale's language code, and a field list derived from NextDocResponse. When a team drive
 * id is set, the request is narrowed to that drive. Each returned item becomes a document with the
 * file id, the team drive id as title and the explanation as subtitle. The response tag becomes
 * server info. IOExceptions from the request propagate to the caller of call.
 */
package unnamed;

import com.google.android.apps.docs.driveintelligence.quickaccess.fetching.NextDocListApi;
import com.google.api.services.drive.Drive;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Callable;

final class FetchCallable implements Callable {
  private NextDocFetcher fetcher;

  FetchCallable(NextDocFetcher fetcher) {
    this.fetcher = fetcher;
  }

  @Override
  public final Object call()
      throws IOException {
    NextDocFetcher fetcher = this.fetcher;
    String language = LanguageCodes.languageFor(Locale.getDefault());
    NextDocListApi api = fetcher.api;
    int maxResults = fetcher.maxResults;
    String teamDriveId = fetcher.teamDriveId;
    // The decoder derives the field spec from the response class and it is sent as the request's
    // fields parameter, so the reply holds what parsing expects.
    String fields = api.decoder.getFieldSpec(NextDocListApi.NextDocResponse.class);

    Drive.Nextdocpredictions nextdocpredictions = api.client.drive.new Nextdocpredictions();
    Drive.Nextdocpredictions.List list = nextdocpredictions.list()
        .setMaxResults(maxResults).setLanguageCode(language);
    Drive.Nextdocpredictions.List listRequest = (Drive.Nextdocpredictions.List) list.setFields(fields);
    // With a team drive id, the request sets both that id and the "teamDrive" corpora. Without
    // one, neither is set.
    if (teamDriveId != null) {
      // Add team drive information to the request
      listRequest.setTeamDriveId(teamDriveId);
      listRequest.setCorpora("teamDrive");
    }

    NextDocListApi.NextDocResponse response = api.decoder.fetchAndParse(listRequest, NextDocListApi.NextDocResponse.class);
    // If the response has no items this is null, so an empty array is used instead.
    NextDocListApi.NextDocResponse.DocItem[] items = response.items != null
        ? response.items : new NextDocListApi.NextDocResponse.DocItem[0];

    ImmutableList.Builder documentsBuilder = new ImmutableList.Builder<>();
    for (NextDocListApi.NextDocResponse.DocItem item : items) {
      SuggestionItem.Builder builder = new SuggestionItem.Builder((byte) 0);
      // A single item with a null file id or explanation aborts the whole batch with
      // NullPointerException rather than being skipped.
      if (item.file.id == null) {
        throw new NullPointerException("Null id");
      }
      builder.id = item.file.id;
      // The title carries the team drive id, so it is null for requests that are not about a team
      // drive.
      builder.title = teamDriveId;
      if (item.explanationMessage == null) {
        throw new NullPointerException("Null explanationMessage");
      }
      builder.subtitle = item.explanationMessage;

      String missingProperties = "";
      if (builder.id == null) {
        missingProperties = String.valueOf(missingProperties).concat(" id");
      }
      if (builder.subtitle == null) {
        missingProperties = String.valueOf(missingProperties).concat(" explanationMessage");
      }
      if (missingProperties.isEmpty()) {
        documentsBuilder.add(new AutoQuickAccessDocument(builder.id, builder.title, builder.subtitle));
      } else {
        throw new IllegalStateException(String.valueOf("Missing required properties:").concat(String.valueOf(missingProperties)));
      }
    }

    ImmutableList documents = documentsBuilder.build();
    NextDocListApi.QuickAccessDocumentHolder.Builder holderBuilder = new NextDocListApi.QuickAccessDocumentHolder.Builder((byte) 0);
    if (documents == null) {
      throw new NullPointerException("Null documents");
    }
    holderBuilder.documents = documents;
    QuickAccessServerInfo.Builder serverInfoBuilder = new QuickAccessServerInfo.Builder((byte) 0);
    // The tag is copied without a null check, so server info may hold a null tag.
    serverInfoBuilder.tag = response.tag;
    holderBuilder.serverInfo = new AutoQuickAccessServerInfo(serverInfoBuilder.tag);

    String missingProperties = "";
    if (holderBuilder.documents == null) {
      missingProperties = String.valueOf(missingProperties).concat(" documents");
    }
    if (holderBuilder.serverInfo == null) {
      missingProperties = String.valueOf(missingProperties).concat(" serverInfo");
    }
    if (!missingProperties.isEmpty()) {
      throw new IllegalStateException(String.valueOf("Missing required properties:").concat(String.valueOf(missingProperties)));
    }
    return new AutoQuickAccessDocumentHolder(holderBuilder.documents, holderBuilder.serverInfo);
  }
}
