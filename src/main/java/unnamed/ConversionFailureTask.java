/*
 * Reports a failed raw-image conversion: run fails the conversion task's result future with a
 * NoUrlException that carries the original error's text. ConvertCallback posts it to the main
 * thread.
 */
package unnamed;

final class ConversionFailureTask implements Runnable {
    private ConvertCallback callback;
    private Throwable error;

    ConversionFailureTask(ConvertCallback convertCallback, Throwable error) {
        this.callback = convertCallback;
        this.error = error;
    }

    @Override
    public final void run() {
        String message = String.valueOf(this.error);
        new StringBuilder(message.length() + 32).append("fetchLocallyAsImage failed with ").append(message);
        // The error's string form is embedded in the message, so a null error yields "Can't get
        // raw image null" rather than an exception here.
        this.callback.task.result.setException(new FilmFetcher.NoUrlException(new StringBuilder(String.valueOf(this.error).length() + 20).append("Can't get raw image ").append(this.error).toString()));
    }
}
