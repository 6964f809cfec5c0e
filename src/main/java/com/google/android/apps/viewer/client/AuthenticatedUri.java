/*
 * Pairs a content URI with a TokenSource and an optional content type, turns them into request
 * headers, and carries them across processes as a Parcelable. The constructors reject a null URI
 * or token source, so getHeaders, equals and hashCode dereference both without checks; only
 * contentType may be null. writeToParcel writes the URI, then the token source, then the content
 * type, and a reader of the parcel must follow that order.
 */
package com.google.android.apps.viewer.client;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import unnamed.AuthenticatedUriCreator;

/**
 * A resource identifier (URI) with an optional content-type, authenticated with the provided
 * {@link TokenSource}.
 */
public class AuthenticatedUri implements Parcelable {

    public static final Parcelable.Creator<AuthenticatedUri> CREATOR = new AuthenticatedUriCreator();

    public final Uri uri;
    public final TokenSource tokenSource;
    public final String contentType;

    public AuthenticatedUri(Uri uri, TokenSource tokenSource) {
        this(uri, tokenSource,  /* contentType */  null);
    }

    public AuthenticatedUri(Uri uri, TokenSource tokenSource, String contentType) {
        if (uri == null) {
            throw new NullPointerException();
        }
        this.uri = uri;

        if (tokenSource == null) {
            throw new NullPointerException("Use NO_AUTH for unauthenticated.");
        }
        this.tokenSource = tokenSource;
        this.contentType = contentType;
    }

    public AuthenticatedUri(String uri, TokenSource tokenSource) {
        this(Uri.parse(uri), tokenSource);
    }

    /**
     * Builds a new map on each call and asks the token source for its token each time. A null
     * token, as from TokenSource.NULL_SOURCE, leaves out Authorization. Example: token "abc" with
     * type "application/pdf" gives Authorization "OAuth abc" and Content-Type "application/pdf".
     */
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        String token = tokenSource.getToken();
        if (token != null) {
            headers.put("Authorization", new StringBuilder(String.valueOf("OAuth ").length() + String
                    .valueOf(token).length()).append("OAuth ").append(token).toString());
        }
        if (contentType != null) {
            headers.put("Content-Type", contentType);
        }
        return headers;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AuthenticatedUri)) {
            return false;
        }

        AuthenticatedUri other = (AuthenticatedUri) obj;
        // contentType is compared null-safely, while uri and tokenSource can be dereferenced
        // because the constructor guarantees they are non-null.
        return (contentType == null ? other.contentType == null
                : contentType.equals(other.contentType)) && uri.equals(other.uri)
                && tokenSource.equals(other.tokenSource);
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, so equal instances hash alike; a null
        // content type adds 0.
        int result = 37 * (uri.hashCode() + 37 * tokenSource.hashCode());
        result += (contentType != null) ? contentType.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        // Prints only the URI, keeping the token out of logs.
        return String.format("Authenticated Uri %s", uri.toString());
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        // The token source must also be Parcelable, or this cast throws ClassCastException.
        dest.writeParcelable((Parcelable) tokenSource, flags);
        dest.writeString(contentType);
    }
}
