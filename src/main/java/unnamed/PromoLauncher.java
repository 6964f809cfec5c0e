/*
 * Turns a feature or MIME-type entry stored in the promo preferences into a launch intent, and
 * checks whether its package still needs installing. Each entry is read from preferences as JSON
 * and rebuilt with CatalogFeatureInfo; its "promoKey" and "packageNameToInstall" properties drive
 * the rest. createLaunchIntent prefers a story built from the promo's fetched archive, shown in
 * WelcomeActivity before the installer, and falls back to the installer alone only when no archive
 * is stored. Both methods return null or false when the key is not stored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.docs.crossapp.promo.PhoneskyApplicationInstallerActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.welcome.Story;
import com.google.android.apps.docs.welcome.WelcomeActivity;

import java.util.Collection;
import java.util.Iterator;

import javax.inject.Inject;

/**
 * Launches the relevant activity based on the stored promo preferences.
 */
public final class PromoLauncher {

    /**
     * Used for the direct installer intent; the story path uses contextHolder's context instead.
     */
    public final Context context;

    public final PackageChecker packageChecker;

    public final CrossAppPromoFetcher fetcher;

    /**
     * Builds ZipArchiveStory content links for fetched archives.
     */
    public final CachedStoryShop tocFactory;

    public final PromoContext contextHolder;

    public final PromoPreferences preferences;

    @Inject
    public PromoLauncher(Context context, PackageChecker packageChecker, CachedStoryShop tocFactory,
                         CrossAppPromoFetcher fetcher, PromoContext contextHolder,
                         PromoPreferences preferences) {
        // The context is stored without a null check, unlike every other dependency.
        this.context = context;
        if (packageChecker == null) {
            throw new NullPointerException();
        }
        this.packageChecker = packageChecker;
        if (tocFactory == null) {
            throw new NullPointerException();
        }
        this.tocFactory = tocFactory;
        if (fetcher == null) {
            throw new NullPointerException();
        }
        this.fetcher = fetcher;
        if (contextHolder == null) {
            throw new NullPointerException();
        }
        this.contextHolder = contextHolder;
        if (preferences == null) {
            throw new NullPointerException();
        }
        this.preferences = preferences;
    }

    /**
     * Builds the intent for the feature stored under the given key. If the promo archive has
     * been fetched and yields a non-empty story, the intent opens WelcomeActivity with that
     * story, leading to the installer. Otherwise, if a package to install is set, the intent
     * opens the installer directly.
     *
     * @param promoKey key of the stored feature
     * @param entrySpec passed on to the installer activity
     * @return the intent, or {@code null} if none applies
     */
    public final Intent createLaunchIntent(String promoKey, EntrySpec entrySpec) {
        Intent launchIntent = null;

        // A key missing from the preferences leaves the result null.
        if (this.preferences.preferences.contains(promoKey)) {
            CatalogFeatureInfo mimeTypeData = CatalogFeatureInfo.fromCatalogJson(promoKey,
                    CatalogFeatureInfo.parse(this.preferences.preferences.getString(promoKey, "")));

            if (mimeTypeData != null) {
                // promoKey names the promo whose archive and URL the refresh task stored;
                // packageNameToInstall may be null.
                String promoKeyLocal = (String) mimeTypeData.properties.get("promoKey");
                String packageNameToInstall = (String) mimeTypeData.properties.get("packageNameToInstall");

                // The cached file path of the promo's archive, or null if no archive was fetched.
                String archiveId = fetcher.getStoredValue(promoKeyLocal);
                // The archive URL that the refresh task stored under the promo key, or empty if
                // there is none.
                SafeString archiveUrl = new SafeString(
                        this.preferences.preferences.getString(promoKeyLocal, ""));

                ContentLink contentLink = null;
                if (archiveId != null) {
                    // For example, ".../promos/intro.zip" gives the TOC label "intro.toc"; a URL
                    // with no last segment gives "".
                    String archiveName = Uri.parse(archiveUrl.value).getLastPathSegment();
                    archiveName = archiveName != null ? archiveName.replaceFirst(".zip$", ".toc") : "";
                    contentLink = this.tocFactory.new ZipArchiveStory(archiveId, archiveName);
                }

                // Always false here, so pageKey "update_pages" is never set and the installer
                // intents receive false.
                boolean isUpdate = false;


                if (contentLink != null) {
                    PromoContext contextHolderLocal = contextHolder;

                    Story.Builder storyBuilder = new Story.Builder();
                    if (isUpdate) {
                        storyBuilder.pageKey = "update_pages";
                    }
                    storyBuilder.title = Story.Title.PROMO;
                    storyBuilder.uri = contentLink.getUri();
                    Story.Builder builderWithPages = storyBuilder.parseToc(contentLink.getLabel());
                    int title = builderWithPages.title;
                    Iterable pages = builderWithPages.pageList;
                    if (pages == null) {
                        throw new NullPointerException();
                    }
                    // Immutable copy of the pages.
                    ImmutableList pageList;
                    // Copies the builder's pages into an immutable list: a Collection is copied
                    // directly, and any other iterable is copied by hand as zero, one or more
                    // elements.
                    if (pages instanceof Collection) {
                        pageList = ImmutableList.copyOf((Collection) pages);
                    } else {
                        Iterator iterator = pages.iterator();
                        if (!iterator.hasNext()) {
                            pageList = RegularImmutableList.EMPTY;
                        } else {
                            Object firstPage = iterator.next();
                            if (!iterator.hasNext()) {
                                // A single page is checked for null before it is wrapped in a
                                // one-element list.
                                Object[] elements = ArrayUtils2.checkElementsNotNull(new Object[]{firstPage}, 1);
                                int length = elements.length;
                                if (length == 0) {
                                    pageList = RegularImmutableList.EMPTY;
                                } else {
                                    pageList = new RegularImmutableList<>(elements, length);
                                }
                            } else {
                                ImmutableCollection.ArrayBasedBuilder listBuilder = ((ImmutableList.Builder) new ImmutableList.Builder<>().add(firstPage)).addAll(iterator);
                                listBuilder.forceCopy = true;
                                Object[] contents = listBuilder.contents;
                                int size = listBuilder.size;
                                if (size == 0) {
                                    pageList = RegularImmutableList.EMPTY;
                                } else {
                                    pageList = new RegularImmutableList<>(contents, size);
                                }
                            }
                        }
                    }
                    Story story = new Story(title, pageList);

                    // A story with no pages yields no intent, and in that case there is no
                    // fallback to the installer.
                    if (story.pages.size() != 0) {
                        // The installer intent becomes the follow-up that WelcomeActivity
                        // receives, along with the story, the modal title and the button caption.
                        Intent packageInstallIntent = PhoneskyApplicationInstallerActivity
                                .createIntent(contextHolderLocal.context, packageNameToInstall,
                                        entrySpec, isUpdate);
                        String title1 = contextHolderLocal.context.getString(R.string.promo_modal_title);
                        String buttonCaption = contextHolderLocal.context.getString(R.string.promo_modal_button_caption);
                        launchIntent = WelcomeActivity.createIntent(contextHolderLocal.context,
                                story, packageInstallIntent, title1, buttonCaption,
                                packageNameToInstall);
                    }
                } else if (packageNameToInstall != null) {
                    // No archive is stored, so the installer opens directly, using the outer
                    // context.
                    launchIntent = PhoneskyApplicationInstallerActivity.createIntent(context,
                            packageNameToInstall, entrySpec, isUpdate);
                }
            }
        }
        return launchIntent;
    }

    /**
     * Checks whether the feature stored under the given key names a package to install
     * that is not installed on the device.
     *
     * @param promoKey key of the stored feature
     * @return {@code true} if the named package is missing
     */
    public final boolean needsInstall(String promoKey) {
        boolean needsInstall = false;
        if (this.preferences.preferences.contains(promoKey)) {
            CatalogFeatureInfo mimeTypeData = CatalogFeatureInfo.fromCatalogJson(promoKey,
                    CatalogFeatureInfo.parse(this.preferences.preferences.getString(promoKey, "")));
            if (mimeTypeData != null) {
                String packageName = (String) mimeTypeData.properties.get("packageNameToInstall");
                // A missing package name means there is nothing to install.
                if (packageName != null && !packageChecker.isPackageInstalled(packageName)) {
                    needsInstall = true;
                }
            }
        }
        return needsInstall;
    }

}
