package unnamed;

/*
 * Classe permettant d'ajuster un ListRange en fonction des headers et footers de l'adapter de la vue courante
 */

final class HeaderAwareRangeAdjuster
  extends ListRangeDecorator
{
    private SectionedAdapter adapter;
    
    HeaderAwareRangeAdjuster(RangeProvider headerSource, SectionedAdapter adapter)
    {
      super(headerSource);
      if (adapter == null)
      {
        throw new NullPointerException();
      }
      this.adapter = adapter;
    }
    
    /**
     * Turns a range of list rows into adapter item rows: rows on headers or footers are dropped
     * and the start is moved back by the header count.
     */
    @Override
    protected final ListRange decorateRange(ListRange rowRange)
    {
      boolean valid = true;
      int headerCount = adapter.getLeadingCount();
      int footerCount = adapter.getFooterCount();
      
      // si aucun header/footer ne sont définis ce range est directement retourné
      
      if ((headerCount != 0) || (footerCount != 0))
      {
        // Number of header rows the range covers before clamping.
        int i = headerCount - rowRange.start;
        int size = rowRange.size;
        boolean sizeValid;
        if (size >= 0)
        {
          sizeValid = valid;
        }
        else
        {
          sizeValid = false;
        }
        Preconditions.checkArgument(sizeValid, "min %s < max %s", 0, size);
        // nombre de headers compris dans le range
        int k;
        if (i < 0)
        {
          k = 0;
        }
        else if (i > size)
        {
          k = size;
        }
        else
        {
          k = i;
        }
        int footerStart = adapter.getCount() - footerCount;
        // Positive when the range ends past the first footer row.
        int overflow = rowRange.start + rowRange.size - footerStart;
        int remaining = rowRange.size - k;
        if (remaining < 0)
        {
          valid = false;
        }
        Preconditions.checkArgument(valid, "min %s < max %s", 0, remaining);
        // nombre de footers compris dans le range
        int j;
        if (overflow < 0)
        {
          j = 0;
        }
        else if (overflow > remaining)
        {
          j = remaining;
        }
        else
        {
          j = overflow;
        }
        int newSize = rowRange.size - k - j;
        // Example: 2 headers, 10 rows, 1 footer, range start 1 size 10: k=1, footerStart=9,
        // overflow=2, j=2, result start 0 size 7.
        rowRange = ListRange.create(Math.max(0, rowRange.start - headerCount), newSize);
      }
      return rowRange;
    }
}
