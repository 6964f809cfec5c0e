/*
 * Applies whichever query settings are set onto a client message, creating the metadata, extras
 * and settings objects when missing. Null fields leave the message's existing values in place.
 * Example: with only limit set to 10, settings.limit becomes 10 and nothing else changes. pageSize
 * goes on the metadata itself rather than on settings. The missing objects are created even when
 * every field is null.
 */
package unnamed;

public final class SearchQueryPatch implements DetailsWriter {

  public Integer limit;
  public Boolean includeFlag;
  public Integer sortOrder;
  public Long startTime;
  public Long endTime;

  public Integer pageSize;

  @Override
  public void write(EnvelopeMessage clientMessage) {
    if (clientMessage.metadata == null) {
      clientMessage.metadata = new ClientDetails();
    }
    if (clientMessage.metadata.extras == null) {
      clientMessage.metadata.extras = new ClientDetails.Extras();
    }
    ClientDetails.Extras.ExtrasSettings settings = clientMessage.metadata.extras.settings;
    if (settings == null) {
      settings = new ClientDetails.Extras.ExtrasSettings();
      clientMessage.metadata.extras.settings = settings;
    }

    if (limit != null) {
      settings.limit = limit;
    }
    if (includeFlag != null) {
      settings.includeFlag = includeFlag;
    }
    if (sortOrder != null) {
      settings.sortOrder = sortOrder;
    }
    if (startTime != null) {
      settings.startTime = startTime;
    }
    if (endTime != null) {
      settings.endTime = endTime;
    }

    if (pageSize != null) {
      clientMessage.metadata.pageSize = pageSize;
    }
  }
}
