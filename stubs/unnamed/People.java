// Stand-in for Play services' People API: the client options and the avatar image loader. There
// is no people service on this machine, so an avatar load answers with a failed status and no image.
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.people.model.AvatarReference;

import java.util.concurrent.TimeUnit;

/** The People API: its key for {@link GoogleApiClient.Builder#addApi}, options and image loader. */
public final class People {

  /** The key the API is added to a client with. */
  public static final Object API = new Object();

  /** The image loader. */
  public static final ImageApi Images = new ImageApi();

  private People() {}

  /** The options a client of the API is made with. */
  public static final class PeopleOptions {
    public final int clientApplicationId;

    public PeopleOptions(Builder builder) {
      this.clientApplicationId = builder.clientApplicationId;
    }

    public static final class Builder {
      public int clientApplicationId = -1;
    }
  }

  /** The options of one image load. */
  public static final class LoadImageOptions {
    public final int imageSize;
    public final int avatarOptions;

    public LoadImageOptions(Builder builder) {
      this.imageSize = builder.imageSize;
      this.avatarOptions = builder.avatarOptions;
    }

    public static final class Builder {
      public int imageSize;
      public int avatarOptions;
    }
  }

  /** The answer to an image load: a status and, on success, a descriptor to read the image from. */
  public static final class LoadImageResult implements Result {
    private final Status status;
    private final ParcelFileDescriptor descriptor;

    public LoadImageResult(Status status, ParcelFileDescriptor descriptor) {
      this.status = status;
      this.descriptor = descriptor;
    }

    @Override
    public Status getStatus() {
      return status;
    }

    public ParcelFileDescriptor getParcelFileDescriptor() {
      return descriptor;
    }
  }

  /** A load that has been handed to the client. */
  public static final class PendingLoad {
    private final LoadImageResult result;

    PendingLoad(LoadImageResult result) {
      this.result = result;
    }

    /** Waits for the answer (here it is known at once). */
    public LoadImageResult await(TimeUnit unit) {
      return result;
    }
  }

  /** Loads avatar images. */
  public static final class ImageApi {
    /** Loads the avatar image of a reference; without a people service the load fails. */
    public PendingLoad loadByReference(GoogleApiClient client, AvatarReference reference,
        LoadImageOptions options) {
      if (client == null || reference == null) {
        throw new NullPointerException();
      }
      Status status = client.isConnected()
          ? new Status(CommonStatusCodes.API_NOT_AVAILABLE, "no people service")
          : new Status(CommonStatusCodes.NOT_CONNECTED, "client not connected");
      return client.enqueue(new PendingLoad(new LoadImageResult(status, null)));
    }
  }

  /** The people finder. */
  public static final GraphApi Graph = new GraphApi();

  /** The options of one people search. */
  public static final class LoadPeopleOptions {
    public final String accountName;
    public final boolean exactMatch;
    public final int searchType;
    public final int pageSize;

    public LoadPeopleOptions(Builder builder) {
      this.accountName = builder.accountName;
      this.exactMatch = builder.exactMatch;
      this.searchType = builder.searchType;
      this.pageSize = builder.pageSize;
    }

    public static final class Builder {
      public String accountName;
      public boolean exactMatch;
      public int searchType;
      public int pageSize;
    }
  }

  /** The answer to a people search: a status and, on success, the people found as data rows. */
  public static final class LoadPeopleResult implements Result {
    private final Status status;
    private final DataHolder people;

    public LoadPeopleResult(Status status, DataHolder people) {
      this.status = status;
      this.people = people;
    }

    @Override
    public Status getStatus() {
      return status;
    }

    public DataHolder getPeopleData() {
      return people;
    }
  }

  /** A people search that has been handed to the client. */
  public static final class PendingPeopleLoad {
    private final LoadPeopleResult result;

    PendingPeopleLoad(LoadPeopleResult result) {
      this.result = result;
    }

    /** Waits for the answer (here it is known at once). */
    public LoadPeopleResult await(TimeUnit unit) {
      return result;
    }
  }

  /** Finds people. */
  public static final class GraphApi {
    /** Searches the people of the options' account for a query; without a people service it fails. */
    public PendingPeopleLoad loadPeople(GoogleApiClient client, String query,
        LoadPeopleOptions options) {
      if (client == null || options == null) {
        throw new NullPointerException();
      }
      Status status = client.isConnected()
          ? new Status(CommonStatusCodes.API_NOT_AVAILABLE, "no people service")
          : new Status(CommonStatusCodes.NOT_CONNECTED, "client not connected");
      return client.enqueue(new PendingPeopleLoad(new LoadPeopleResult(status, null)));
    }
  }

  /** The status codes used above (those of Play services). */
  private static final class CommonStatusCodes {
    static final int NOT_CONNECTED = 4;
    static final int API_NOT_AVAILABLE = 17;
  }
}
