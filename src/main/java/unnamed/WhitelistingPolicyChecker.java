/*
 * Decides whether a calling package may use the account's files under the account's third-party
 * access policy, and keeps that policy in sync. Everything is gated by the
 * thirdPartyWhitelistingFlag account feature: when it is off, sync clears the stored policy and
 * checks return true. When it is on, syncAccessPolicy fetches the policy on a private
 * single-thread executor. isPackageWhitelisted then reads the stored policy and compares the
 * package's signing-certificate digest with the hash the policy lists for it. A refusal launches
 * WhitelistingExceptionActivity with details and a help url read from flags, and the method
 * returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.apps.docs.feature.ClientMode;
import com.google.android.apps.docs.security.whitelisting.WhitelistingExceptionActivity;
import com.google.gaia.mint.AdminControlService;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class WhitelistingPolicyChecker {

    /**
     * Public so WhitelistingSyncListener can clear a removed account's policy directly through its
     * policyStore.
     */
    public PolicyEnforcer policyManager;
    private Context context;
    private FlagStore helpUrlProvider;
    private FeatureChecker flags;
    /**
     * Created with the checker and shared by every sync, so policy syncs run one at a time.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public static final AccountFeature thirdPartyWhitelistingFlag =
            new BooleanFeature("security.dasher_third_party_whitelisting", ClientMode.RELEASE, false);

    /**
     * Defaults to null; the helpUrl extra is added only when the value is non-empty.
     */
    private static Flags.ValueFlag<String> helpUrlFlag =
            Flags.stringFlag("security.whitelisting_help_url", null).asValueFlag();

    @Inject
    WhitelistingPolicyChecker(
            Context context, FeatureChecker flags, FlagStore helpUrlProvider, PolicyEnforcer policyManager) {
        this.context = context;
        this.flags = flags;
        this.helpUrlProvider = helpUrlProvider;
        this.policyManager = policyManager;
    }

    /**
     * A null accountId throws. When the feature is off, it clears the stored policy for
     * accountId.name and returns an already completed future; otherwise it returns the store's
     * sync future.
     */
    public final ListenableFuture<Void> syncAccessPolicy(AccountId accountId) {
        if (accountId == null) {
            throw new NullPointerException();
        }

        ListenableFuture<Void> result;
        if (!this.flags.isEnabled(thirdPartyWhitelistingFlag, accountId)) {
            if (accountId == null) {
                throw new NullPointerException();
            }
            policyManager.policyStore.clearPolicy(accountId.name);
            result = Futures.immediateFuture(null);
        } else {
            result = this.policyManager.policyStore.syncPolicy(accountId.name, executor);
        }
        return result;
    }

    /**
     * Checks the package against the account's access policy. When it is not allowed, the
     * exception screen is started and false is returned.
     */
    public final boolean isPackageWhitelisted(
            String localFileTitle, String filePath, AccountId accountId) {
        // All three arguments are required. filePath is used as a package name, both for the
        // package manager and as the key into the policy's certificate hashes.
        if (localFileTitle == null) {
            throw new NullPointerException();
        }
        if (filePath == null) {
            throw new NullPointerException();
        }
        if (accountId == null) {
            throw new NullPointerException();
        }

        // Make sure the flag is turned on before beginning any work.
        boolean isAppWhitelisted = true;
        if (this.flags.isEnabled(thirdPartyWhitelistingFlag, accountId)) {
            // If the package name is not whitelisted, then throw the appropriate exception.
            try {
                PolicyEnforcer enforcer = this.policyManager;
                AdminControlService service = AdminControlService.DRIVE_FULL_ACCESS;
                AccessPolicy policy = enforcer.policyStore.getPolicy(accountId.name);
                int status = policy.getStatus();
                // Status 1 and trusted packages need no further check.
                if (status != 1) {
                    SignatureDigester digester = enforcer.digester;
                    TrustedPackageChecker trustedChecker =
                            TrustedPackageChecker.getInstance(digester.context);
                    digester.context.getPackageManager();
                    if (!trustedChecker.isTrusted(filePath)) {
                        // Status 2 is reached only for untrusted packages and is reported as an
                        // unreadable policy, which maps to exceptionClass 3.
                        if (status == 2) {
                            throw new PolicyReadException("Unable to read policy");
                        }
                        // The certificate check applies only when the policy's services include
                        // DRIVE_FULL_ACCESS; otherwise the package passes.
                        if (policy.getServices().contains(service)) {
                            SignatureDigester signatureDigester = enforcer.digester;
                            PackageInfo packageInfo = signatureDigester.context.getPackageManager()
                                    .getPackageInfo(filePath, PackageManager.GET_SIGNATURES);
                            // Exactly one signature is required. None or several are reported as
                            // NameNotFoundException, as is a package that getPackageInfo cannot
                            // find, and both map to exceptionClass 1.
                            if (packageInfo.signatures == null || packageInfo.signatures.length != 1) {
                                throw new PackageManager.NameNotFoundException(
                                        "Unable to get signing certificate for package "
                                                .concat(String.valueOf(filePath)));
                            }
                            byte[] certificate = packageInfo.signatures[0].toByteArray();
                            // The digest is compared byte for byte with the Base64-decoded hash
                            // that the policy stores under the package name.
                            byte[] certificateDigest = signatureDigester.messageDigest.digest(certificate);
                            String expectedHash = policy.getCertificateHashes().get(filePath);
                            // A package with no entry in the policy's hash map is refused.
                            if (expectedHash == null) {
                                throw new PackageNotWhitelistedException();
                            }
                            byte[] expectedDigest;
                            try {
                                // Malformed Base64 counts as an unreadable policy, not as a
                                // mismatch.
                                expectedDigest = Base64.decode(expectedHash, Base64.DEFAULT);
                            } catch (IllegalArgumentException ex) {
                                throw new PolicyReadException("Unable to read policy");
                            }
                            if (!Arrays.equals(certificateDigest, expectedDigest)) {
                                throw new SignatureMismatchException();
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException | SignatureMismatchException
                    | PackageNotWhitelistedException | PolicyReadException e) {
                // If an Exception is thrown, handle it and return false to represent that
                // the enforcement did not occur.
                String applicationName = filePath;
                try {
                    PackageManager packageManager = context.getPackageManager();
                    ApplicationInfo info = packageManager.getApplicationInfo(filePath, 0);
                    applicationName = String.valueOf(packageManager.getApplicationLabel(info));
                } catch (PackageManager.NameNotFoundException ex) {
                    // Keep the package name as the label.
                }
                int exceptionClass;
                // Maps the failure to a code: a missing package, a wrong signature count or an
                // unlisted package give 1, a digest mismatch gives 2, and an unreadable policy
                // gives 3. Example: an installed package whose digest differs from the stored hash
                // yields 2.
                if (e instanceof PackageManager.NameNotFoundException) {
                    exceptionClass = 1;
                } else if (e instanceof SignatureMismatchException) {
                    exceptionClass = 2;
                } else if (e instanceof PackageNotWhitelistedException) {
                    exceptionClass = 1;
                } else if (e instanceof PolicyReadException) {
                    exceptionClass = 3;
                } else {
                    throw new AssertionError("handleEnforcerException must only be called with "
                            + "an Exception thrown by Enforcer.requestScope().");
                }

                String helpUrl = helpUrlProvider.getFlagValue(helpUrlFlag, accountId);

                // The exception screen receives the file title, the app label and the code.
                Intent intent = new Intent(context, WhitelistingExceptionActivity.class);
                intent.putExtra("filename", localFileTitle);
                intent.putExtra("applicationLabel", applicationName);
                intent.putExtra("exceptionClass", exceptionClass);
                if (!TextUtils.isEmpty(helpUrl)) {
                    intent.putExtra("helpUrl", helpUrl);
                }
                // FLAG_ACTIVITY_NEW_TASK is needed as the activity is started outside of an
                // Activity context; the exception screen is kept out of the recent apps list.
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);

                isAppWhitelisted = false;
            }
        }

        // isAppWhitelisted is true if the flag is off or no Exception was thrown.
        return isAppWhitelisted;
    }
}
