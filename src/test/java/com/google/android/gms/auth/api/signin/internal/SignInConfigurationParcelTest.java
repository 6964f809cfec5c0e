/*
 * Builds a sign-in configuration from options holding two scopes, an account and client strings,
 * writes it to a Parcel followed by a marker int, then rewinds and reads both back. The copy must
 * equal the original but not a configuration differing only in its second constructor argument, so
 * equality is decided by content.
 */
package com.google.android.gms.auth.api.signin.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A safe-parcelable written to a Parcel and created back through its CREATOR keeps its fields. */
@RunWith(RobolectricTestRunner.class)
public class SignInConfigurationParcelTest {

    @Test
    public void roundTripThroughParcelKeepsFields() {
        GoogleSignInOptions options = new GoogleSignInOptions(3,
                new ArrayList<>(Arrays.asList(new Scope(1, "email"), new Scope(1, "profile"))),
                new Account("someone@example.com", "com.google"), true, false, true,
                "client-id", "example.com", null);
        SignInConfiguration original = new SignInConfiguration(2, "account-id", options);

        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        parcel.writeInt(12345); // whatever follows the object must still be readable after it
        // Writing leaves the position at the end of the data, so reading from there would find
        // nothing.
        parcel.setDataPosition(0);
        SignInConfiguration copy = SignInConfiguration.CREATOR.createFromParcel(parcel);
        // 12345 comes back only if createFromParcel consumed exactly the bytes that writeToParcel
        // wrote.
        int trailer = parcel.readInt();
        parcel.recycle();

        assertEquals(original, copy);
        assertEquals(12345, trailer);
        assertNotEquals(new SignInConfiguration(2, "other-id", options), copy);
    }
}
