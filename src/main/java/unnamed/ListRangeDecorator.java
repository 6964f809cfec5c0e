/*
 * Base for range providers that transform a delegate's current range. Subclasses supply
 * decorateRange, and getRange asks the delegate afresh on every call.
 */
package unnamed;

public abstract class ListRangeDecorator implements RangeProvider {
   private RangeProvider delegate;

   public ListRangeDecorator(RangeProvider delegate) {
      // The delegate is set only here, so rejecting null keeps getRange from dereferencing null.
      if(delegate == null) {
         throw new NullPointerException();
      } else {
         this.delegate = delegate;
      }
   }

   protected abstract ListRange decorateRange(ListRange range);

   @Override
   public final ListRange getRange() {
      return this.decorateRange(this.delegate.getRange());
   }
}
