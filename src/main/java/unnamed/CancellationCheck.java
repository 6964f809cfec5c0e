/*
 * Adapts a conversion task to the Predicate interface, answering true once that task has been
 * cancelled; the argument is ignored.
 */
package unnamed;

final class CancellationCheck implements Predicate {
  private DocumentConversionTask task;

  CancellationCheck(DocumentConversionTask task) {
    this.task = task;
  }

  @Override
  public boolean apply(Object unused) {
    return task.isCancelled();
  }
}
