/*
 * Turns each ActivityArgs into a SuggestionLoader for its activity. The loader's MapperRef points
 * back here, which is how a finished load task reaches the adapter.
 */
package unnamed;

final class SuggestionMapper implements Function
{
    public final SuggestionAdapter adapter;
    
    SuggestionMapper(final SuggestionAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public final Object apply(final Object o) {
        final SuggestionAdapter.SuggestionLoader.ActivityArgs activityArgs = (SuggestionAdapter.SuggestionLoader.ActivityArgs)o;
        return new SuggestionAdapter.SuggestionLoader(activityArgs.activity, new SuggestionAdapter.SuggestionLoader.MapperRef(this));
    }
}
