/*
 * Turns the per-recipient outcomes of a sharing batch into an error dialog title and message, or
 * null when nothing needs reporting. buildMessage sorts each AclType and result pair into three
 * groups: those with a result or with no server error, those AclErrors deems shareable, and the
 * rest. It then appends one line for each non-empty group. buildAclMessage and buildReasonMessage
 * supply the wording, picking a string resource that matches the entry count or a single shared
 * reason, and collectReasons counts distinct server error reasons to choose between them.
 */
package unnamed;

import android.util.Pair;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import lombok.SneakyThrows;

final class ShareErrorMessages {
    /**
     * Used only to look up the shared entry's file name when some entries fall into the first
     * group.
     */
    private EntryRepository<EntrySpec> entryLoader;
    private Context context;

    @Inject
    public ShareErrorMessages(Context context, EntryRepository<EntrySpec> entryLoader) {
        this.context = context;
        this.entryLoader = entryLoader;
    }

    /**
     * Picks the string resource that matches the entry count and fills it with each AclType
     * display name. Four or more names are joined with a comma and a space into one argument, so
     * five entries give one string such as "A, B, C, D, E". An empty list throws
     * IllegalArgumentException, so callers pass only non-empty groups.
     */
    private final String buildAclMessage(int oneEntryMessage, int twoEntriesMessage, int threeEntriesMessage, int manyEntriesMessage, List<Pair<AclType, ResultHolder<?>>> entries) {
        if (!entries.isEmpty()) {
            switch (entries.size()) {
                case 1:
                    return context.getString(oneEntryMessage, entries.get(0).first.displayName);
                case 2:
                    return context.getString(twoEntriesMessage, entries.get(0).first.displayName, entries.get(1).first.displayName);
                case 3:
                    return context.getString(threeEntriesMessage, entries.get(0).first.displayName, entries.get(1).first.displayName, entries.get(2).first.displayName);
                default:
                    return context.getString(manyEntriesMessage, TextUtils.join(", ", Lists.transform(entries, new AclTypeNameFunction(this))));
            }
        }
        throw new IllegalArgumentException();
    }

    // Returns the reason shared by all entries; failing that, the license message when every
    // server error carries the same license restriction reason.
    private final String buildReasonMessage(List<Pair<AclType, ResultHolder<?>>> entries) {
        String reason = null;
        for (Pair<AclType, ResultHolder<?>> entry : entries) {
            // Once a non-null code is held, any later code that differs from it, null included,
            // ends the search with null.
            String currentReason = AclErrors.getReasonCode(entry.second.error);
            if (reason == null) {
                reason = currentReason;
            } else if (!reason.equals(currentReason)) {
                return null;
            }
        }
        if (reason != null) {
            return reason;
        }
        // Reached only when every reason code was null. Entries without a server error are
        // skipped, and each ErrorInfo reason must equal the first one seen.
        String errorReason = null;
        for (Pair<AclType, ResultHolder<?>> entry : entries) {
            GoogleJsonError permissions = entry.second.error;
            if (permissions != null) {
                for (GoogleJsonError.ErrorInfo error : permissions.errors) {
                    if (errorReason == null) {
                        errorReason = error.reason;
                    } else if (!errorReason.equals(error.reason)) {
                        return null;
                    }
                }
            }
        }
        if (errorReason != null && errorReason.equals("targetUserRoleLimitedByLicenseRestriction")) {
            return context.getString(R.string.error_license_restriction);
        }
        return null;
    }

    /**
     * Gathers the distinct ErrorInfo reasons across all server errors in the group; callers check
     * for exactly one member to decide whether a shared-reason message applies. Entries with no
     * error add nothing.
     */
    private static Set<String> collectReasons(List<Pair<AclType, ResultHolder<?>>> entries) {
        HashSet<String> reasons = new HashSet();
        for (Pair<AclType, ResultHolder<?>> entry : entries) {
            GoogleJsonError permissions = entry.second.error;
            if (permissions != null) {
                for (GoogleJsonError.ErrorInfo error : permissions.errors) {
                    reasons.add(error.reason);
                }
            }
        }
        return reasons;
    }

    @SneakyThrows
    final BatchError buildMessage(EntrySpec entrySpec, List<Pair<AclType, ResultHolder<?>>> entries) {
        boolean hasRetryableFailure;
        if (entrySpec == null) {
            throw new NullPointerException();
        } else if (entries.isEmpty()) {
            throw new IllegalArgumentException();
        } else {
            int size = entries.size();
            List<Pair<AclType, ResultHolder<?>>> errors = new ArrayList();
            List<Pair<AclType, ResultHolder<?>>> retryableErrors = new ArrayList();
            List<Pair<AclType, ResultHolder<?>>> nonRetryableErrors = new ArrayList();
            for (Pair<AclType, ResultHolder<?>> entry : entries) {
                ResultHolder<?> result = entry.second;
                boolean hasException = result.result != null;
                GoogleJsonError permissions = result.error;
                // An entry that got a result (the update went through), or that failed without a
                // server error, is never classified by the server's error.
                if (hasException || permissions == null) {
                    errors.add(entry);
                } else if (AclErrors.isShareable(permissions, result.headers)) {
                    retryableErrors.add(entry);
                } else {
                    nonRetryableErrors.add(entry);
                }
            }
            // Example: with 4 entries, 1 in errors, 1 non-retryable and 2 retryable, the message
            // has three lines. The first is the one-entry reshare line with the file name and the
            // second is a one-entry line under the partial title. The third is the two-entry
            // contact line, because not all entries are retryable. The final title is the reshare
            // failure title and the flag is true.
            if (errors.size() != size) {
                StringBuilder message = new StringBuilder();
                if (!errors.isEmpty()) {
                    EntryFields entry2 = entryLoader.getEntry(entrySpec);
                    // A missing entry aborts the whole message with SharingException.
                    if (entry2 == null) {
                        throw new SharingException("Entry does not exist");
                    }
                    String entryName = entry2.getFileName();
                    if (errors.isEmpty()) {
                        throw new IllegalArgumentException();
                    }
                    String messageFormat;
                    // Same count rule as buildAclMessage, with the entry's file name as the first
                    // format argument.
                    switch (errors.size()) {
                        case 1:
                            messageFormat = context.getString(R.string.error_reshare_failure_one_entry, entryName, errors.get(0).first.displayName);
                            break;
                        case 2:
                            messageFormat = context.getString(R.string.error_reshare_failure_two_entries, entryName, errors.get(0).first.displayName, errors.get(1).first.displayName);
                            break;
                        case 3:
                            messageFormat = context.getString(R.string.error_reshare_failure_three_entries, entryName, errors.get(0).first.displayName, errors.get(1).first.displayName, errors.get(2).first.displayName);
                            break;
                        default:
                            messageFormat = context.getString(R.string.error_reshare_failure_many_entries, entryName, TextUtils.join(", ", Lists.transform(errors, new AclTypeNameFunction(this))));
                            break;
                    }
                    message.append(messageFormat);
                }
                String dialogTitle = null;
                if (!nonRetryableErrors.isEmpty()) {
                    String reasonMessage;
                    // The newline is added only after an earlier line, so the message never starts
                    // with a blank line.
                    if (message.length() > 0) {
                        message.append('\n');
                    }
                    // When every entry failed this way, the full-failure title is used. The
                    // shared-reason text is used only if the group has exactly one distinct reason
                    // and buildReasonMessage returns text; otherwise the message falls back to the
                    // ineligible-content message.
                    if (nonRetryableErrors.size() == size) {
                        dialogTitle = context.getString(R.string.error_share_failed_title);
                        Set<String> reasons = collectReasons(nonRetryableErrors);
                        if (reasons.size() == 1) {
                            reasonMessage = buildReasonMessage(nonRetryableErrors);
                            if (reasonMessage == null) {
                                reasonMessage = context.getString(R.string.error_share_ineligible_content);
                            }
                        } else {
                            reasonMessage = context.getString(R.string.error_share_ineligible_content);
                        }
                        message.append(reasonMessage);
                    } else {
                        dialogTitle = context.getString(R.string.error_share_partially_failed_title);
                        // In a partial failure, any shareOutNotPermittedForContent reason switches
                        // the whole group to the ineligible wording; otherwise the failure wording
                        // lists the display names.
                        if (collectReasons(nonRetryableErrors).contains("shareOutNotPermittedForContent")) {
                            reasonMessage = buildAclMessage(R.string.error_share_ineligible_entry, R.string.error_share_ineligible_two_entries, R.string.error_share_ineligible_three_entries, R.string.error_share_ineligible_many_entries, nonRetryableErrors);
                        } else {
                            reasonMessage = buildAclMessage(R.string.error_share_failure_one_entry, R.string.error_share_failure_two_entries, R.string.error_share_failure_three_entries, R.string.error_share_failure_many_entries, nonRetryableErrors);
                        }
                        message.append(reasonMessage);
                    }
                }
                if (retryableErrors.isEmpty()) {
                    hasRetryableFailure = false;
                } else {
                    hasRetryableFailure = true;
                }
                if (hasRetryableFailure) {
                    String reasonMessage;
                    // This title replaces any title set for non-retryable entries, so retryable
                    // failures decide the dialog title.
                    dialogTitle = context.getString(R.string.error_reshare_failure_title);
                    if (message.length() > 0) {
                        message.append('\n');
                    }
                    boolean isAllEntries = retryableErrors.size() == size;
                    Set<String> reasons2 = collectReasons(retryableErrors);
                    // A reason-based message is tried only when all entries are retryable and
                    // share exactly one reason. Otherwise, or when that attempt returns null, the
                    // contact-ineligible wording lists the display names.
                    if (reasons2.size() != 1 || !isAllEntries) {
                        reasonMessage = buildAclMessage(R.string.error_contact_ineligible_one_entry, R.string.error_contact_ineligible_two_entries, R.string.error_contact_ineligible_three_entries, R.string.error_contact_ineligible_many_entries, retryableErrors);
                    } else {
                        reasonMessage = buildReasonMessage(retryableErrors);
                        if (reasonMessage == null) {
                            reasonMessage = buildAclMessage(R.string.error_contact_ineligible_one_entry, R.string.error_contact_ineligible_two_entries, R.string.error_contact_ineligible_three_entries, R.string.error_contact_ineligible_many_entries, retryableErrors);
                        }
                    }
                    message.append(reasonMessage);
                }
                // At least one of the retryable and non-retryable groups is non-empty here, so a
                // title has already been set.
                if (dialogTitle == null) {
                    throw new NullPointerException();
                }
                // The third argument is true only when some entry landed in the retryable group.
                return new BatchError(dialogTitle, message.toString(), hasRetryableFailure);
            }
            return null;
        }
    }
}
