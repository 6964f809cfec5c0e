package com.google.android.apps.docs.entry;

import android.os.Parcelable;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import unnamed.AccountId;

/**
 * Names one entry of one account. Each kind of spec gives its own payload: the text that, with
 * the account, is enough to find the entry again (see DatabaseEntrySpec.fromPayload).
 */
public abstract class EntrySpec implements Parcelable {
    public final AccountId accountId;

    protected EntrySpec(AccountId accountId) {
        this.accountId = accountId;
    }

    public abstract String getPayload();

    /**
     * An opaque id for passing outside the app: "account-payload" in URL-safe Base64 without
     * wrapping. The last '-' splits the two, so account names may contain '-'.
     */
    public final String getId() {
        String plain = (accountId == null ? "" : accountId.name) + "-" + getPayload();
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * A short text for logs.
     */
    public String describe() {
        return toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
