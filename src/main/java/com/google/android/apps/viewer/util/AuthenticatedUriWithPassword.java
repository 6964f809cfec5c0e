/*
 * Copies the uri, token source and content type of an AuthenticatedUri and adds a password.
 */
package com.google.android.apps.viewer.util;

import com.google.android.apps.viewer.client.AuthenticatedUri;

public class AuthenticatedUriWithPassword extends AuthenticatedUri {
    public final String password;

    public AuthenticatedUriWithPassword(AuthenticatedUri uri, String password) {
        super(uri.uri, uri.tokenSource, uri.contentType);
        this.password = password;
    }
}
