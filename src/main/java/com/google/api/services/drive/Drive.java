/*
 * Builds a Java client for the Drive REST API on top of google-api-client's JSON client. Builder
 * gathers the transport, JSON factory, root URL, service path, batch path and check flags, and
 * build() passes the builder to the Drive constructor. Inner resource classes such as Files,
 * Permissions, Teamdrives and Settings each hold request classes, and each request is an inner
 * object of the Drive that made it, so it reaches that client's transport and URLs. A request
 * constructor pairs an HTTP verb, a REST_PATH template, an optional body and a response model
 * class; @Key fields fill the {placeholders} in the path and the remaining non-null ones become
 * query parameters. Accessors such as files() or teamdrives() return fresh objects and share no
 * state beyond the client itself, and a static initializer checks the google-api-client version
 * when the class loads.
 */
package com.google.api.services.drive;

import com.google.api.client.util.GenericData;
import com.google.api.services.drive.model.AdminFile;
import com.google.api.services.drive.model.AdminPermission;
import com.google.api.services.drive.model.AdminPermissionList;
import com.google.api.services.drive.model.AdminTeamDrive;
import com.google.api.services.drive.model.AdminTeamDriveList;
import com.google.api.services.drive.model.App;
import com.google.api.services.drive.model.AppList;
import com.google.api.services.drive.model.ArchiveExtractionJob;
import com.google.api.services.drive.model.Attachment;
import com.google.api.services.drive.model.Backup;
import com.google.api.services.drive.model.BackupList;
import com.google.api.services.drive.model.Change;
import com.google.api.services.drive.model.ChangeList;
import com.google.api.services.drive.model.Channel;
import com.google.api.services.drive.model.CheckPermissionsRequest;
import com.google.api.services.drive.model.CheckPermissionsResponse;
import com.google.api.services.drive.model.ChildList;
import com.google.api.services.drive.model.ChildReference;
import com.google.api.services.drive.model.Comment;
import com.google.api.services.drive.model.CommentList;
import com.google.api.services.drive.model.CommentReply;
import com.google.api.services.drive.model.CommentReplyList;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.FilePreview;
import com.google.api.services.drive.model.FixPermissionsRequest;
import com.google.api.services.drive.model.GeneratedIds;
import com.google.api.services.drive.model.NextDocPredictionList;
import com.google.api.services.drive.model.Notification;
import com.google.api.services.drive.model.ParentList;
import com.google.api.services.drive.model.ParentReference;
import com.google.api.services.drive.model.Permission;
import com.google.api.services.drive.model.PermissionId;
import com.google.api.services.drive.model.PermissionList;
import com.google.api.services.drive.model.PredictionList;
import com.google.api.services.drive.model.Property;
import com.google.api.services.drive.model.PropertyList;
import com.google.api.services.drive.model.Revision;
import com.google.api.services.drive.model.RevisionList;
import com.google.api.services.drive.model.Setting;
import com.google.api.services.drive.model.SettingList;
import com.google.api.services.drive.model.StartPageToken;
import com.google.api.services.drive.model.TeamDrive;
import com.google.api.services.drive.model.TeamDriveList;
import com.google.api.services.drive.model.User;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

import unnamed.AbstractGoogleJsonClient;
import unnamed.GoogleClientRequestInitializer;
import unnamed.GoogleUtils;
import unnamed.HttpRequest;
import unnamed.HttpRequestInitializer;
import unnamed.HttpResponse;
import unnamed.HttpTransport;
import unnamed.JsonFactory;
import unnamed.Key;
import unnamed.Preconditions;

/**
 * Adds no fields of its own. The transport, JSON factory, URLs and check flags live in the parent
 * client, and every resource and request object reads them through Drive.this.
 */
public class Drive extends AbstractGoogleJsonClient {
    /**
     * Equals DEFAULT_ROOT_URL followed by DEFAULT_SERVICE_PATH. A request whose REST_PATH expands
     * to files/abc is sent to this base with files/abc appended.
     */
    public static final String DEFAULT_BASE_URL = "https://www.googleapis.com/drive/v2internal/";
    /**
     * Relative path for batched calls. The Builder constructor sets this same value through
     * setBatchPath.
     */
    public static final String DEFAULT_BATCH_PATH = "batch";
    /**
     * The Builder constructor passes string literals equal to this constant and to
     * DEFAULT_SERVICE_PATH, not the constants themselves. Editing a constant alone therefore does
     * not change what a new Builder uses.
     */
    public static final String DEFAULT_ROOT_URL = "https://www.googleapis.com/";
    public static final String DEFAULT_SERVICE_PATH = "drive/v2internal/";

    /**
     * Carries every setting the parent client needs. Because the Drive constructor is
     * package-private, build() is how code outside the package obtains a Drive.
     */
    public static final class Builder extends AbstractGoogleJsonClient.Builder {
        /**
         * Starts from the default root URL and service path, and any setter below can replace a
         * default before build(). The closing false is the parent builder's legacy data wrapper
         * flag, so JSON bodies and replies are not wrapped in an outer data object.
         */
        public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer httpRequestInitializer) {
            super(transport, jsonFactory, "https://www.googleapis.com/", "drive/v2internal/", httpRequestInitializer, false);
            // Runs after super because the parent constructor takes no batch path. A later
            // setBatchPath call replaces this default.
            setBatchPath("batch");
        }

        /**
         * Each call makes a new Drive from the builder's current settings, so one builder can
         * produce several clients.
         */
        @Override
        public final Drive build() {
            return new Drive(this);
        }

        /**
         * These overrides only narrow the return type, so a chain of calls keeps Builder methods
         * such as build(). Each cast relies on the parent setter returning this same builder.
         */
        @Override
        public final Builder setRootUrl(String rootUrl) {
            return (Builder) super.setRootUrl(rootUrl);
        }

        /**
         * Joined to the root URL to form the base for every REST_PATH. With the defaults,
         * Files.Get for fileId abc resolves to the root, then drive/v2internal/, then files/abc.
         */
        @Override
        public final Builder setServicePath(String servicePath) {
            return (Builder) super.setServicePath(servicePath);
        }

        /**
         * The constructor already calls this with batch, so calling it again overrides that
         * default.
         */
        @Override
        public final Builder setBatchPath(String batchPath) {
            return (Builder) super.setBatchPath(batchPath);
        }

        /**
         * The initializer receives each outgoing HttpRequest before it is sent, which is where
         * per-request settings such as credentials can be attached.
         */
        @Override
        public final Builder setHttpRequestInitializer(HttpRequestInitializer httpRequestInitializer) {
            return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
        }

        /**
         * The name is added to the User-Agent header of requests made by the built client.
         */
        @Override
        public final Builder setApplicationName(String applicationName) {
            return (Builder) super.setApplicationName(applicationName);
        }

        /**
         * Switches off the parent's pattern validation of parameter values.
         */
        @Override
        public final Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
            return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
        }

        /**
         * Makes checkRequiredParameter accept null, as in Permissions.Insert. The explicit null
         * tests in the request constructors below ignore this flag and still throw
         * NullPointerException.
         */
        @Override
        public final Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
            return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
        }

        /**
         * Sets the pattern-check flag and the required-parameter-check flag together.
         */
        @Override
        public final Builder setSuppressAllChecks(boolean suppressAllChecks) {
            return (Builder) super.setSuppressAllChecks(suppressAllChecks);
        }

        /**
         * Lets one object adjust every request this client creates, for example to add a common
         * parameter to all of them.
         */
        @Override
        public final Builder setGoogleClientRequestInitializer(GoogleClientRequestInitializer googleClientRequestInitializer) {
            return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
        }
    }

    /**
     * Returns a new Files on each call. Files has no fields, so it makes no difference which
     * instance builds a request; each one is bound to this Drive.
     */
    public Files files() {
        return new Files();
    }

    /**
     * Returns a fresh Teamdrives on each call. Its insert, update and delete methods each build
     * one request and return it unsent.
     */
    public Teamdrives teamdrives() {
        return new Teamdrives();
    }

    /**
     * Returns a fresh Permissions on each call. Its patch method builds a PATCH request for one
     * permission of one file.
     */
    public Permissions permissions() {
        return new Permissions();
    }

    /**
     * Returns a fresh Nextdocpredictions on each call. Its list() method builds the GET request
     * for the nextdocpredictions path.
     */
    public Nextdocpredictions nextdocpredictions() {
        return new Nextdocpredictions();
    }

    /**
     * Resource wrapper for the about endpoint. Its single request uses a path with no variables.
     */
    public class About {

        /**
         * Names the model by its full package. Inside Drive, the simple name About means this
         * enclosing resource class, not the model that the reply is parsed into.
         */
        public class Get extends DriveRequest<com.google.api.services.drive.model.About> {
            public static final String REST_PATH = "about";
            /**
             * Boxed types let null mean the parameter is left out. A Boolean set to false is still
             * sent, as errorRecovery=false.
             */
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean includeSubscribed;
            @Key
            public Long maxChangeIdCount;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            /**
             * Held as a Long, so values above Integer.MAX_VALUE can be sent. maxChangeIdCount uses
             * the same width.
             */
            @Key
            public Long startChangeId;
            @Key
            public Integer syncType;

            /**
             * Issues a GET with a null body. The last argument is the class that the JSON reply is
             * parsed into.
             */
            public Get() {
                super(Drive.this, "GET", REST_PATH, null, com.google.api.services.drive.model.About.class);
            }

            /**
             * The declared return type stays DriveRequest, so callers lose the Get type for
             * further chaining. The cast only checks at runtime that the parent returned this same
             * object.
             */
            @Override
            public final DriveRequest setKey(String value) {
                return (Get) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Get) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Get) super.setAlt(value);
            }

            /**
             * set() forwards to setParameter(), and setParameter() calls set(). An override of either
             * must still reach super, or the two will call each other without end.
             */
            @Override
            public GenericData set(String str, Object obj) {
                return (Get) super.setParameter(str, obj);
            }

            /**
             * Routes through set above, which hands the pair to the parent setParameter. The
             * override exists so the result is typed as this request.
             */
            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Get) set(parameterName, value);
            }
        }
    }

    /**
     * Groups requests whose paths begin with admin/: file migration, permissions on a team drive,
     * and team drive lookup.
     */
    public class Admin {

        public class Files {

            public class MigrateToTeamDrive extends DriveRequest<AdminFile> {
                /**
                 * {fileId} is filled from the fileId field below, so fileId f1 gives the path
                 * admin/files/f1/migrateToTeamDrive. The reply is parsed as AdminFile.
                 */
                public static final String REST_PATH = "admin/files/{fileId}/migrateToTeamDrive";
                @Key
                public String fileId;

                @Override
                public final DriveRequest setKey(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setFields(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setAlt(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public GenericData set(String str, Object obj) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setParameter(String parameterName, Object value) {
                    throw new NoSuchMethodError();
                }
            }
        }

        /**
         * Every path here starts at admin/teamdrives/{teamDriveId}, so each request needs
         * teamDriveId set. Delete and Update also need permissionId.
         */
        public class Permissions {

            public class Delete extends DriveRequest<Void> {
                /**
                 * Has two placeholders: teamDriveId t1 and permissionId p1 give
                 * admin/teamdrives/t1/permissions/p1. The Void type means no reply body is parsed.
                 */
                public static final String REST_PATH = "admin/teamdrives/{teamDriveId}/permissions/{permissionId}";
                @Key
                public Boolean errorRecovery;
                @Key
                public String languageCode;
                @Key
                public Boolean mutationPrecondition;
                @Key
                public Boolean openDrive;
                @Key
                public String permissionId;
                @Key
                public String reason;
                @Key
                public Integer syncType;
                @Key
                public String teamDriveId;

                @Override
                public final DriveRequest setKey(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setFields(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setAlt(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public GenericData set(String str, Object obj) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setParameter(String parameterName, Object value) {
                    throw new NoSuchMethodError();
                }
            }


            public class Insert extends DriveRequest<AdminPermission> {
                /**
                 * Uses the same path as List below, with only teamDriveId substituted. A reply is
                 * parsed as AdminPermission.
                 */
                public static final String REST_PATH = "admin/teamdrives/{teamDriveId}/permissions";
                @Key
                public Boolean confirmed;
                @Key
                public String emailMessage;
                @Key
                public Boolean errorRecovery;
                @Key
                public String languageCode;
                @Key
                public Boolean mutationPrecondition;
                @Key
                public Boolean openDrive;
                @Key
                public String reason;
                @Key
                public Boolean sendNotificationEmails;
                @Key
                public Integer syncType;
                @Key
                public String teamDriveId;

                @Override
                public final DriveRequest setKey(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setFields(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setAlt(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public GenericData set(String str, Object obj) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setParameter(String parameterName, Object value) {
                    throw new NoSuchMethodError();
                }
            }


            public class List extends DriveRequest<AdminPermissionList> {
                /**
                 * teamDriveId is the only placeholder, so maxResults, pageToken and the other
                 * non-null fields become query parameters. The reply is parsed as
                 * AdminPermissionList.
                 */
                public static final String REST_PATH = "admin/teamdrives/{teamDriveId}/permissions";
                @Key
                public Boolean errorRecovery;
                @Key
                public Integer maxResults;
                @Key
                public Boolean mutationPrecondition;
                @Key
                public Boolean openDrive;
                @Key
                public String pageToken;
                @Key
                public String reason;
                @Key
                public Integer syncType;
                @Key
                public String teamDriveId;

                @Override
                public final DriveRequest setKey(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setFields(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public HttpRequest buildHttpRequestUsingHead() {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setAlt(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public HttpResponse executeUsingHead() {
                    throw new NoSuchMethodError();
                }

                @Override
                public GenericData set(String str, Object obj) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setParameter(String parameterName, Object value) {
                    throw new NoSuchMethodError();
                }
            }


            public class Update extends DriveRequest<AdminPermission> {
                /**
                 * Uses the same two-placeholder path as Delete. Unlike Delete, a reply is parsed
                 * as AdminPermission.
                 */
                public static final String REST_PATH = "admin/teamdrives/{teamDriveId}/permissions/{permissionId}";
                @Key
                public Boolean errorRecovery;
                @Key
                public String languageCode;
                @Key
                public Boolean mutationPrecondition;
                @Key
                public Boolean openDrive;
                @Key
                public String permissionId;
                @Key
                public String reason;
                @Key
                public Integer syncType;
                @Key
                public String teamDriveId;

                @Override
                public final DriveRequest setKey(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setFields(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setAlt(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public GenericData set(String str, Object obj) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setParameter(String parameterName, Object value) {
                    throw new NoSuchMethodError();
                }
            }
        }

        public class Teamdrives {

            public class Get extends DriveRequest<AdminTeamDrive> {
                /**
                 * teamDriveId fills the single placeholder, and the reply is parsed as
                 * AdminTeamDrive.
                 */
                public static final String REST_PATH = "admin/teamdrives/{teamDriveId}";
                @Key
                public Boolean errorRecovery;
                @Key
                public Boolean mutationPrecondition;
                @Key
                public Boolean openDrive;
                @Key
                public String reason;
                @Key
                public Integer syncType;
                @Key
                public String teamDriveId;

                @Override
                public final DriveRequest setKey(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setFields(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public HttpRequest buildHttpRequestUsingHead() {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setAlt(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public HttpResponse executeUsingHead() {
                    throw new NoSuchMethodError();
                }

                @Override
                public GenericData set(String str, Object obj) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setParameter(String parameterName, Object value) {
                    throw new NoSuchMethodError();
                }
            }


            public class List extends DriveRequest<AdminTeamDriveList> {
                /**
                 * Has no placeholder, so q, pageToken, maxResults and the rest are all query
                 * parameters. The reply is parsed as AdminTeamDriveList.
                 */
                public static final String REST_PATH = "admin/teamdrives";
                @Key
                public Boolean errorRecovery;
                @Key
                public Integer maxResults;
                @Key
                public Boolean mutationPrecondition;
                @Key
                public Boolean openDrive;
                @Key
                public String pageToken;
                @Key
                public String q;
                @Key
                public String reason;
                @Key
                public Integer syncType;

                @Override
                public final DriveRequest setKey(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setFields(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public HttpRequest buildHttpRequestUsingHead() {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setAlt(String value) {
                    throw new NoSuchMethodError();
                }

                @Override
                public HttpResponse executeUsingHead() {
                    throw new NoSuchMethodError();
                }

                @Override
                public GenericData set(String str, Object obj) {
                    throw new NoSuchMethodError();
                }

                @Override
                public final DriveRequest setParameter(String parameterName, Object value) {
                    throw new NoSuchMethodError();
                }
            }
        }
    }

    /**
     * Requests for the apps resource. Paths that contain {appId} take it from the appId field of
     * the request.
     */
    public class Apps {

        public class Delete extends DriveRequest<Void> {
            public static final String REST_PATH = "apps/{appId}";
            @Key
            public String appId;
            /**
             * Sent as a query parameter next to the path. When left null it is not sent.
             */
            @Key
            public Boolean deleteAppData;
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            /**
             * Builds a DELETE on apps/{appId}. super runs first, as Java requires; then a null
             * appId throws NullPointerException before the field is set, so a Delete never holds a
             * null appId.
             */
            public Delete(String appId) {
                super(Drive.this, "DELETE", REST_PATH, null, Void.class);
                if (appId == null) {
                    throw new NullPointerException("Required parameter appId must be specified.");
                }
                // Stored in the @Key field that fills the {appId} placeholder: appId a1 gives
                // apps/a1.
                this.appId = appId;
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Delete) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Delete) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Delete) super.setAlt(value);
            }

            /**
             * Hands the pair to the parent setParameter and casts the result back to Delete. The
             * cast throws ClassCastException if the parent returns any other object.
             */
            @Override
            public GenericData set(String str, Object obj) {
                return (Delete) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Delete) set(parameterName, value);
            }
        }


        public class Get extends DriveRequest<App> {
            /**
             * Shares its path with Delete, Patch and Update. Each of these requests tells the
             * server apart only by the HTTP verb and response type it gives its parent.
             */
            public static final String REST_PATH = "apps/{appId}";
            @Key
            public String appId;
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Insert extends DriveRequest<App> {
            public static final String REST_PATH = "apps";
            @Key
            public String appId;
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        /**
         * Sends GET to apps, where every field is a query parameter, and parses the reply as
         * AppList. Here List names this nested request class, not java.util.List.
         */
        public class List extends DriveRequest<AppList> {
            public static final String REST_PATH = "apps";
            @Key
            public String appFilterExtensions;
            @Key
            public String appFilterMimeTypes;
            @Key
            public String appQueryScope;
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean includeHidden;
            @Key
            public String languageCode;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public String noCache;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;
            @Key
            public String userAppGrantSource;

            /**
             * Issues a GET with no body and no required arguments, so a bare new List() is a
             * complete request.
             */
            public List() {
                super(Drive.this, "GET", REST_PATH, null, AppList.class);
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (List) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (List) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (List) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (List) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (List) set(parameterName, value);
            }
        }


        public class Patch extends DriveRequest<App> {
            public static final String REST_PATH = "apps/{appId}";
            @Key
            public String appId;
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Update extends DriveRequest<App> {
            public static final String REST_PATH = "apps/{appId}";
            @Key
            public String appId;
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }
    }

    public class Attachments {

        public class Insert extends DriveRequest<Attachment> {
            public static final String REST_PATH = "attachments";
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            /**
             * POSTs to attachments with the given Attachment as the JSON body and parses the reply
             * as an Attachment. content is not checked for null.
             */
            public Insert(Attachment content) {
                super(Drive.this, "POST", REST_PATH, content, Attachment.class);
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Insert) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Insert) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Insert) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Insert) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Insert) set(parameterName, value);
            }
        }
    }

    /**
     * Paths for one backup use {backupId}. StartExtraction and StopExtraction append an action
     * segment to that path.
     */
    public class Backups {

        public class Delete extends DriveRequest<Void> {
            public static final String REST_PATH = "backups/{backupId}";
            @Key
            public String backupId;
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Get extends DriveRequest<Backup> {
            public static final String REST_PATH = "backups/{backupId}";
            @Key
            public String backupId;
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class List extends DriveRequest<BackupList> {
            public static final String REST_PATH = "backups";
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Patch extends DriveRequest<Backup> {
            public static final String REST_PATH = "backups/{backupId}";
            @Key
            public String backupId;
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class StartExtraction extends DriveRequest<Void> {
            /**
             * backupId fills the path, so b1 gives backups/b1/startExtraction. authToken and
             * targetFolderId go into the query string, like the other fields.
             */
            public static final String REST_PATH = "backups/{backupId}/startExtraction";
            @Key
            public String authToken;
            @Key
            public String backupId;
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;
            @Key
            public String targetFolderId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class StopExtraction extends DriveRequest<Void> {
            /**
             * Uses the same base as StartExtraction, with stopExtraction as the last segment. The
             * Void type means no reply body is parsed.
             */
            public static final String REST_PATH = "backups/{backupId}/stopExtraction";
            @Key
            public String backupId;
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }
    }

    public class Changes {

        public class Get extends DriveRequest<Change> {
            /**
             * changeId c1 gives changes/c1. supportsTeamDrives and teamDriveId travel as query
             * parameters.
             */
            public static final String REST_PATH = "changes/{changeId}";
            @Key
            public Boolean allProperties;
            @Key
            public String changeId;
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;
            @Key
            public String teamDriveId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class GetStartPageToken extends DriveRequest<StartPageToken> {
            /**
             * Has no placeholder. supportsTeamDrives and teamDriveId are its only parameters, both
             * sent in the query, and the reply is parsed as StartPageToken.
             */
            public static final String REST_PATH = "changes/startPageToken";
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public String teamDriveId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class List extends DriveRequest<ChangeList> {
            /**
             * Has no placeholder, so every listed field from allProperties to teamDriveId is a
             * query parameter. Null fields are omitted.
             */
            public static final String REST_PATH = "changes";
            @Key
            public Boolean allProperties;
            @Key
            public String appDataFilter;
            @Key
            public Boolean errorRecovery;
            @Key
            public String fileScopeAppIds;
            @Key
            public String filters;
            @Key
            public Boolean includeCorpusRemovals;
            @Key
            public Boolean includeDeleted;
            @Key
            public Boolean includeEmbeddedItems;
            @Key
            public Boolean includeSubscribed;
            @Key
            public Boolean includeTeamDriveItems;
            @Key
            public Integer maxResults;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String pageToken;
            @Key
            public String reason;
            @Key
            public Boolean rejectInefficientRequests;
            @Key
            public Boolean returnEfficiencyInfo;
            @Key
            public String sources;
            @Key
            public String spaces;
            /**
             * Held as a Long, matching the startChangeId of About.Get.
             */
            @Key
            public Long startChangeId;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;
            @Key
            public String teamDriveId;

            /**
             * Issues a GET with no body and no required argument; the reply is parsed as
             * ChangeList.
             */
            public List() {
                super(Drive.this, "GET", REST_PATH, null, ChangeList.class);
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (List) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (List) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (List) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (List) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (List) set(parameterName, value);
            }
        }


        /**
         * Carries exactly the query fields of List above, but targets changes/watch. The reply is
         * parsed as Channel instead of ChangeList.
         */
        public class Watch extends DriveRequest<Channel> {
            public static final String REST_PATH = "changes/watch";
            @Key
            public Boolean allProperties;
            @Key
            public String appDataFilter;
            @Key
            public Boolean errorRecovery;
            @Key
            public String fileScopeAppIds;
            @Key
            public String filters;
            @Key
            public Boolean includeCorpusRemovals;
            @Key
            public Boolean includeDeleted;
            @Key
            public Boolean includeEmbeddedItems;
            @Key
            public Boolean includeSubscribed;
            @Key
            public Boolean includeTeamDriveItems;
            @Key
            public Integer maxResults;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String pageToken;
            @Key
            public String reason;
            @Key
            public Boolean rejectInefficientRequests;
            @Key
            public Boolean returnEfficiencyInfo;
            @Key
            public String sources;
            @Key
            public String spaces;
            @Key
            public Long startChangeId;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;
            @Key
            public String teamDriveId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }
    }

    public class Channels {

        public class Stop extends DriveRequest<Void> {
            public static final String REST_PATH = "channels/stop";

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }
    }

    /**
     * Paths here are nested under files/{folderId}/children, so these requests take folderId where
     * most file requests take fileId.
     */
    public class Children {

        public class Delete extends DriveRequest<Void> {
            /**
             * folderId d1 and childId c1 give files/d1/children/c1.
             */
            public static final String REST_PATH = "files/{folderId}/children/{childId}";
            @Key
            public String childId;
            @Key
            public Boolean errorRecovery;
            @Key
            public String folderId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Get extends DriveRequest<ChildReference> {
            public static final String REST_PATH = "files/{folderId}/children/{childId}";
            @Key
            public String childId;
            @Key
            public Boolean errorRecovery;
            @Key
            public String folderId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Insert extends DriveRequest<ChildReference> {
            /**
             * Only folderId is substituted. supportsTeamDrives and the other fields are query
             * parameters.
             */
            public static final String REST_PATH = "files/{folderId}/children";
            @Key
            public Boolean errorRecovery;
            @Key
            public String folderId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class List extends DriveRequest<ChildList> {
            /**
             * folderId is the only placeholder. q, orderBy, sortBy, secondarySortBy, reverseSort,
             * pageToken and maxResults are sent as query parameters when set.
             */
            public static final String REST_PATH = "files/{folderId}/children";
            public Pattern SECONDARY_SORT_BY_PATTERN;
            @Key
            public Boolean errorRecovery;
            @Key
            public String folderId;
            @Key
            public Integer maxResults;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String orderBy;
            @Key
            public String pageToken;
            @Key
            public String q;
            @Key
            public String reason;
            @Key
            public Boolean reverseSort;
            @Key
            public String secondarySortBy;
            @Key
            public String sortBy;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }
    }

    public class Comments {
        public class Delete extends DriveRequest<Void> {
            /**
             * fileId f1 and commentId m1 give files/f1/comments/m1. Get, Patch and Update use the
             * same template.
             */
            public static final String REST_PATH = "files/{fileId}/comments/{commentId}";
            @Key
            public String commentId;
            @Key
            public String fileId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Get extends DriveRequest<Comment> {
            public static final String REST_PATH = "files/{fileId}/comments/{commentId}";
            @Key
            public String commentId;
            @Key
            public String fileId;
            @Key
            public Boolean includeDeleted;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Insert extends DriveRequest<Comment> {

            /**
             * Without commentId the path stops at the comments collection. The reply is parsed as
             * Comment.
             */
            public static final String REST_PATH = "files/{fileId}/comments";
            @Key
            public String fileId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class List extends DriveRequest<CommentList> {
            /**
             * Only fileId is substituted. includeDeleted, includeSuggestions, maxResults,
             * pageToken and updatedMin become query parameters.
             */
            public static final String REST_PATH = "files/{fileId}/comments";
            @Key
            public String fileId;
            @Key
            public Boolean includeDeleted;
            @Key
            public Boolean includeSuggestions;
            @Key
            public Integer maxResults;
            @Key
            public String pageToken;
            @Key
            public String updatedMin;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Patch extends DriveRequest<Comment> {

            public static final String REST_PATH = "files/{fileId}/comments/{commentId}";
            @Key
            public String commentId;
            @Key
            public String fileId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Update extends DriveRequest<Comment> {

            public static final String REST_PATH = "files/{fileId}/comments/{commentId}";
            @Key
            public String commentId;
            @Key
            public String fileId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }
    }

    /**
     * Requests for files and the actions on them. Most paths carry {fileId}; files, files/trash,
     * files/generateId, files/generateIds, files/checkPermissions and files/fixPermissions have no
     * placeholder, and the two extraction-job requests use {jobId}.
     */
    public class Files {
        /**
         * GenerateIds needs no argument. Its fluent setters fill maxResults and space before the
         * request is sent.
         */
        public GenerateIds generateIds() {
            return new GenerateIds();
        }

        /**
         * Both ids are required: a null for either one throws NullPointerException from the
         * Authorize constructor.
         */
        public Authorize authorize(String fileId, String appId) {
            return new Authorize(fileId, appId);
        }

        /**
         * Only fileId is required. emailMessage can be assigned afterwards through the returned
         * request's public field.
         */
        public RequestAccess requestAccess(String fileId) {
            return new RequestAccess(fileId);
        }


        /**
         * POSTs to files/{fileId}/authorize with no body and parses the reply as File. fileId
         * fills the path and appId is a query parameter.
         */
        public class Authorize extends DriveRequest<File> {
            public static final String REST_PATH = "files/{fileId}/authorize";
            @Key
            public String appId;
            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public Boolean propagate;
            @Key
            public String reason;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;

            /**
             * The fluent setters here take primitives, so they can set a value but never reset it
             * to null. Assign the public field directly to drop a parameter.
             */
            public Authorize setSupportsTeamDrives(boolean supportsTeamDrives) {
                this.supportsTeamDrives = supportsTeamDrives;
                return this;
            }

            public Authorize setReason(String reason) {
                this.reason = reason;
                return this;
            }

            /**
             * The int is boxed into the Integer field. Once set, syncType is sent on every
             * execution of this request object.
             */
            public Authorize setSyncType(int syncType) {
                this.syncType = syncType;
                return this;
            }

            public Authorize setOpenDrive(boolean openDrive) {
                this.openDrive = openDrive;
                return this;
            }

            public Authorize setMutationPrecondition(boolean mutationPrecondition) {
                this.mutationPrecondition = mutationPrecondition;
                return this;
            }

            public Authorize setErrorRecovery(boolean errorRecovery) {
                this.errorRecovery = errorRecovery;
                return this;
            }

            /**
             * super runs before the checks, so a null argument throws only after the parent
             * request is built. fileId is checked before appId, so when both are null the message
             * names fileId.
             */
            public Authorize(String fileId, String appId) {
                super(Drive.this, "POST", REST_PATH, null, File.class);
                if (fileId == null) {
                    throw new NullPointerException("Required parameter fileId must be specified.");
                }
                this.fileId = fileId;
                if (appId == null) {
                    throw new NullPointerException("Required parameter appId must be specified.");
                }
                this.appId = appId;
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Authorize) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Authorize) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Authorize) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                // Casts to Authorize, but the declared return type is GenericData. Callers must
                // cast again to keep chaining Authorize setters.
                return (Authorize) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Authorize) set(parameterName, value);
            }
        }


        public class CheckPermissions extends DriveRequest<CheckPermissionsResponse> {
            public static final String REST_PATH = "files/checkPermissions";

            /**
             * POSTs to files/checkPermissions with the CheckPermissionsRequest as the JSON body.
             * The request body and the parsed reply are different model types.
             */
            public CheckPermissions(CheckPermissionsRequest content) {
                super(Drive.this, "POST", REST_PATH, content, CheckPermissionsResponse.class);
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (CheckPermissions) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (CheckPermissions) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (CheckPermissions) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (CheckPermissions) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (CheckPermissions) set(parameterName, value);
            }
        }


        public class Copy extends DriveRequest<File> {
            public static final String REST_PATH = "files/{fileId}/copy";
            @Key
            public Boolean convert;
            @Key
            public String convertTo;
            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean ocr;
            @Key
            public String ocrLanguage;
            @Key
            public Boolean openDrive;
            @Key
            public Boolean pinned;
            @Key
            public String reason;
            @Key
            public String revisionId;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;
            @Key
            public String timedTextLanguage;
            @Key
            public String timedTextTrackName;
            @Key
            public Boolean updateViewedDate;
            @Key
            public String visibility;

            /**
             * POSTs to files/{fileId}/copy with the File metadata as the body. Only fileId is
             * checked, so content may be null.
             */
            public Copy(String fileId, File content) {
                super(Drive.this, "POST", REST_PATH, content, File.class);
                if (fileId == null) {
                    throw new NullPointerException("Required parameter fileId must be specified.");
                }
                // fileId f1 turns the path into files/f1/copy. convert, ocr, visibility and any
                // other set fields become query parameters.
                this.fileId = fileId;
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Copy) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Copy) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Copy) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Copy) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Copy) set(parameterName, value);
            }
        }


        public class Deauthorize extends DriveRequest<File> {
            /**
             * Mirrors the Authorize path, with deauthorize as the action and the same appId query
             * field.
             */
            public static final String REST_PATH = "files/{fileId}/deauthorize";
            @Key
            public String appId;
            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Delete extends DriveRequest<Void> {
            public static final String REST_PATH = "files/{fileId}";
            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;

            /**
             * Sends DELETE to files/{fileId} with no body. The Void type means the reply body is
             * not parsed.
             */
            public Delete(String fileId) {
                super(Drive.this, "DELETE", REST_PATH, null, Void.class);
                if (fileId == null) {
                    throw new NullPointerException("Required parameter fileId must be specified.");
                }
                this.fileId = fileId;
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Delete) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Delete) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Delete) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Delete) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Delete) set(parameterName, value);
            }
        }


        public class EmptyTrash extends DriveRequest<Void> {
            /**
             * A fixed path with no placeholder, so every field is a query parameter.
             */
            public static final String REST_PATH = "files/trash";
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Export extends DriveRequest<Void> {
            /**
             * fileId fills the path and mimeType is a query parameter. The Void type means the
             * reply is not parsed into a model.
             */
            public static final String REST_PATH = "files/{fileId}/export";
            @Key
            public String fileId;
            @Key
            public String mimeType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeMedia() {
                throw new NoSuchMethodError();
            }

            @Override
            public void executeMediaAndDownloadTo(OutputStream outputStream) {
                throw new NoSuchMethodError();
            }

            @Override
            public InputStream executeMediaAsInputStream() {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Extract extends DriveRequest<ArchiveExtractionJob> {
            /**
             * fileId is the only placeholder. destinationLocationId, fileName, fileSize, mimeType
             * and origin go into the query string, and the reply is parsed as
             * ArchiveExtractionJob.
             */
            public static final String REST_PATH = "files/{fileId}/extract";
            @Key
            public String destinationLocationId;
            @Key
            public String fileId;
            @Key
            public String fileName;
            @Key
            public Long fileSize;
            @Key
            public String mimeType;
            @Key
            public String origin;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Extractcancel extends DriveRequest<Void> {
            /**
             * Sits under Files but targets extractionJobs/{jobId}, not a files path. Extractstatus
             * uses the same template, but with an ArchiveExtractionJob reply instead of Void.
             */
            public static final String REST_PATH = "extractionJobs/{jobId}";
            @Key
            public String jobId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Extractstatus extends DriveRequest<ArchiveExtractionJob> {
            public static final String REST_PATH = "extractionJobs/{jobId}";
            @Key
            public String jobId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class FixPermissions extends DriveRequest<Void> {
            public static final String REST_PATH = "files/fixPermissions";

            /**
             * POSTs to files/fixPermissions with the FixPermissionsRequest as the body. The reply
             * type is Void, so execution yields no parsed model.
             */
            public FixPermissions(FixPermissionsRequest content) {
                super(Drive.this, "POST", REST_PATH, content, Void.class);
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (FixPermissions) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (FixPermissions) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (FixPermissions) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (FixPermissions) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (FixPermissions) set(parameterName, value);
            }
        }


        public class GenerateId extends DriveRequest<File> {
            /**
             * The singular generateId path here is parsed as File. The plural generateIds path
             * below is parsed as GeneratedIds.
             */
            public static final String REST_PATH = "files/generateId";
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class GenerateIds extends DriveRequest<GeneratedIds> {
            public static final String REST_PATH = "files/generateIds";
            @Key
            public Boolean errorRecovery;
            @Key
            public Integer maxResults;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public String space;
            @Key
            public Integer syncType;

            /**
             * The value is boxed into the Integer field and passed on without checking, so 0 or a
             * negative number is sent as given.
             */
            public GenerateIds setMaxResults(int maxResults) {
                this.maxResults = maxResults;
                return this;
            }

            public GenerateIds setSpace(String space) {
                this.space = space;
                return this;
            }

            /**
             * Issues a GET with no body. Both setters return this, so new
             * GenerateIds().setMaxResults(10).setSpace(s) works as a single expression.
             */
            public GenerateIds() {
                super(Drive.this, "GET", REST_PATH, null, GeneratedIds.class);
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (GenerateIds) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (GenerateIds) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (GenerateIds) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (GenerateIds) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (GenerateIds) set(parameterName, value);
            }
        }


        public class Get extends DriveRequest<File> {
            public static final String REST_PATH = "files/{fileId}";
            @Key
            public Boolean acknowledgeAbuse;
            @Key
            public Boolean allProperties;
            @Key
            public String embedOrigin;
            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public String fileScopeAppIds;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String projection;
            @Key
            public String reason;
            @Key
            public Boolean rejectInefficientRequests;
            @Key
            public Boolean reportPermissionErrors;
            @Key
            public Boolean returnEfficiencyInfo;
            @Key
            public String revisionId;
            @Key
            public String sources;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;
            @Key
            public Boolean updateViewedDate;
            @Key
            public Boolean useDomainAdminAccess;

            /**
             * Issues a GET to files/{fileId} with no body; fileId abc gives files/abc. A null
             * fileId throws before the field is set.
             */
            public Get(String fileId) {
                super(Drive.this, "GET", REST_PATH, null, File.class);
                if (fileId == null) {
                    throw new NullPointerException("Required parameter fileId must be specified.");
                }
                this.fileId = fileId;
                // Sets up the inherited media downloader after fileId is set. The same request
                // object can then return File metadata through the normal execute path or download
                // the file's bytes through the executeMedia calls.
                initializeMediaDownload();
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Get) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Get) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Get) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Get) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Get) set(parameterName, value);
            }
        }


        public class Insert extends DriveRequest<File> {
            public static final String REST_PATH = "files";
            @Key
            public Boolean convert;
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean ocr;
            @Key
            public String ocrLanguage;
            @Key
            public Boolean openDrive;
            @Key
            public Boolean pinned;
            @Key
            public String reason;
            @Key
            public String storagePolicy;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;
            @Key
            public String timedTextLanguage;
            @Key
            public String timedTextTrackName;
            @Key
            public Boolean updateViewedDate;
            @Key
            public Boolean useContentAsIndexableText;
            @Key
            public String visibility;

            /**
             * POSTs to files with the File as the JSON body. There is no placeholder, so every set
             * field is a query parameter.
             */
            public Insert(File content) {
                super(Drive.this, "POST", REST_PATH, content, File.class);
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Insert) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Insert) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Insert) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Insert) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Insert) set(parameterName, value);
            }
        }


        public class List extends DriveRequest<FileList> {
            public static final String REST_PATH = "files";
            /**
             * Matches one or more runs of word characters joined by single commas, with no spaces.
             * With matcher(...).matches(), title,modifiedDate matches, while title, modifiedDate
             * (with a space) and title, (with a trailing comma) do not. The Pattern is compiled
             * once per List instance because the field is not static.
             */
            public final Pattern SECONDARY_SORT_BY_PATTERN = Pattern.compile("\\w+(,\\w+)*");
            @Key
            public Boolean allProperties;
            @Key
            public String appDataFilter;
            @Key
            public String corpora;
            @Key
            public String corpus;
            @Key
            public String embedOrigin;
            @Key
            public Boolean errorRecovery;
            @Key
            public String fileScopeAppIds;
            @Key
            public Boolean includeEmbeds;
            @Key
            public Boolean includeTeamDriveItems;
            @Key
            public Boolean includeUnsubscribed;
            @Key
            public Integer maxResults;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String orderBy;
            @Key
            public String pageToken;
            @Key
            public String projection;
            @Key
            public String q;
            @Key
            public String rawUserQuery;
            @Key
            public String reason;
            @Key
            public Boolean rejectInefficientRequests;
            @Key
            public Boolean returnEfficiencyInfo;
            @Key
            public Boolean reverseSort;
            @Key
            public String searchSessionData;
            @Key
            public String secondarySortBy;
            @Key
            public String sortBy;
            @Key
            public String sources;
            @Key
            public String spaces;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;
            @Key
            public String teamDriveId;

            /**
             * The fluent setters cover only a few fields. Others, such as orderBy or pageToken,
             * are set through their public fields.
             */
            public List setCorpora(String corpora) {
                this.corpora = corpora;
                return this;
            }

            /**
             * The value is boxed into Integer and is not range-checked before it is sent.
             */
            public List setMaxResults(int maxResults) {
                this.maxResults = maxResults;
                return this;
            }

            public List setTeamDriveId(String teamDriveId) {
                this.teamDriveId = teamDriveId;
                return this;
            }

            public List setIncludeTeamDriveItems(boolean includeTeamDriveItems) {
                this.includeTeamDriveItems = includeTeamDriveItems;
                return this;
            }

            /**
             * A null value removes the q parameter, since null fields are not sent.
             */
            public List setQ(String q) {
                this.q = q;
                return this;
            }

            /**
             * Issues a GET to files with no body and no required argument. The reply is parsed as
             * FileList.
             */
            public List() {
                super(Drive.this, "GET", REST_PATH, null, FileList.class);
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (List) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (List) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (List) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (List) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (List) set(parameterName, value);
            }
        }


        public class Patch extends DriveRequest<File> {
            /**
             * Uses the same template as Get and Update. addParents and removeParents are query
             * parameters here, not path segments.
             */
            public static final String REST_PATH = "files/{fileId}";
            @Key
            public String addParents;
            @Key
            public String baseRevision;
            @Key
            public Boolean confirmed;
            @Key
            public Boolean convert;
            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public String languageCode;
            @Key
            public String modifiedDateBehavior;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean newRevision;
            @Key
            public Boolean ocr;
            @Key
            public String ocrLanguage;
            @Key
            public Boolean openDrive;
            @Key
            public Boolean pinned;
            @Key
            public String precondition;
            @Key
            public String reason;
            @Key
            public String removeParents;
            @Key
            public Boolean setModifiedDate;
            @Key
            public String storagePolicy;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;
            @Key
            public String timedTextLanguage;
            @Key
            public String timedTextTrackName;
            @Key
            public Boolean updateViewedDate;
            @Key
            public Boolean useContentAsIndexableText;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Preview extends DriveRequest<FilePreview> {
            /**
             * fileId is the only placeholder. c, ck and the other fields go into the query string,
             * and the reply is parsed as FilePreview.
             */
            public static final String REST_PATH = "files/{fileId}/preview";
            @Key
            public String c;
            @Key
            public String ck;
            @Key
            public String fileId;
            @Key
            public String fileName;
            @Key
            public Long fileSize;
            @Key
            public String mimeType;
            @Key
            public String origin;
            @Key
            public Long quotaBytes;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Remove extends DriveRequest<File> {
            public static final String REST_PATH = "files/{fileId}/remove";
            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String parentId;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            /**
             * POSTs to files/{fileId}/remove with a null body and parses the reply as File.
             * parentId, if set, is a query parameter.
             */
            public Remove(String fileId) {
                super(Drive.this, "POST", REST_PATH, null, File.class);
                if (fileId == null) {
                    throw new NullPointerException("Required parameter fileId must be specified.");
                }
                this.fileId = fileId;
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Remove) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Remove) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Remove) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Remove) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Remove) set(parameterName, value);
            }
        }


        public class RequestAccess extends DriveRequest<Void> {
            public static final String REST_PATH = "files/{fileId}/requestAccess";
            @Key
            public String emailMessage;
            @Key
            public String fileId;

            /**
             * POSTs with a null body and expects a Void reply. Only fileId is checked, and
             * emailMessage is not sent until it is assigned.
             */
            public RequestAccess(String fileId) {
                super(Drive.this, "POST", REST_PATH, null, Void.class);
                if (fileId == null) {
                    throw new NullPointerException("Required parameter fileId must be specified.");
                }
                this.fileId = fileId;
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (RequestAccess) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (RequestAccess) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (RequestAccess) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (RequestAccess) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (RequestAccess) set(parameterName, value);
            }
        }


        public class SendShareNotification extends DriveRequest<Void> {
            /**
             * fileId fills the path. languageCode is the only other parameter and is sent in the
             * query.
             */
            public static final String REST_PATH = "files/{fileId}/sendShareNotification";
            @Key
            public String fileId;
            @Key
            public String languageCode;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Touch extends DriveRequest<File> {
            /**
             * Touch, Trash and Untrash share one set of fields and differ only in the last path
             * segment. Each reply is parsed as File.
             */
            public static final String REST_PATH = "files/{fileId}/touch";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Trash extends DriveRequest<File> {
            public static final String REST_PATH = "files/{fileId}/trash";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Untrash extends DriveRequest<File> {
            public static final String REST_PATH = "files/{fileId}/untrash";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Update extends DriveRequest<File> {
            public static final String REST_PATH = "files/{fileId}";

            @Key
            public String addParents;
            @Key
            public String baseRevision;
            @Key
            public Boolean confirmed;
            @Key
            public Boolean convert;
            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public String languageCode;
            @Key
            public String modifiedDateBehavior;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean newRevision;
            @Key
            public Boolean ocr;
            @Key
            public String ocrLanguage;
            @Key
            public Boolean openDrive;
            @Key
            public Boolean pinned;
            @Key
            public String precondition;
            @Key
            public String reason;
            @Key
            public String removeParents;
            @Key
            public Boolean setModifiedDate;
            @Key
            public String storagePolicy;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;
            @Key
            public String timedTextLanguage;
            @Key
            public String timedTextTrackName;
            @Key
            public Boolean updateViewedDate;
            @Key
            public Boolean useContentAsIndexableText;

            /**
             * Sends PUT to files/{fileId} with the File as the body. content is not checked for
             * null.
             */
            public Update(String fileId, File content) {
                super(Drive.this, "PUT", REST_PATH, content, File.class);
                if (fileId == null) {
                    throw new NullPointerException("Required parameter fileId must be specified.");
                }
                this.fileId = fileId;
                // As in Get, the media downloader is set up after fileId, so this request type
                // also offers the executeMedia download calls.
                initializeMediaDownload();
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Update) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Update) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Update) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Update) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Update) set(parameterName, value);
            }
        }


        public class Watch extends DriveRequest<Channel> {
            /**
             * Has the same query fields as Get, on files/{fileId}/watch, with the reply parsed as
             * Channel.
             */
            public static final String REST_PATH = "files/{fileId}/watch";

            @Key
            public Boolean acknowledgeAbuse;
            @Key
            public Boolean allProperties;
            @Key
            public String embedOrigin;
            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public String fileScopeAppIds;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String projection;
            @Key
            public String reason;
            @Key
            public Boolean rejectInefficientRequests;
            @Key
            public Boolean reportPermissionErrors;
            @Key
            public Boolean returnEfficiencyInfo;
            @Key
            public String revisionId;
            @Key
            public String sources;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;
            @Key
            public Boolean updateViewedDate;
            @Key
            public Boolean useDomainAdminAccess;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeMedia() {
                throw new NoSuchMethodError();
            }

            @Override
            public void executeMediaAndDownloadTo(OutputStream outputStream) {
                throw new NoSuchMethodError();
            }

            @Override
            public InputStream executeMediaAsInputStream() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }
    }

    public class Nextdocpredictions {
        /**
         * Returns a new, unsent List on each call.
         */
        public List list() {
            return new List();
        }

        public class List extends DriveRequest<NextDocPredictionList> {
            /**
             * Has no placeholder, so corpora, languageCode, maxResults and teamDriveId are all
             * query parameters.
             */
            public static final String REST_PATH = "nextdocpredictions";

            @Key
            public String corpora;
            @Key
            public String languageCode;
            @Key
            public Integer maxResults;
            @Key
            public String teamDriveId;

            /**
             * Each setter returns this, so the calls can be chained in any order before execution.
             * The int is boxed into the Integer field.
             */
            public List setMaxResults(int maxResults) {
                this.maxResults = maxResults;
                return this;
            }

            public List setLanguageCode(String languageCode) {
                this.languageCode = languageCode;
                return this;
            }

            public List setTeamDriveId(String teamDriveId) {
                this.teamDriveId = teamDriveId;
                return this;
            }

            public List setCorpora(String corpora) {
                this.corpora = corpora;
                return this;
            }

            public List() {
                super(Drive.this, "GET", REST_PATH, null, NextDocPredictionList.class);
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (List) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (List) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (List) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (List) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (List) set(parameterName, value);
            }
        }
    }

    public class Notifications {

        public class Get extends DriveRequest<Notification> {
            /**
             * notificationId fills the path, and locale is a query parameter.
             */
            public static final String REST_PATH = "notifications/{notificationId}";

            @Key
            public String locale;
            @Key
            public String notificationId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Watch extends DriveRequest<Channel> {
            public static final String REST_PATH = "notifications/watch";

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }
    }

    public class Parents {

        public class Delete extends DriveRequest<Void> {
            /**
             * fileId f1 and parentId p1 give files/f1/parents/p1. Get uses the same template.
             */
            public static final String REST_PATH = "files/{fileId}/parents/{parentId}";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String parentId;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Get extends DriveRequest<ParentReference> {
            public static final String REST_PATH = "files/{fileId}/parents/{parentId}";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String parentId;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Insert extends DriveRequest<ParentReference> {
            public static final String REST_PATH = "files/{fileId}/parents";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class List extends DriveRequest<ParentList> {
            public static final String REST_PATH = "files/{fileId}/parents";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }
    }

    public class Permissions {
        /**
         * Passes its three arguments straight to the Patch constructor. That constructor throws
         * NullPointerException for a null fileId or permissionId but does not check content.
         */
        public Patch patch(String fileId, String permissionId, Permission content) {
            return new Patch(fileId, permissionId, content);
        }

        public class Delete extends DriveRequest<Void> {
            /**
             * fileId f1 and permissionId p1 give files/f1/permissions/p1. Get, Patch and Update
             * share this template.
             */
            public static final String REST_PATH = "files/{fileId}/permissions/{permissionId}";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public String languageCode;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String permissionId;
            @Key
            public String reason;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;
            @Key
            public Boolean useDomainAdminAccess;

            /**
             * Sends DELETE with no body. fileId is checked before permissionId, so when both are
             * null the exception names fileId.
             */
            public Delete(String fileId, String permissionId) {
                super(Drive.this, "DELETE", REST_PATH, null, Void.class);
                if (fileId == null) {
                    throw new NullPointerException("Required parameter fileId must be specified.");
                }
                this.fileId = fileId;
                if (permissionId == null) {
                    throw new NullPointerException("Required parameter permissionId must be specified.");
                }
                this.permissionId = permissionId;
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Delete) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Delete) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Delete) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Delete) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Delete) set(parameterName, value);
            }
        }


        public class Get extends DriveRequest<Permission> {
            public static final String REST_PATH = "files/{fileId}/permissions/{permissionId}";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String permissionId;
            @Key
            public String reason;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class GetIdForEmail extends DriveRequest<PermissionId> {
            /**
             * Sits under Permissions but targets permissionIds/{email}. The email field fills the
             * path instead of being a query parameter.
             */
            public static final String REST_PATH = "permissionIds/{email}";

            @Key
            public String email;
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Insert extends DriveRequest<Permission> {
            public static final String REST_PATH = "files/{fileId}/permissions";

            @Key
            public Boolean confirmed;
            @Key
            public String emailMessage;
            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public String languageCode;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Boolean sendNotificationEmails;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;
            @Key
            public Boolean useDomainAdminAccess;

            /**
             * POSTs to files/{fileId}/permissions with the Permission as the body. After the
             * fileId test, checkRequiredParameter calls validate content, its role and its type.
             */
            public Insert(String fileId, Permission content) {
                super(Drive.this, "POST", REST_PATH, content, Permission.class);
                if (fileId == null) {
                    throw new NullPointerException("Required parameter fileId must be specified.");
                }
                this.fileId = fileId;
                // checkRequiredParameter throws IllegalArgumentException for a null value unless
                // required-parameter checks are suppressed on the Builder.
                checkRequiredParameter(content, "content");
                // Reads content.role directly, so content must be non-null even when checks are
                // suppressed; otherwise this line throws NullPointerException.
                checkRequiredParameter(content.role, "Permission.getRole()");
                checkRequiredParameter(content, "content");
                // With checks on, a Permission that has a role but no type fails here, after the
                // role check has passed.
                checkRequiredParameter(content.type, "Permission.getType()");
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Insert) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Insert) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Insert) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Insert) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Insert) set(parameterName, value);
            }
        }


        public class List extends DriveRequest<PermissionList> {
            /**
             * Only fileId is substituted. maxResults, pageToken, useDomainAdminAccess and the
             * other fields are query parameters.
             */
            public static final String REST_PATH = "files/{fileId}/permissions";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Integer maxResults;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String pageToken;
            @Key
            public String reason;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;
            @Key
            public Boolean useDomainAdminAccess;

            /**
             * Issues a GET to files/{fileId}/permissions with no body. fileId is the only required
             * argument.
             */
            public List(String fileId) {
                super(Drive.this, "GET", REST_PATH, null, PermissionList.class);
                if (fileId == null) {
                    throw new NullPointerException("Required parameter fileId must be specified.");
                }
                this.fileId = fileId;
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (List) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (List) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (List) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (List) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (List) set(parameterName, value);
            }
        }


        public class Patch extends DriveRequest<Permission> {
            public static final String REST_PATH = "files/{fileId}/permissions/{permissionId}";

            @Key
            public Boolean clearExpiration;
            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public String languageCode;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String permissionId;
            @Key
            public String reason;
            @Key
            public Boolean removeExpiration;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;
            @Key
            public Boolean transferOwnership;
            @Key
            public Boolean useDomainAdminAccess;

            /**
             * Sends PATCH with the Permission as the body. fileId and permissionId are checked in
             * that order; content is not checked.
             */
            public Patch(String fileId, String permissionId, Permission content) {
                super(Drive.this, "PATCH", REST_PATH, content, Permission.class);
                if (fileId == null) {
                    throw new NullPointerException("Required parameter fileId must be specified.");
                }
                this.fileId = fileId;
                if (permissionId == null) {
                    throw new NullPointerException("Required parameter permissionId must be specified.");
                }
                this.permissionId = permissionId;
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Patch) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Patch) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Patch) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Patch) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Patch) set(parameterName, value);
            }
        }


        public class Update extends DriveRequest<Permission> {
            public static final String REST_PATH = "files/{fileId}/permissions/{permissionId}";

            @Key
            public Boolean clearExpiration;
            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public String languageCode;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String permissionId;
            @Key
            public String reason;
            @Key
            public Boolean removeExpiration;
            @Key
            public Boolean supportsTeamDrives;
            @Key
            public Integer syncType;
            @Key
            public Boolean transferOwnership;
            @Key
            public Boolean useDomainAdminAccess;

            /**
             * Has the same template, fields and null checks as Patch, but is sent as PUT.
             */
            public Update(String fileId, String permissionId, Permission content) {
                super(Drive.this, "PUT", REST_PATH, content, Permission.class);
                if (fileId == null) {
                    throw new NullPointerException("Required parameter fileId must be specified.");
                }
                this.fileId = fileId;
                if (permissionId == null) {
                    throw new NullPointerException("Required parameter permissionId must be specified.");
                }
                this.permissionId = permissionId;
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Update) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Update) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Update) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Update) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Update) set(parameterName, value);
            }
        }
    }

    public class Predictions {
        public class Nextdoc extends DriveRequest<PredictionList> {
            /**
             * A fixed path with locale, maxResults and preselectedIds as query parameters. The
             * reply is parsed as PredictionList.
             */
            public static final String REST_PATH = "predictions";

            @Key
            public String locale;
            @Key
            public Integer maxResults;
            @Key
            public String preselectedIds;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }
    }

    public class Properties {
        public class Delete extends DriveRequest<Void> {
            /**
             * fileId f1 and propertyKey k1 give files/f1/properties/k1. visibility travels as a
             * query parameter.
             */
            public static final String REST_PATH = "files/{fileId}/properties/{propertyKey}";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String propertyKey;
            @Key
            public String reason;
            @Key
            public Integer syncType;
            @Key
            public String visibility;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Get extends DriveRequest<Property> {
            public static final String REST_PATH = "files/{fileId}/properties/{propertyKey}";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String propertyKey;
            @Key
            public String reason;
            @Key
            public Integer syncType;
            @Key
            public String visibility;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Insert extends DriveRequest<Property> {
            public static final String REST_PATH = "files/{fileId}/properties";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class List extends DriveRequest<PropertyList> {
            /**
             * Only fileId is substituted, and allProperties is a query parameter.
             */
            public static final String REST_PATH = "files/{fileId}/properties";

            @Key
            public Boolean allProperties;
            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Patch extends DriveRequest<Property> {
            public static final String REST_PATH = "files/{fileId}/properties/{propertyKey}";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String propertyKey;
            @Key
            public String reason;
            @Key
            public Integer syncType;
            @Key
            public String visibility;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Update extends DriveRequest<Property> {
            public static final String REST_PATH = "files/{fileId}/properties/{propertyKey}";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String propertyKey;
            @Key
            public String reason;
            @Key
            public Integer syncType;
            @Key
            public String visibility;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }
    }

    public class Realtime {
        public class Get extends DriveRequest<Void> {
            /**
             * Get and Update share files/{fileId}/realtime. revision here and baseRevision in
             * Update are query parameters.
             */
            public static final String REST_PATH = "files/{fileId}/realtime";

            @Key
            public String fileId;
            @Key
            public Integer revision;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeMedia() {
                throw new NoSuchMethodError();
            }

            @Override
            public void executeMediaAndDownloadTo(OutputStream outputStream) {
                throw new NoSuchMethodError();
            }

            @Override
            public InputStream executeMediaAsInputStream() {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Update extends DriveRequest<Void> {
            public static final String REST_PATH = "files/{fileId}/realtime";

            @Key
            public String baseRevision;
            @Key
            public String fileId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }
    }

    public class Replies {

        public class Delete extends DriveRequest<Void> {
            /**
             * Has three placeholders: fileId f1, commentId m1 and replyId r1 give
             * files/f1/comments/m1/replies/r1.
             */
            public static final String REST_PATH = "files/{fileId}/comments/{commentId}/replies/{replyId}";

            @Key
            public String commentId;
            @Key
            public String fileId;
            @Key
            public String replyId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Get extends DriveRequest<CommentReply> {
            public static final String REST_PATH = "files/{fileId}/comments/{commentId}/replies/{replyId}";

            @Key
            public String commentId;
            @Key
            public String fileId;
            @Key
            public Boolean includeDeleted;
            @Key
            public String replyId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Insert extends DriveRequest<CommentReply> {
            /**
             * Insert and List stop at the replies collection, so they need fileId and commentId
             * but no replyId.
             */
            public static final String REST_PATH = "files/{fileId}/comments/{commentId}/replies";

            @Key
            public String commentId;
            @Key
            public String fileId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class List extends DriveRequest<CommentReplyList> {
            public static final String REST_PATH = "files/{fileId}/comments/{commentId}/replies";

            @Key
            public String commentId;
            @Key
            public String fileId;
            @Key
            public Boolean includeDeleted;
            @Key
            public Integer maxResults;
            @Key
            public String pageToken;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Patch extends DriveRequest<CommentReply> {
            public static final String REST_PATH = "files/{fileId}/comments/{commentId}/replies/{replyId}";

            @Key
            public String commentId;
            @Key
            public String fileId;
            @Key
            public String replyId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Update extends DriveRequest<CommentReply> {
            public static final String REST_PATH = "files/{fileId}/comments/{commentId}/replies/{replyId}";

            @Key
            public String commentId;
            @Key
            public String fileId;
            @Key
            public String replyId;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }

    }

    public class Revisions {

        public class Delete extends DriveRequest<Void> {
            /**
             * fileId f1 and revisionId v1 give files/f1/revisions/v1. List drops the revision
             * segment.
             */
            public static final String REST_PATH = "files/{fileId}/revisions/{revisionId}";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public String revisionId;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Get extends DriveRequest<Revision> {
            public static final String REST_PATH = "files/{fileId}/revisions/{revisionId}";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public String revisionId;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class List extends DriveRequest<RevisionList> {
            public static final String REST_PATH = "files/{fileId}/revisions";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Integer maxResults;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String pageToken;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Patch extends DriveRequest<Revision> {
            public static final String REST_PATH = "files/{fileId}/revisions/{revisionId}";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public String revisionId;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Update extends DriveRequest<Revision> {
            public static final String REST_PATH = "files/{fileId}/revisions/{revisionId}";

            @Key
            public Boolean errorRecovery;
            @Key
            public String fileId;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public String revisionId;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }
    }

    public class Settings {
        public class Delete extends DriveRequest<Void> {
            /**
             * keyname fills the path, and namespace is a query parameter.
             */
            public static final String REST_PATH = "settings/{keyname}";

            @Key
            public Boolean errorRecovery;
            @Key
            public String keyname;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public String namespace;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Get extends DriveRequest<Setting> {
            public static final String REST_PATH = "settings/{keyname}";

            @Key
            public Boolean errorRecovery;
            @Key
            public String keyname;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public String namespace;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            /**
             * Issues a GET to settings/{keyname}. A null keyname throws NullPointerException after
             * the parent request has been built.
             */
            public Get(String keyname) {
                super(Drive.this, "GET", REST_PATH, null, Setting.class);
                if (keyname == null) {
                    throw new NullPointerException("Required parameter keyname must be specified.");
                }
                this.keyname = keyname;
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Get) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Get) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Get) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Get) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Get) set(parameterName, value);
            }
        }


        public class Insert extends DriveRequest<Setting> {
            public static final String REST_PATH = "settings";

            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public String namespace;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            /**
             * POSTs to settings with the Setting as the body. With no placeholder, namespace and
             * the other fields go into the query string.
             */
            public Insert(Setting content) {
                super(Drive.this, "POST", REST_PATH, content, Setting.class);
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Insert) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Insert) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Insert) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Insert) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Insert) set(parameterName, value);
            }
        }


        public class List extends DriveRequest<SettingList> {

            public static final String REST_PATH = "settings";
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            /**
             * Written as java.util.List in full because List here names this request class. Each
             * element is sent as its own namespace query parameter, so [a, b] becomes
             * namespace=a&namespace=b.
             */
            @Key
            public java.util.List<String> namespace;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            /**
             * Issues a GET to settings with no body. The reply is parsed as SettingList.
             */
            public List() {
                super(Drive.this, "GET", REST_PATH, null, SettingList.class);
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (List) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (List) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (List) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (List) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (List) set(parameterName, value);
            }
        }


        public class Patch extends DriveRequest<Setting> {

            public static final String REST_PATH = "settings/{keyname}";
            @Key
            public Boolean errorRecovery;
            @Key
            public String keyname;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public String namespace;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }


        public class Update extends DriveRequest<Setting> {
            public static final String REST_PATH = "settings/{keyname}";

            @Key
            public Boolean errorRecovery;
            @Key
            public String keyname;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public String namespace;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }

    }

    public class Teamdrives {
        /**
         * Factory methods that build and return unsent requests. Null ids throw
         * NullPointerException from the request constructors, while content is passed through
         * unchecked.
         */
        public Insert insert(String requestId, TeamDrive content) {
            return new Insert(requestId, content);
        }

        public Update update(String teamDriveId, TeamDrive content) {
            return new Update(teamDriveId, content);
        }

        public Delete delete(String teamDriveId) {
            return new Delete(teamDriveId);
        }


        public class Delete extends DriveRequest<Void> {
            /**
             * teamDriveId fills the path. Get and Update share this template.
             */
            public static final String REST_PATH = "teamdrives/{teamDriveId}";
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;
            @Key
            public String teamDriveId;

            /**
             * Sends DELETE with no body. The Void type means no reply is parsed.
             */
            public Delete(String teamDriveId) {
                super(Drive.this, "DELETE", REST_PATH, null, Void.class);
                if (teamDriveId == null) {
                    throw new NullPointerException("Required parameter teamDriveId must be specified.");
                }
                this.teamDriveId = teamDriveId;
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Delete) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Delete) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Delete) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Delete) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Delete) set(parameterName, value);
            }
        }


        public class Get extends DriveRequest<TeamDrive> {
            public static final String REST_PATH = "teamdrives/{teamDriveId}";
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;
            @Key
            public String teamDriveId;
            @Key
            public Boolean useDomainAdminAccess;

            /**
             * Issues a GET to teamdrives/{teamDriveId}. Unlike Delete, this request also has
             * useDomainAdminAccess as a query parameter.
             */
            public Get(String teamDriveId) {
                super(Drive.this, "GET", REST_PATH, null, TeamDrive.class);
                if (teamDriveId == null) {
                    throw new NullPointerException("Required parameter teamDriveId must be specified.");
                }
                this.teamDriveId = teamDriveId;
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Get) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Get) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Get) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Get) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Get) set(parameterName, value);
            }
        }


        public class Insert extends DriveRequest<TeamDrive> {
            /**
             * The path variable is requestId, not a team drive id: requestId r1 sends the POST to
             * teamdrives/r1.
             */
            public static final String REST_PATH = "teamdrives/{requestId}";
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public String requestId;
            @Key
            public Integer syncType;

            public Insert setReason(String reason) {
                this.reason = reason;
                return this;
            }

            public Insert setSyncType(int syncType) {
                this.syncType = syncType;
                return this;
            }

            public Insert setOpenDrive(boolean openDrive) {
                this.openDrive = openDrive;
                return this;
            }

            public Insert setMutationPrecondition(boolean mutationPrecondition) {
                this.mutationPrecondition = mutationPrecondition;
                return this;
            }

            public Insert setErrorRecovery(boolean errorRecovery) {
                this.errorRecovery = errorRecovery;
                return this;
            }

            /**
             * POSTs with the TeamDrive as the body. Only requestId is checked.
             */
            public Insert(String requestId, TeamDrive content) {
                super(Drive.this, "POST", REST_PATH, content, TeamDrive.class);
                if (requestId == null) {
                    throw new NullPointerException("Required parameter requestId must be specified.");
                }
                this.requestId = requestId;
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Insert) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Insert) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Insert) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Insert) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Insert) set(parameterName, value);
            }
        }


        public class List extends DriveRequest<TeamDriveList> {
            /**
             * Has no placeholder, so maxResults and pageToken are query parameters. The reply is
             * parsed as TeamDriveList.
             */
            public static final String REST_PATH = "teamdrives";
            @Key
            public Boolean errorRecovery;
            @Key
            public Integer maxResults;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String pageToken;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            /**
             * Issues a GET with no body and no required argument.
             */
            public List() {
                super(Drive.this, "GET", REST_PATH, null, TeamDriveList.class);
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (List) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (List) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (List) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (List) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (List) set(parameterName, value);
            }
        }


        public class Update extends DriveRequest<TeamDrive> {
            public static final String REST_PATH = "teamdrives/{teamDriveId}";
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String reason;
            @Key
            public Integer syncType;
            @Key
            public String teamDriveId;

            public Update setReason(String reason) {
                this.reason = reason;
                return this;
            }

            public Update setSyncType(int syncType) {
                this.syncType = syncType;
                return this;
            }

            public Update setOpenDrive(boolean openDrive) {
                this.openDrive = openDrive;
                return this;
            }

            public Update setMutationPrecondition(boolean mutationPrecondition) {
                this.mutationPrecondition = mutationPrecondition;
                return this;
            }

            public Update setErrorRecovery(boolean errorRecovery) {
                this.errorRecovery = errorRecovery;
                return this;
            }

            public Update(String teamDriveId, TeamDrive content) {
                // Sends PUT to teamdrives/{teamDriveId} with the TeamDrive as the body. A null
                // teamDriveId throws; content is not checked.
                super(Drive.this, "PUT", REST_PATH, content, TeamDrive.class);
                if (teamDriveId == null) {
                    throw new NullPointerException("Required parameter teamDriveId must be specified.");
                }
                this.teamDriveId = teamDriveId;
            }

            @Override
            public final DriveRequest setKey(String value) {
                return (Update) super.setKey(value);
            }

            @Override
            public final DriveRequest setFields(String value) {
                return (Update) super.setFields(value);
            }

            @Override
            public final DriveRequest setAlt(String value) {
                return (Update) super.setAlt(value);
            }

            @Override
            public GenericData set(String str, Object obj) {
                return (Update) super.setParameter(str, obj);
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                return (Update) set(parameterName, value);
            }
        }
    }

    public class Users {
        public class Get extends DriveRequest<User> {
            /**
             * permissionId fills the path, so p1 gives users/p1. The reply is parsed as User.
             */
            public static final String REST_PATH = "users/{permissionId}";
            @Key
            public Boolean errorRecovery;
            @Key
            public Boolean mutationPrecondition;
            @Key
            public Boolean openDrive;
            @Key
            public String permissionId;
            @Key
            public String reason;
            @Key
            public Integer syncType;

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpRequest buildHttpRequestUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public HttpResponse executeUsingHead() {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }
    }

    public class Viewerimpressions {
        public class Insert extends DriveRequest<Void> {
            public static final String REST_PATH = "viewerimpressions";

            @Override
            public final DriveRequest setKey(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setFields(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setAlt(String value) {
                throw new NoSuchMethodError();
            }

            @Override
            public GenericData set(String str, Object obj) {
                throw new NoSuchMethodError();
            }

            @Override
            public final DriveRequest setParameter(String parameterName, Object value) {
                throw new NoSuchMethodError();
            }
        }
    }

    // Refuses to load against a google-api-client older than 1.15.
    static {
        // An int used as a flag: 1 for a usable library version, 0 otherwise.
        int compatible;
        // Accepts only major version 1 with a minor version of 15 or higher. 1.15 and 1.22 pass,
        // 1.14 fails, and any major version other than 1 fails whatever its minor number.
        if (GoogleUtils.MAJOR_VERSION.intValue() == 1 && GoogleUtils.MINOR_VERSION.intValue() >= 15) {
            compatible = 1;
        } else {
            compatible = 0;
        }
        // The format arguments are built before the check, so GoogleUtils.VERSION is read on every
        // class load, not only when the check fails.
        Object[] formatArgs = new Object[1];
        formatArgs[0] = GoogleUtils.VERSION;
        if (compatible == 0) {
            // Because it is thrown from a static initializer, the first code that touches Drive
            // sees it as ExceptionInInitializerError. Later uses of the class then fail with
            // NoClassDefFoundError.
            throw new IllegalStateException(Preconditions.format("You are currently running with version %s of google-api-client. You need at least version 1.15 of google-api-client to run version 1.22.0-SNAPSHOT of the Drive API library.", formatArgs));
        }
    }

    /**
     * Package-private, so code outside the package obtains a Drive through Builder.build(). All
     * configuration is held by the parent client, which is set up from the builder.
     */
    Drive(Builder builder) {
        super(builder);
    }
}
