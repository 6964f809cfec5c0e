/*
 * Waits for a record to be inserted at one list position and then retries a preview fetch for it.
 * Once that insertion is seen, the observer unregisters itself and posts a PreviewDelayTask, which
 * calls fetchPreview again and forwards its outcome into the pending future.
 */
package unnamed;

final class PreviewDelayObserver
    implements ObservableList.ListObserver
{

    PreviewDelayObserver(FilmFetcher filmfetcher, int i, Futures.SettableFuture settablefuture)
    {
        owner = filmfetcher;
        index = i;
        result = settablefuture;
    }

    @Override
    public final void onItemInserted(int i, Object obj)
    {
        FileRecord dvimodelfilerecord = (FileRecord)obj;
        if(i == index)
        {
            owner.fileSet.infoMap.removeObserver(this);
            Object aobj[] = new Object[2];
            aobj[0] = Integer.valueOf(index);
            aobj[1] = dvimodelfilerecord;
            String.format("Fetch preview delayed @%d : %s", aobj);
            PreviewDelayTask previewdelaytask = new PreviewDelayTask(this);
            MainThreadUtils.execute(previewdelaytask);
        }
    }

    @Override
    public final void onItemChanged(int i, Object obj, Object obj1)
    {
    }

    @Override
    public final String toString()
    {
        return "FilmFetcher#fetchPreview:files.ArrayObserver";
    }

    public final int index;
    public final Futures.SettableFuture result;
    public final FilmFetcher owner;
}
