package com.google.android.apps.docs.doclist;

import unnamed.SearchSuggestionProvider;

/**
 * A class that provides suggestions to the global search bar. This class will return
 * suggestions based on queries entered into DocList.
 */
public class DocListGlobalSearchSuggestionProvider extends SearchSuggestionProvider {

  public DocListGlobalSearchSuggestionProvider() {
    // The authority string passed to the superclass must match the authority this provider is
    // registered under, or suggestions will not be found.
    super("com.google.android.apps.docs.doclist.search_suggest");
  }
}
