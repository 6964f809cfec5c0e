package com.google.android.apps.docs.driveintelligence.quickaccess.fetching;

import com.google.android.apps.docs.neocommon.annotations.KeepAfterProguard;

import unnamed.DriveRequestFactory;
import unnamed.ImmutableList;
import unnamed.QuickAccessServerInfo;
import unnamed.ReflectiveJsonDecoder;
import unnamed.SuggestionItem;

/**
 * The next-doc predictions endpoint of the Drive API: the client the request is built on, the
 * decoder that names the wanted fields and parses the response, and the response's shape.
 */
public final class NextDocListApi {
  public final DriveRequestFactory client;
  public final ReflectiveJsonDecoder decoder;

  public NextDocListApi(DriveRequestFactory client, ReflectiveJsonDecoder decoder) {
    if (client == null) {
      throw new NullPointerException();
    }
    this.client = client;
    if (decoder == null) {
      throw new NullPointerException();
    }
    this.decoder = decoder;
  }

  /** The JSON body of a predictions list; the decoder asks for exactly these fields. */
  @KeepAfterProguard
  public static final class NextDocResponse {
    public DocItem[] items;
    public String tag;

    /** One predicted document and why it was suggested. */
    @KeepAfterProguard
    public static final class DocItem {
      public FileRef file;
      public String explanationMessage;
    }

    /** The predicted file; only its id is read. */
    @KeepAfterProguard
    public static final class FileRef {
      public String id;
    }
  }

  /** The suggested documents of one fetch and the server info sent with them. */
  public abstract static class QuickAccessDocumentHolder {
    public abstract ImmutableList<SuggestionItem> getDocuments();

    public abstract QuickAccessServerInfo getServerInfo();

    /** Collects the two values before the holder is made. */
    public static final class Builder {
      public ImmutableList<SuggestionItem> documents;
      public QuickAccessServerInfo serverInfo;

      public Builder() {
      }

      public Builder(byte ignored) {
        this();
      }
    }
  }
}
