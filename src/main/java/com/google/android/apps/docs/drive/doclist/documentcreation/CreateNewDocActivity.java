/*
 * Activity that creates a new entry whose kind name is given on the launching intent, inside an
 * optional parent folder. On first creation it tries, in order, for kinds other than folders and
 * team drives: redirecting to a creator activity in a trusted installed package, found by the
 * kind's MIME type, which runs asynchronously through ResourceSpecCallback; then launching an
 * install promo, either a welcome story or the installer, and finishing. When neither applies, it
 * shows a retained title dialog prefilled with the kind's default name. A result for request code
 * 1 triggers an account sync and is passed on to the caller before the activity finishes.
 * Dependencies come from an activity-scoped injector built from the application component.
 */
package com.google.android.apps.docs.drive.doclist.documentcreation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.docs.crossapp.promo.PhoneskyApplicationInstallerActivity;
import com.google.android.apps.docs.doclist.dialogs.EditTitleDialogFragment;
import com.google.android.apps.docs.doclist.documentcreation.NewEntryCreationInfo;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.welcome.Story;
import com.google.android.apps.docs.welcome.WelcomeActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AccountId;
import unnamed.ActivityHolder;
import unnamed.UiEventTracker;
import unnamed.AppConfig;
import unnamed.ApplicationComponentHolder;
import unnamed.ArrayUtils2;
import unnamed.AsyncTaskRunner;
import unnamed.CachedStoryShop;
import unnamed.CatalogFeatureInfo;
import unnamed.ComponentHolder;
import unnamed.ContentLink;
import unnamed.ContextHolder;
import unnamed.CreateNewDocActivityBase;
import unnamed.CreateNewDocActivityInjector;
import unnamed.DetailsWriter;
import unnamed.EnvelopeMessage;
import unnamed.EventDetailsUtil;
import unnamed.HostActivity;
import unnamed.ImmutableCollection;
import unnamed.ImmutableList;
import unnamed.LogConfig;
import unnamed.TrustedPackageChecker;
import unnamed.PackageInstallChecker;
import unnamed.PromoContext;
import unnamed.PromoLauncher;
import unnamed.RedirectHelper;
import unnamed.RegularImmutableList;
import unnamed.ResourceSpecCallback;
import unnamed.SafeString;
import unnamed.Strings;
import unnamed.SyncAccountTracker;

/**
 * Implements ComponentHolder by handing out the activity-scoped injector that injectMembers
 * builds.
 */
public class CreateNewDocActivity extends CreateNewDocActivityBase implements ComponentHolder {
    /**
     * Parent folder, read from the intent; when it is null, getResourceSpec returns null.
     */
    public EntrySpec collectionEntrySpec;

    @Inject
    public ActivityHolder activityHolder;

    @Inject
    public UiEventTracker activityTracker;

    @Inject
    public AsyncTaskRunner taskRunner;
    private CreateNewDocActivityInjector injector;
    /**
     * False unless the intent sets the extra; intents built by createIntent always set it to true.
     */
    private boolean returnResult;

    @Inject
    public PackageInstallChecker packageInstallChecker;

    @Inject
    public PromoLauncher promoLauncher;

    @Inject
    public SyncAccountTracker syncAccountTracker;

    @Override
    public final Kind getDefaultKind() {
        // The kind must come from the launching intent; any path that falls back to a default kind
        // fails here.
        throw new UnsupportedOperationException("Can't create a document without a specified kind.");
    }

    /**
     * Context and account are required and throw NullPointerException if null; the kind string and
     * folder spec are not checked and may be null. onCreate reads back the folder spec and the
     * returnResult flag.
     */
    public static Intent createIntent(Context context, String kindOfDocumentToCreateString, AccountId accountName, EntrySpec collectionEntrySpec) {
        if (context == null) {
            throw new NullPointerException();
        }
        if (accountName == null) {
            throw new NullPointerException();
        }
        Intent intent = new Intent(context, CreateNewDocActivity.class);
        intent.putExtra("accountName", accountName.name);
        intent.putExtra("returnResult", true);
        intent.putExtra("kindOfDocumentToCreateString", kindOfDocumentToCreateString);
        intent.putExtra("collectionEntrySpec", collectionEntrySpec);
        return intent;
    }

    @Override
    public final Object getComponent() {
        return this.injector;
    }

    @Override
    protected final void injectMembers() {
        // The application component must exist before this activity is injected; otherwise an
        // IllegalStateException is thrown.
        boolean hasAppComponent;
        if (ApplicationComponentHolder.instance != null) {
            hasAppComponent = true;
        } else {
            hasAppComponent = false;
        }
        if (!hasAppComponent) {
            throw new IllegalStateException();
        }
        // A new activity-scoped component is built for each activity and kept so that getComponent
        // can return it.
        this.injector = (CreateNewDocActivityInjector) ApplicationComponentHolder.instance.createActivityScopedComponent(this);
        this.injector.inject(this);
    }

    @Override
    public final ResourceSpec getResourceSpec() {
        if (this.collectionEntrySpec != null) {
            // Turns the folder's entry spec into a resource spec through the entry spec store.
            return this.entrySpecStore.toResourceSpec(this.collectionEntrySpec);
        }
        return null;
    }

    @Override
    public final boolean returnsResult() {
        return this.returnResult;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Request code 1 triggers a sync for the current account under the given
                // authority, then passes the result code and data unchanged to the caller and
                // closes.
                this.syncAccountTracker.requestSyncWithAuthority(this.accountName, "com.google.android.apps.docs");
                setResult(resultCode, data);
                finish();
                return;
            default:
                // Any other request code is only logged at warn level; the activity stays open.
                Object[] objArr = {Integer.valueOf(requestCode)};
                if (5 >= LogConfig.level) {
                    Log.w("CreateNewDocActivity", String.format(Locale.US, "Unexpected activity request code: %d", objArr));
                }
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session listener wraps creationInfo so that tracked events carry its sort order,
        // written by CreationInfoInitializer below.
        UiEventTracker.SessionStartListener listener = new UiEventTracker.SessionStartListener(this.activityTracker, 3, new CreationInfoInitializer(this.creationInfo), true);
        this.listeners.addListener(listener);
        Intent intent = getIntent();
        // Read before the savedInstanceState check, so both fields are set again when the activity
        // is recreated.
        this.collectionEntrySpec = (EntrySpec) intent.getParcelableExtra("collectionEntrySpec");
        this.returnResult = intent.getBooleanExtra("returnResult", false);
        // Runs only on first creation; after recreation the retained dialog is restored by the
        // fragment manager, and redirecting or showing it again would repeat the work.
        if (savedInstanceState == null) {
            // Folders skip the redirect and promo and go straight to the title dialog.
            if (!Kind.COLLECTION.name().equals(this.kindName)) {
                // Team drives skip the redirect and promo as well.
                boolean isTeamDrive = "TEAM_DRIVE".equals(this.kindName);
                boolean isHandled = false;
                if (!isTeamDrive) {
                    // Kind.valueOf throws IllegalArgumentException when kindName matches no Kind
                    // constant; a kind with no MIME type falls through to the dialog.
                    String contentType = Kind.valueOf(this.kindName).toMimeType();
                    if (!Strings.isNullOrEmpty(contentType)) {
                        PackageInstallChecker packageInstallChecker = this.packageInstallChecker;
                        AccountId accountId = this.accountName;
                        AppConfig appConfig = packageInstallChecker.docInfo.getAppConfig(contentType);
                        Intent creatorIntent = null;
                        // A redirect is built only when the app config names a creator activity
                        // for this MIME type.
                        if (appConfig.creatorActivity != null) {
                            RedirectHelper redirectHelper = packageInstallChecker.redirectHelper;
                            if (appConfig == null) {
                                throw new NullPointerException();
                            }
                            if (accountId == null) {
                                throw new NullPointerException();
                            }
                            if (contentType == null) {
                                throw new NullPointerException();
                            }
                            if (appConfig.creatorActivity == null) {
                                throw new IllegalStateException();
                            }
                            ContextHolder contextHolder = redirectHelper.accountHelper;
                            if (appConfig.packageName == null) {
                                throw new IllegalStateException();
                            }
                            String packageName = appConfig.packageName;
                            Context context = contextHolder.context;
                            // The creator's package must pass the trusted-package check; if it
                            // fails, an IllegalStateException is thrown rather than falling back
                            // to the promo or the dialog.
                            TrustedPackageChecker packageChecker = TrustedPackageChecker.getInstance(context);
                            context.getPackageManager();
                            boolean installed = packageChecker.isTrusted(packageName);
                            Object[] objArr = {packageName, Boolean.valueOf(installed)};
                            if (!installed) {
                                throw new IllegalStateException();
                            }
                            // Explicit intent aimed at the creator activity, carrying the MIME
                            // type and the account name.
                            creatorIntent = new Intent("com.google.android.apps.docs.DRIVE_CREATE_REDIRECT");
                            if (appConfig.creatorActivity == null) {
                                throw new IllegalStateException();
                            }
                            creatorIntent.setComponent(new ComponentName(appConfig.packageName, appConfig.creatorActivity));
                            creatorIntent.setType(contentType);
                            creatorIntent.putExtra("accountName", accountId.name);
                        }
                        if (creatorIntent != null) {
                            ResourceSpecCallback resourceSpecCallback = new ResourceSpecCallback(this, creatorIntent);
                            AsyncTaskRunner taskRunner = this.taskRunner;
                            // A progress indicator is shown only when accessibility is off.
                            boolean showProgress = !AccessibilityUtils.isAccessibilityEnabled(taskRunner.context);
                            // The callback receives this activity and the redirect intent, and
                            // onCreate returns without showing the dialog.
                            taskRunner.execute(resourceSpecCallback, showProgress);
                            isHandled = true;
                        } else {
                            PromoLauncher promoLauncher = this.promoLauncher;
                            // Promo data is stored in preferences under the MIME type as catalog
                            // JSON; with no entry there is no promo.
                            CatalogFeatureInfo catalogFeatureInfo = promoLauncher.preferences.preferences.contains(contentType)
                                    ? CatalogFeatureInfo.fromCatalogJson(contentType, CatalogFeatureInfo.parse(promoLauncher.preferences.preferences.getString(contentType, "")))
                                    : null;
                            Intent promoIntent = null;
                            if (catalogFeatureInfo != null) {
                                String promoKey = (String) catalogFeatureInfo.properties.get("promoKey");
                                String packageNameToInstall = (String) catalogFeatureInfo.properties.get("packageNameToInstall");
                                String storyUrl = promoLauncher.fetcher.getStoredValue(promoKey);
                                SafeString safeString = new SafeString(promoLauncher.preferences.preferences.getString(promoKey, ""));
                                ContentLink contentLink;
                                if (storyUrl == null) {
                                    contentLink = null;
                                } else {
                                    CachedStoryShop storyShop = promoLauncher.tocFactory;
                                    // The TOC name comes from the last path segment of the stored
                                    // value, for example a/b/promo.zip gives promo.zip and then
                                    // promo.toc. A segment not ending in zip is kept as it is, and
                                    // a missing segment becomes an empty name.
                                    String lastPathSegment = Uri.parse(safeString.value).getLastPathSegment();
                                    if (lastPathSegment == null) {
                                        lastPathSegment = "";
                                    }
                                    contentLink = storyShop.new ZipArchiveStory(storyUrl, lastPathSegment.replaceFirst(".zip$", ".toc"));
                                }
                                // Always false here, so pageKey is never set and the installer
                                // intent is built with false.
                                Boolean updatePages = false;
                                if (contentLink != null) {
                                    PromoContext promoContext = promoLauncher.contextHolder;
                                    boolean booleanValue = updatePages;
                                    Story.Builder storyBuilder = new Story.Builder();
                                    if (booleanValue) {
                                        storyBuilder.pageKey = "update_pages";
                                    }
                                    storyBuilder.title = Story.Title.PROMO;
                                    storyBuilder.uri = contentLink.getUri();
                                    // The builder is filled from the parsed TOC of the link's
                                    // label; its title and pages make up the story.
                                    Story.Builder pagesBuilder = storyBuilder.parseToc(contentLink.getLabel());
                                    int title = pagesBuilder.title;
                                    Iterable pages = pagesBuilder.pageList;
                                    if (pages == null) {
                                        throw new NullPointerException();
                                    }
                                    ImmutableList pageList;
                                    // Copies the pages into an immutable list: a Collection is
                                    // copied directly; any other iterable gives the empty list for
                                    // 0 items, a checked single-element list for 1, and a builder
                                    // copy for 2 or more.
                                    if (pages instanceof Collection) {
                                        pageList = ImmutableList.copyOf((Collection) pages);
                                    } else {
                                        Iterator iterator = pages.iterator();
                                        if (!iterator.hasNext()) {
                                            pageList = RegularImmutableList.EMPTY;
                                        } else {
                                            Object first = iterator.next();
                                            if (!iterator.hasNext()) {
                                                Object[] elements = ArrayUtils2.checkElementsNotNull(new Object[]{first}, 1);
                                                int length = elements.length;
                                                if (length == 0) {
                                                    pageList = RegularImmutableList.EMPTY;
                                                } else {
                                                    pageList = new RegularImmutableList<>(elements, length);
                                                }
                                            } else {
                                                ImmutableCollection.ArrayBasedBuilder listBuilder = ((ImmutableList.Builder) new ImmutableList.Builder<>().add(first)).addAll(iterator);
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
                                    // Only a story with at least one page produces a welcome
                                    // intent; with an empty story there is no promo and the dialog
                                    // is shown.
                                    if (story.pages.size() != 0) {
                                        // The welcome screen's positive button starts this
                                        // installer intent for the promoted package.
                                        Intent launchIntent = PhoneskyApplicationInstallerActivity.createIntent(promoContext.context, packageNameToInstall, null, booleanValue);
                                        String positiveButtonText = promoContext.context.getString(2131886377);
                                        String closeButtonText = promoContext.context.getString(2131886376);
                                        promoIntent = WelcomeActivity.createIntent(promoContext.context, story, launchIntent, positiveButtonText, closeButtonText, packageNameToInstall);
                                    }
                                } else if (packageNameToInstall != null) {
                                    promoIntent = PhoneskyApplicationInstallerActivity.createIntent(promoLauncher.context, packageNameToInstall, null, updatePages.booleanValue());
                                }
                            }
                            if (promoIntent != null) {
                                Object[] objArr2 = {promoIntent};
                                // Started through the injected activity provider, then this
                                // activity finishes so that no dialog appears.
                                this.activityHolder.activityProvider.get().startActivity(promoIntent);
                                finish();
                                isHandled = true;
                            }
                        }
                    }
                }
                if (isHandled) {
                    return;
                }
            }
            // Only folders get autoCorrect turned on in the title field.
            boolean isFolder = Kind.COLLECTION.name().equals(this.kindName);
            String dialogTitleText = getString(this.creationInfo.titleResId);
            String defaultName = getString(this.creationInfo.singularNameResId);
            EditTitleDialogFragment editTitleDialogFragment = new EditTitleDialogFragment();
            Bundle bundle = new Bundle();
            // The field is prefilled with the kind's singular name as the default title.
            bundle.putString("currentDocumentTitle", defaultName);
            bundle.putString("dialogTitle", dialogTitleText);
            bundle.putBoolean("autoCorrect", isFolder);
            editTitleDialogFragment.setArguments(bundle);
            // Retained so the dialog survives configuration changes; the savedInstanceState check
            // above keeps it from being shown twice.
            editTitleDialogFragment.mRetainInstance = true;
            editTitleDialogFragment.show(((HostActivity) this).fragments.host.fragmentManager, "editTitleDialog");
        }
    }

    /**
     * Writes the creation info's sort order into the footer of each tracked event.
     */
    static final class CreationInfoInitializer implements DetailsWriter {
        private NewEntryCreationInfo creationInfo;

        public CreationInfoInitializer(NewEntryCreationInfo creationInfo) {
            this.creationInfo = creationInfo;
        }

        @Override
        public final void write(EnvelopeMessage envelope) {
            // Makes sure a footer exists before its kind field is set, so a message without a
            // footer doesn't throw.
            envelope.footer = EventDetailsUtil.orDefault(envelope.footer);
            envelope.footer.kind = this.creationInfo.sortOrder;
        }
    }
}
