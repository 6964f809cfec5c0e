/*
 * Decides whether the injected content link is handed out. getSource returns it only when it is
 * present and the offer is available in the device country. A package must also expose the OEM
 * welcome content authority and be signed with this app's certificate, the platform's, or a
 * certificate whose SHA-1 hex digest is on a whitelist. The whitelist is drawn from static partner
 * entries and includes their test digests when the client mode ordinal is 1, 2 or 3. The `source`
 * field is set after construction by the members injector, so getSource must not run before
 * injection.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.util.Log;

import com.google.android.apps.docs.feature.ClientMode;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Bookshop content provided by an OEM ContentProvider.
 *
 * It is only available if :
 * - The offer is currently available
 * - A ContentProvider exposes the OEM welcome authority
 * - The providing package is signed with this app's key, the system key, or a trusted partner key
 */
@Singleton
public final class BuiltInBookshop implements ContentSource {

    /**
     * Set once by the constructor: clientMode selects which digests count in isOfferAvailable, and
     * policy supplies the country check that runs before any package lookup.
     */
    private ClientMode clientMode;
    private Context context;
    private OfferAvailabilityService policy;

    /**
     * It holds the signature info for a partner.
     */
    static final class PartnerInfo {

        /**
         * Name of the partner.
         */
        public final String name;

        /**
         * PROD app signature.
         */
        public String prodSignature;

        /**
         * TEST app signature.
         */
        public String testSignature;

        public PartnerInfo(String name) {
            this.name = name;
        }

    }

    /**
     * Each entry is filled once in the static block below and read by isOfferAvailable whenever it
     * builds a whitelist.
     */
    private static PartnerInfo driveInfo;
    private static PartnerInfo motorolaInfo;
    private static PartnerInfo htcInfo;
    private static PartnerInfo asusInfo;
    private static PartnerInfo lgInfo;

    // Signature hashes of trusted OEM services, mapped to their partner labels.
    private static Map<String, String> signatureLabels = new HashMap<>();

    static {
        // Every partner gets a prod and a test digest, and each digest is also put in
        // signatureLabels under the partner name followed by ":PROD" or ":TEST"; a partner named X
        // gives "X:PROD" and "X:TEST".
        driveInfo = new PartnerInfo("Drive");
        driveInfo.prodSignature = "38918a453d07199354f8b19af05ec6562ced5788";
        signatureLabels.put(driveInfo.prodSignature, String.valueOf(driveInfo.name).concat(":PROD"));

        // Signature for tests.
        driveInfo.testSignature = "58e1c4133f7441ec3d2c270270a14802da47ba0e";
        signatureLabels.put(driveInfo.testSignature, String.valueOf(driveInfo.name).concat(":TEST"));

        motorolaInfo = new PartnerInfo("Motorola");
        motorolaInfo.prodSignature = "d670d099a3a6e657ba839dce0746fe1a31f4547e";
        signatureLabels.put(motorolaInfo.prodSignature, String.valueOf(motorolaInfo.name).concat(":PROD"));

        // Signature for tests.
        motorolaInfo.testSignature = "4f9f19228947355cc45b39d22b5780f0d0480db7";
        signatureLabels.put(motorolaInfo.testSignature, String.valueOf(motorolaInfo.name).concat(":TEST"));

        htcInfo = new PartnerInfo("Htc");
        htcInfo.prodSignature = "1052f733fa71da5c2803611cb336f064a8728b36";
        signatureLabels.put(htcInfo.prodSignature, String.valueOf(htcInfo.name).concat(":PROD"));

        // Signature for tests.
        htcInfo.testSignature = "27196e386b875e76adf700e7ea84e4c6eee33dfa";
        signatureLabels.put(htcInfo.testSignature, String.valueOf(htcInfo.name).concat(":TEST"));

        asusInfo = new PartnerInfo("Asus");
        asusInfo.prodSignature = "6b16979905b73b62dc0aa4c038149cca5a1df0ad";
        signatureLabels.put(asusInfo.prodSignature, String.valueOf(asusInfo.name).concat(":PROD"));

        // Signature for tests.
        asusInfo.testSignature = "5dad8f44a63ea59279519e997d76d636805762d9";
        signatureLabels.put(asusInfo.testSignature, String.valueOf(asusInfo.name).concat(":TEST"));

        lgInfo = new PartnerInfo("Lg");
        lgInfo.prodSignature = "37328d72061e49b4a5ee31291922658706380c7e";
        signatureLabels.put(lgInfo.prodSignature, String.valueOf(lgInfo.name).concat(":PROD"));

        // Signature for tests.
        lgInfo.testSignature = "c4401c4138d8d51dfcdc23e77c9a9e944E9b946f";
        signatureLabels.put(lgInfo.testSignature, String.valueOf(lgInfo.name).concat(":TEST"));

    }

    /**
     * The HashUtils argument is not stored; digests are computed through the static
     * HashUtils.sha1Hex.
     */
    @Inject
    public BuiltInBookshop(ClientMode clientMode, HashUtils unused,
            Context context, OfferAvailabilityService policy) {
        this.clientMode = clientMode;
        this.context = context;
        this.policy = policy;
    }

    /**
     * @return The package name of the OEM app that provides bookshop items
     */
    public static String getOemProviderPackage(Context context) {
        // Resolves the package behind the OEM welcome authority with flags 0 and returns null when
        // none is installed. No offer or signature check is made here.
        ProviderInfo info = context.getPackageManager().resolveContentProvider(
                "com.google.android.apps.docs.oem.welcome", 0);
        String packageName = null;
        if (info != null) {
            // if the application providing the ContentProvider is found, get its package.
            packageName = info.packageName;
        }
        return packageName;
    }

    /**
     * Checks run in a fixed order and stop at the first decisive one: country availability, then
     * the provider lookup, then same-signer and platform-signer comparisons, and last the partner
     * digest whitelist.
     */
    private final boolean isOfferAvailable(Context context) {
        if (!policy.isAvailableInDeviceCountry()) {
            // The warning is written only when LogConfig.level is 5 or lower.
            if (5 >= LogConfig.level) {
                Log.w("BuiltInBookshop", String.format(Locale.US, "Offer is not currently available"));
            }
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo info =
                packageManager.resolveContentProvider("com.google.android.apps.docs.oem.welcome", 0);
        // No installed package exposes the authority, so there is nothing to verify.
        if (info == null) {
            return false;
        }
        String packageName = info.packageName;
        // Packages signed with this app's key are trusted.
        if (packageManager.checkSignatures(context.getPackageName(), packageName)
                == PackageManager.SIGNATURE_MATCH) {
            return true;
        }
        // Packages signed with the system key are trusted.
        if (packageManager.checkSignatures("android", packageName) == PackageManager.SIGNATURE_MATCH) {
            return true;
        }
        try {
            // Flag 64 requests the signing certificates that fill packageInfo.signatures, which
            // the loop below reads. NameNotFoundException is thrown if the package is gone by the
            // time of this lookup.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
            Set<String> whitelist;
            // Ordinals 1, 2 and 3 accept both prod and test digests, ten in all; every other
            // ordinal accepts only the five prod digests.
            switch (this.clientMode.ordinal()) {
                case 1:
                case 2:
                case 3:
                    // The first six digests are passed directly and the remaining four in a
                    // trailing array.
                    whitelist =
                            ImmutableSet.of(driveInfo.prodSignature,
                                    driveInfo.testSignature,
                                    motorolaInfo.prodSignature,
                                    motorolaInfo.testSignature,
                                    htcInfo.prodSignature,
                                    htcInfo.testSignature,
                                    new String[] {asusInfo.prodSignature,
                                            asusInfo.testSignature,
                                            lgInfo.prodSignature,
                                            lgInfo.testSignature});
                    break;
                default:
                    // construct receives the element count, 5, together with the array of the five
                    // prod digests.
                    whitelist  = ImmutableSet.construct(5, new Object[]{driveInfo.prodSignature,
                                     motorolaInfo.prodSignature,
                                     htcInfo.prodSignature,
                                     asusInfo.prodSignature,
                                     lgInfo.prodSignature});
            }
            // Each certificate's bytes are digested with sha1Hex and compared as exact strings. A
            // single listed certificate is enough to accept the package, even when it has several
            // certificates.
            for (Signature signature : packageInfo.signatures) {
                String hex = HashUtils.sha1Hex(signature.toByteArray());
                // A digest that is not on the whitelist is cleared, so only a listed digest
                // reaches the return.
                if (!whitelist.contains(hex)) {
                    hex = null;
                }
                if (hex != null) {
                    return true;
                }
            }
            // No certificate matched any whitelisted digest.
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            // The provider's package was not found.
        }
        return false;
    }

    @Override
    public ContentLink getSource() {
        // Presence is checked first, so the package-manager queries in isOfferAvailable run only
        // when there is a link to return. When either check fails the result is null, not an empty
        // Optional.
        return (source.isPresent() && isOfferAvailable(context)) ? source.get() : null;
    }

    /**
     * Set by BuiltInBookshopMembersInjector after the constructor runs. Until then it is null, and
     * getSource would throw NullPointerException on it.
     */
    @Inject
    public Optional<ContentLink> source;
}
