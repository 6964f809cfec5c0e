/*
 * Checked exception that AsyncCallback.run may throw; AsyncTaskRunner catches it and then
 * withholds onResult.
 */
package unnamed;

public class AsyncTaskException extends Exception {

  public AsyncTaskException() {
    super();
  }

  public AsyncTaskException(String detailMessage)
  {
    super(detailMessage);
  }

  public AsyncTaskException(String detailMessage, Throwable throwable)
  {
    super(detailMessage, throwable);
  }

  public AsyncTaskException(Throwable throwable)
  {
    super(throwable);
  }

}
