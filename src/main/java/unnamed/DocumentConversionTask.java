/*
 * Sends a document to a remote conversion service and hands the returned print-ready stream to the
 * print activity. start builds the task around a DocumentSource and runs it; onPreExecute shows a
 * cancellable progress dialog, and doInBackground opens the uri, posts a multipart form with the
 * document and the client key, and on success posts a PrintStarter to the activity's UI thread. A
 * cancel skips the request if it has not yet been sent and closes any stream already received.
 * Errors reach the user through PrintErrorReporter, and the dialog is dismissed in both
 * onPostExecute and onCancelled.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BufferedHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.CharArrayBuffer;

/**
 * AsyncTask that converts a document, given its resource identifier. It uses the document
 * conversion service provided by Google Cloud Print.
 */
public final class DocumentConversionTask extends AsyncTask<Void, Void, Void> {

  /**
   * Used for the content resolver, string resources and the progress dialog.
   */
  private Context context;

  private DocumentSource source;

  private PrintErrorReporter errorReporter;

  private String fileName;

  /**
   * Set by start before execute, so onPreExecute knows whether to show the dialog.
   */
  private boolean showProgress = false;

  /**
   * Non-null only while the dialog is shown; cleared on dismissal so it is dismissed at most once.
   */
  private ProgressDialog progressDialog;

  /**
   * Created lazily by doConvert on first use and reused afterwards.
   */
  private HttpClient httpClient;

  /** Client key sent to the conversion service. */
  private static byte[] codedMan =
      {'C', 'L', 'I', 'E', 'N', 'T', '_', 'K', 'E', 'Y'};

  /**
   * When null, doInBackground opens it from the source uri; a stream that is already set is used
   * as is.
   */
  private InputStream inputStream;

  /**
   * Private; start is the entry point and also turns on the progress dialog.
   */
  private DocumentConversionTask(
      Context context,
      DocumentSource source,
      String fileName,
      PrintErrorReporter errorReporter) {
    this.context = context;
    this.source = source;
    this.fileName = fileName;
    this.errorReporter = errorReporter;
  }

  /**
   * Starts the conversion of the document identified by {@code uri}, showing a progress dialog
   * while it runs.
   */
  public static void start(
      Context context,
      Uri uri,
      String fileName,
      PrintErrorReporter errorReporter) {
    DocumentConversionTask task =
        new DocumentConversionTask(context, new DocumentSource(uri), fileName, errorReporter);
    // Must be set before execute, because AsyncTask runs onPreExecute on the calling thread right
    // away.
    task.showProgress = true;
    // AsyncTask.execute must be called from the UI thread and only once per task.
    task.execute();
  }

  @Override
  protected Void doInBackground(Void... unused) {
    try {
      if (inputStream == null) {
        // Without a preset stream a uri is required; the resulting IllegalStateException is not
        // handled by any of the catches below.
        if (source.uri == null) {
          throw new IllegalStateException();
        }
        inputStream = context.getContentResolver().openInputStream(source.uri);
      }
      // doConvert returns null when the task was cancelled before the request went out.
      InputStream converted = doConvert(inputStream);
      // Cancellation is checked again after the network call, so a stream received after a cancel
      // is closed instead of printed.
      if (!isCancelled() && converted != null) {
        if (!new CancellationCheck(this).apply(null)) {
          // The converted stream is passed to PrintStarter, which runs on the activity's UI
          // thread; it is not closed here.
          errorReporter.activity.runOnUiThread(
              new PrintStarter(errorReporter, converted));
        } else {
          converted.close();
        }
      } else if (converted != null) {
        // Closing releases the HTTP response stream when the result is not used.
        converted.close();
      }
    } catch (FileNotFoundException e) {
      // FileNotFoundException is caught before its parent IOException so a missing file gets its
      // own log text, though the user sees the same message.
      showError(context.getResources().getText(R.string.error_converting));
      Log.e("ConversionTask", "Original file not found", e);
    } catch (IOException e) {
      showError(context.getResources().getText(R.string.error_converting));
      Log.e("ConversionTask", "Could not convert to PDF", e);
    } catch (ConversionServiceException e) {
      // Thrown by doConvert on a non-200 reply and shown with its own message.
      showError(context.getResources().getText(R.string.conversion_service_error));
      Log.e("ConversionTask", "Could not convert to PDF", e);
    } catch (DocumentTooLargeException e) {
      showError(context.getResources().getText(R.string.document_too_large));
      Log.e("ConversionTask", "The document is too big to print", e);
    }
    return null;
  }

  @Override
  protected void onCancelled(Void unused) {
    // Needed here as well as in onPostExecute, because a cancelled AsyncTask gets onCancelled
    // instead of onPostExecute.
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  @Override
  protected void onPostExecute(Void unused) {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  @Override
  protected void onPreExecute() {
    if (showProgress) {
      // Indeterminate and cancelable; cancelling the dialog runs ProgressCancelListener, which
      // cancels this task.
      progressDialog = ProgressDialog.show(
          context,
          "",
          context.getResources().getText(R.string.creating_pdf),
          true,
          true,
          new ProgressCancelListener(this));
    }
  }

  /**
   * Transforms the document input stream into another input stream containing
   * the print ready document, or returns null if the task was cancelled.
   */
  private InputStream doConvert(InputStream is) throws IOException, ConversionServiceException,
      DocumentTooLargeException {
    // A single client per task, configured for HTTP/1.1.
    if (httpClient == null) {
      HttpParams params = new BasicHttpParams();
      params.setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
      httpClient = new DefaultHttpClient(params);
    }
    // The service's root follows the setting printconversion.rootUrl (a local stand-in).
    HttpPost request = new HttpPost(System.getProperty("printconversion.rootUrl", "https://www.google.com/")
        + "cloudprint/tools/convertdocument");

    // Builds a two-part form: the document under the name content with the filename printfile,
    // then the client key under the name client_key with no filename.
    MultipartBody multipartBody = new MultipartBody();
    MultipartBody.Part contentPart = new MultipartBody.Part(new StreamContent(fileName, is));
    contentPart.headers = buildPart("content", new PresentOptional("printfile"));
    multipartBody.parts.add(contentPart);
    MultipartBody.Part apiKeyPart = new MultipartBody.Part(new ApiKeyBodyWriter(this));
    // Absent leaves the filename parameter out of this part's disposition header.
    apiKeyPart.headers = buildPart("client_key", (Optional) Absent.INSTANCE);
    multipartBody.parts.add(apiKeyPart);

    // The whole multipart body, document included, is buffered in memory before sending, so memory
    // use grows with document size.
    ByteArrayOutputStream contentStream = new ByteArrayOutputStream();
    multipartBody.writeTo(contentStream);

    ByteArrayEntity entity = new ByteArrayEntity(contentStream.toByteArray());
    CharArrayBuffer contentTypeHeader = new CharArrayBuffer(0);
    contentTypeHeader.append("Content-Type: ");
    // The header must carry the same boundary the body was written with, or the parts cannot be
    // split; it is read back from the body's own content type by its lowercase name.
    ContentTypeBuilder contentTypeBuilder = new ContentTypeBuilder("multipart", "form-data")
        .addParameter(
            "boundary",
            multipartBody.contentType.parameters.get("boundary".toLowerCase()));
    contentTypeHeader.append(contentTypeBuilder.build());
    entity.setContentType(new BufferedHeader(contentTypeHeader));

    request.setEntity(entity);
    // Checked after the body is built, so a cancel during buffering skips the request.
    if (isCancelled()) {
      return null;
    } else {
      HttpResponse response = httpClient.execute(request);
      StatusLine statusLine = response.getStatusLine();
      // Any status other than 200, including other 2xx codes, counts as a failure.
      if (statusLine.getStatusCode() != 200) {
        if (response.getEntity() != null) {
          // The error body is drained before throwing, which releases the connection.
          response.getEntity().consumeContent();
        }
        throw new ConversionServiceException(
            "Conversion service failed with code " + statusLine.getStatusCode());
      } else {
        // The caller owns this stream and must close it.
        return response.getEntity().getContent();
      }
    }
  }

  /**
   * Decodes the key bytes as ASCII, a charset every Java platform must support, so the catch is
   * not expected to run.
   */
  static String getApiKey() {
    try {
      return new String(codedMan, "ASCII");
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("Could not decode API key");
    }
  }

  private static MultipartHeaders buildPart(String name, Optional<String> fileName) {
    // For name content and filename printfile the result is form-data; name="content";
    // filename="printfile".
    String header = String.format("form-data; name=\"%s\"", name);
    if (fileName.isPresent()) {
      header = header.concat(String.format("; filename=\"%s\"", fileName.get()));
    }

    MultipartHeaders headers = new MultipartHeaders();
    headers.set("content-disposition", Arrays.asList(header));
    headers.set("accept-encoding", new ArrayList<String>());
    headers.set("content-transfer-encoding", new ArrayList<String>());
    headers.set("transfer-encoding", new ArrayList<String>());

    return headers;
  }

  /**
   * Delegates to the reporter, which posts its work to the activity's UI thread, so this can be
   * called from the background thread.
   */
  private void showError(CharSequence errorMessage) {
    errorReporter.showError(errorMessage);
  }

}
