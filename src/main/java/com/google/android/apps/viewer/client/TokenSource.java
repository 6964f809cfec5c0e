package com.google.android.apps.viewer.client;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.NullTokenSourceCreator;
import unnamed.SingleTokenSourceCreator;

/**
 * Interface for sources dynamically providing oauth tokens.
 */
public interface TokenSource {
    TokenSource NULL_SOURCE = NullTokenSource.INSTANCE;

    /**
     * The oauth token to use to fetch the content from the remote server.
     *
     * @return The oauth token or null to fetch as an unsigned request.
     */
    String getToken();

    /**
     * The oauth token we fetched is invalid, fetch a new one.
     */
    void invalidate();

    /** A fixed-token ref that is not refreshable. */
    public class SingleTokenSource implements Parcelable, TokenSource{
        public static final Parcelable.Creator<SingleTokenSource> CREATOR = new SingleTokenSourceCreator();
        private String token;

        public SingleTokenSource(String token) {
            if (token == null) {
                throw new NullPointerException();
            }
            this.token = token;
        }

        @Override
        public final String getToken() {
            return token;
        }

        @Override
        public final void invalidate() {
            // Ignored for a single-use token.
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof SingleTokenSource
                    && token.equals(((SingleTokenSource) o).token);
        }

        @Override
        public int hashCode() {
            return token.hashCode();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(token);
        }
    }

    /** TokenSource without a token. */
    public class NullTokenSource implements Parcelable, TokenSource {
        public static final Parcelable.Creator<NullTokenSource> CREATOR = new NullTokenSourceCreator();

        public static final NullTokenSource INSTANCE = new NullTokenSource();
        private NullTokenSource() {
        }

        @Override
        public final String getToken() {
            return null;
        }

        @Override
        public final void invalidate() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
