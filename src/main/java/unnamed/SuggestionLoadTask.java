/*
 * Loads one SuggestionLoader's suggestions. doInBackground runs the provider query off the main
 * thread. onPostExecute then stores the results on the loader and refreshes the shared adapter on
 * the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SuggestionLoadTask extends AsyncTask<Void, Void, ImmutableList<String>> {
    private SuggestionAdapter.SuggestionLoader holder;

    SuggestionLoadTask(SuggestionAdapter.SuggestionLoader holder2) {
        this.holder = holder2;
    }

    @Override
    protected final ImmutableList<String> doInBackground(Void... params) {
        return this.holder.fetchSuggestions();
    }

    @Override
    protected final void onPostExecute(ImmutableList<String> immutableList) {
        ImmutableList immutableList2 = immutableList;
        // A null result, meaning no suggestion authority, leaves the loader and the adapter
        // unchanged and skips onDataChanged.
        if (immutableList2 != null) {
            ImmutableList.Builder immutableListBuilder = new ImmutableList.Builder();
            Iterator it = immutableList2.iterator();
            while (it.hasNext()) {
                immutableListBuilder.add(new SuggestionAdapter.Suggestion((String) it.next()));
            }
            this.holder.suggestionList = immutableListBuilder.build();
            SuggestionAdapter suggestionAdapter = this.holder.adapterItem.mapper.adapter;
            // The adapter is cleared and refilled from every loader's list in order. Each finished
            // task therefore rebuilds the whole list rather than appending its own items.
            suggestionAdapter.clear();
            for (SuggestionAdapter.SuggestionLoader suggestionLoader : suggestionAdapter.suggestions) {
                List arrayList = new ArrayList();
                Iterator it2 = suggestionLoader.suggestionList.iterator();
                while (it2.hasNext()) {
                    arrayList.add(new SuggestionAdapter.SuggestionItem((SuggestionAdapter.Suggestion) it2.next()));
                }
                suggestionAdapter.addAll(arrayList);
            }
            suggestionAdapter.onDataChanged.run();
        }
    }
}
