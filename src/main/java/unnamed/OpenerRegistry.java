/*
 * Maps keys, Kind values in all three fixed maps, to providers of DocumentOpenTaskFactory. Each of
 * the three injectable constructors builds one fixed map and hands it to a private constructor
 * that rejects null keys and values. getOpener calls the provider again on every lookup, so
 * whether instances are shared depends on the provider. A null key throws, and an unmapped key
 * returns null, which callers must handle.
 */
package unnamed;

import unnamed.ContentCacheFileOpener.PassThrough;
import com.google.android.apps.docs.drive.doclist.documentopener.BlobFileExportDocumentOpener;
import com.google.android.apps.docs.drive.doclist.documentopener.PdfExportDocumentOpener;
import com.google.android.apps.docs.drive.doclist.documentopener.PreviewGDocAsPdfDocumentOpener;
import com.google.android.apps.docs.entry.Kind;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

/**
 * Maps keys to providers of {@link DocumentOpenTaskFactory} instances.
 */
public final class OpenerRegistry<T> {

	/**
	 * Stored as built by the static helpers, not copied.
	 */
	private Map<T, Provider<? extends DocumentOpenTaskFactory>> openers;

	@Inject
	public OpenerRegistry(Provider<PdfExportDocumentOpener> pdfOpenerProvider,
			Provider<BlobFileExportDocumentOpener> blobOpenerProvider) {
		// Editor kinds and UNKNOWN map to the PDF export opener, and FILE and PDF map to the blob
		// export opener.
		this(buildPdfMap(pdfOpenerProvider, blobOpenerProvider));
	}

	@Inject
	public OpenerRegistry(Provider<PassThrough> passThroughProvider,
			Provider<IntentDocumentOpener> intentDocumentOpenerProvider,
			Provider<PreviewGDocAsPdfDocumentOpener<ItemOpener, PassThrough>> previewGDocAsPdfDocumentOpenerProvider) {
		// FILE, UNKNOWN and DRAWING pass through, DOCUMENT and SPREADSHEET use the intent opener,
		// and PRESENTATION uses the PDF preview opener.
		this(buildPassThroughMap(passThroughProvider, intentDocumentOpenerProvider,
				previewGDocAsPdfDocumentOpenerProvider));
	}

	/**
	 * Without the byte parameter, this raw three-provider signature would erase to the same
	 * signature as the constructor above and fail to compile.
	 */
	@Inject
	public OpenerRegistry(Provider defaultOpenerProvider,
			Provider gdocOpenerProvider,
			Provider siteOpenerProvider, byte unused) {
		this(buildSiteMap(defaultOpenerProvider, gdocOpenerProvider, siteOpenerProvider));
	}

	/**
	 * Rejects null keys and null values.
	 */
	private OpenerRegistry(Map<T, Provider<? extends DocumentOpenTaskFactory>> openers) {
		this.openers = openers;
		// Every entry is checked, and the NullPointerException names the bad entry; for example, a
		// null key gives "null key: null".
		Iterator iterator = openers.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<T, Provider<? extends DocumentOpenTaskFactory>> entry = (Map.Entry) iterator
					.next();
			String valueOf = String.valueOf(entry.getKey());
			String str = "null key: ";
			T key = entry.getKey();
			if (key == null) {
				throw new NullPointerException(
						new StringBuilder(str.length() + valueOf.length())
								.append(str)
								.append(valueOf)
								.toString());
			}
			String valueOf2 = String.valueOf(entry.getValue());
			Provider<? extends DocumentOpenTaskFactory> value = entry.getValue();
			if (value == null) {
				throw new NullPointerException("null value: ".concat(valueOf2));
			}
		}
	}

	/**
	 * DOCUMENT, SPREADSHEET and DRAWING share the default provider, PRESENTATION uses the gdoc
	 * provider and SITE uses the site provider.
	 */
	private static Map buildSiteMap(
			Provider defaultOpenerProvider,
			Provider gdocOpenerProvider,
			Provider siteOpenerProvider) {
		Map map = new HashMap();
		map.put(Kind.DOCUMENT, defaultOpenerProvider);
		map.put(Kind.SPREADSHEET, defaultOpenerProvider);
		map.put(Kind.PRESENTATION, gdocOpenerProvider);
		map.put(Kind.DRAWING, defaultOpenerProvider);
		map.put(Kind.SITE, siteOpenerProvider);
		return map;
	}

	private static Map buildPdfMap(
			Provider<PdfExportDocumentOpener> pdfOpenerProvider,
			Provider<BlobFileExportDocumentOpener> blobOpenerProvider) {
		Map map = new HashMap();
		map.put(Kind.PRESENTATION, pdfOpenerProvider);
		map.put(Kind.SPREADSHEET, pdfOpenerProvider);
		map.put(Kind.DOCUMENT, pdfOpenerProvider);
		map.put(Kind.DRAWING, pdfOpenerProvider);
		map.put(Kind.UNKNOWN, pdfOpenerProvider);
		map.put(Kind.FILE, blobOpenerProvider);
		map.put(Kind.PDF, blobOpenerProvider);
		return map;
	}

	private static Map buildPassThroughMap(
			Provider<PassThrough> passThroughProvider,
			Provider<IntentDocumentOpener> intentDocumentOpenerProvider,
			Provider<PreviewGDocAsPdfDocumentOpener<ItemOpener, PassThrough>> previewGDocAsPdfDocumentOpenerProvider) {
		Map map = new HashMap();
		map.put(Kind.FILE, passThroughProvider);
		map.put(Kind.UNKNOWN, passThroughProvider);
		map.put(Kind.DOCUMENT, intentDocumentOpenerProvider);
		map.put(Kind.SPREADSHEET, intentDocumentOpenerProvider);
		map.put(Kind.PRESENTATION, previewGDocAsPdfDocumentOpenerProvider);
		map.put(Kind.DRAWING, passThroughProvider);
		return map;
	}

	/**
	 * For example, on a registry built from buildPdfMap, getOpener(Kind.SITE) returns null because
	 * SITE has no entry there.
	 */
	public final DocumentOpenTaskFactory getOpener(T key) {
		if (key == null) {
			throw new NullPointerException();
		}
		Provider provider = openers.get(key);
		DocumentOpenTaskFactory opener;
		if (provider == null) {
			opener = null;
		} else {
			opener = (DocumentOpenTaskFactory) provider.get();
		}

		return opener;
	}

	@Override
	public final String toString() {
		return getClass().getSimpleName();
	}
}
