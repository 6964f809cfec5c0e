/*
 * Captures the List<UploadHistoryEntry> type so readHistory can deserialize the stored JSON list.
 */
package com.google.android.apps.docs.preferences;

import java.util.List;

import unnamed.TypeCapture;

class UploadHistoryReader$1 extends TypeCapture<List<UploadHistoryReader.UploadHistoryEntry>> {


  UploadHistoryReader$1(UploadHistoryReader uploadHistoryReader) {}
}
