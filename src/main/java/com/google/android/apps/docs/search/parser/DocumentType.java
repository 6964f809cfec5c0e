/*
 * Enumerates the document kinds a search can be restricted to. Unlike the neighbouring enums,
 * these constants carry no keyword string, so any text form must come from elsewhere.
 */
package com.google.android.apps.docs.search.parser;

public enum DocumentType {
    ARCHIVES,
    AUDIO,
    DOCUMENTS,
    DRAWINGS,
    FOLDERS,
    FORMS,
    IMAGES,
    PDFS,
    PRESENTATIONS,
    SCRIPTS,
    SPREADSHEETS,
    TABLES,
    VIDEOS;

    private static final DocumentType[] allValues = {
        ARCHIVES, AUDIO, DOCUMENTS, DRAWINGS, FOLDERS, FORMS, IMAGES,
        PDFS, PRESENTATIONS, SCRIPTS, SPREADSHEETS, TABLES, VIDEOS
    };
}
