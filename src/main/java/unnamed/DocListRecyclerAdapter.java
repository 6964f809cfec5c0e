/*
 * Adapts a sectioned cursor to a RecyclerView by picking, for each row, a registered binder that
 * fits the row's item class. registerBinders files each binder under the model class read from its
 * generic supertype and gives each new binder a view type id. getItemViewType and onBindViewHolder
 * both call getItem and then findBinder, which looks the item's class up in a cache of binders
 * registered for that class and its supertypes. onCreateViewHolder maps the view type id back to
 * its binder. Binders must be registered before rows are bound or findBinder throws, and a null
 * cursor makes the list report zero items.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import unnamed.CacheBuilder;
import unnamed.LocalCache;
import unnamed.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public final class DocListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cache from a binder to the model class it handles, filled on demand by
     * BinderModelTypeExtractor.
     */
    private LoadingCache<DocListViewAdapterDelegate<?, ?>, Class<?>> binderModelTypes;
    /**
     * Cache from an item class to its candidate binders, filled by SupertypeBinderLookup; it
     * depends on binderRegistry, so registerBinders clears it.
     */
    private LoadingCache<Class<?>, List<DocListViewAdapterDelegate<?, ?>>> bindersByModelClass;
    /**
     * Two-way map between binder and view type id; registerBinders never clears it, so a binder
     * keeps its id across registrations and ids are not reused.
     */
    private BiMap<DocListViewAdapterDelegate<?, ?>, Integer> viewTypeIds = HashBiMap.create();
    /**
     * Next view type id to hand out; it only grows, starting at 0.
     */
    private int nextViewType;
    /**
     * Binders keyed by the model class they declare; one class may have several binders, and
     * lookups see them in the order they were put.
     */
    public final Multimap<Class<?>, DocListViewAdapterDelegate<?, ?>> binderRegistry;

    /**
     * Source of the items; while null, getItemCount reports 0.
     */
    public SectionedAccessor<?> cursor = null;

    public DocListRecyclerAdapter() {
        CacheBuilder cacheBuilder = new CacheBuilder();
        BinderModelTypeExtractor binderModelTypeExtractor = new BinderModelTypeExtractor();
        cacheBuilder.checkWeightWithWeigher();
        this.binderModelTypes = new LocalCache.LocalLoadingCache(cacheBuilder, binderModelTypeExtractor);
        CacheBuilder cacheBuilder2 = new CacheBuilder();
        SupertypeBinderLookup supertypeBinderLookup = new SupertypeBinderLookup();
        cacheBuilder2.checkWeightWithWeigher();
        this.bindersByModelClass = new LocalCache.LocalLoadingCache(cacheBuilder2, supertypeBinderLookup);
        this.binderRegistry = new ArrayListMultimap<>();
        this.nextViewType = 0;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        if (this.cursor == null) {
            return 0;
        }
        return this.cursor.getCount();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The id i was handed out in registerBinders and returned by getItemViewType, so the
        // inverse map gives back the binder that chose this view type.
        return ((DocListViewAdapterDelegate) this.viewTypeIds.inverse().get(i)).createViewHolder(viewGroup.getContext(), viewGroup);
    }

    /**
     * Returns the first candidate binder that accepts obj: a ConditionalViewBinder may refuse
     * through canBind, while any other binder always accepts. Candidates come from the
     * breadth-first supertype lookup, so a binder registered for the exact class is tried before
     * one registered for its superclass.
     */
    final DocListViewAdapterDelegate<?, ?> findBinder(Object obj) {
        Class<?> cls = obj.getClass();
        for (DocListViewAdapterDelegate<?, ?> viewBinder : this.bindersByModelClass.getUnchecked(cls)) {
            boolean z = true;
            if (viewBinder instanceof ConditionalViewBinder) {
                z = ((ConditionalViewBinder) viewBinder).canBind(obj);
            }
            if (z) {
                return viewBinder;
            }
        }
        // Reached when no binder is registered for the class or any of its supertypes, or when
        // every candidate refused. The 24 presized in the StringBuilder is the length of the fixed
        // prefix.
        String valueOf = String.valueOf(obj.getClass());
        throw new IllegalStateException(new StringBuilder(valueOf.length() + 24).append("No eligible binders for ").append(valueOf).toString());
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The item is whatever the cursor's accessor gives after it has moved to position i, and
        // findBinder chooses the binder from that item's runtime class.
        Object item = getItem(i);
        DocListViewAdapterDelegate binder = findBinder(item);
        binder.bindView(viewHolder, item);
    }

    public final void registerBinders(Collection<DocListViewAdapterDelegate<?, ?>> collection) {
        // Both the registry and the class lookup cache are cleared, so the new collection fully
        // replaces the old one; without invalidateAll, cached lookups would still return removed
        // binders.
        this.binderRegistry.clear();
        this.bindersByModelClass.invalidateAll();
        for (DocListViewAdapterDelegate<?, ?> viewBinder : collection) {
            try {
                // If extracting the model class fails, the binder is logged and skipped, and it
                // gets neither a registry entry nor a view type id.
                this.binderRegistry.put(this.binderModelTypes.get(viewBinder), viewBinder);
            } catch (ExecutionException e) {
                // Logs only when LogConfig.level is at most 6, the value of Log.ERROR.
                if (6 >= LogConfig.level) {
                    Locale locale = Locale.US;
                    Object[] objArr = {viewBinder};
                    Log.e("DocListRecyclerAdapter", String.format(locale, "Failed to register binder %s", objArr), e);
                }
                continue;
            }
            // A binder registered again keeps its first id, so view types stay stable across
            // calls; e.g. registering A, B and then A, C gives A 0, B 1, C 2.
            if (!this.viewTypeIds.containsKey(viewBinder)) {
                this.viewTypeIds.put(viewBinder, this.nextViewType);
                this.nextViewType++;
            }
        }
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Rows whose items resolve to the same binder share a view type and so share recycled
        // holders.
        return this.viewTypeIds.get(findBinder(getItem(i))).intValue();
    }

    /**
     * A failed move is logged rather than thrown, and the accessor is returned anyway.
     */
    public final Object getItem(int i) {
        try {
            this.cursor.moveToPosition(i);
        } catch (EntryAccessor.EntryUnavailableException e) {
            if (6 >= LogConfig.level) {
                Log.e("DocListRecyclerAdapter", "Failed to move cursor position.", e);
            }
        }
        return this.cursor.getAccessor();
    }

    // Resolves the model class a binder handles from the second type argument of its DocListViewAdapterDelegate supertype.
    static final class BinderModelTypeExtractor extends CacheLoader2 {
        @Override
        public final Object load(Object obj) {
            Class cls;
            TypeToken token;
            // Walks the binder's supertypes to find DocListViewAdapterDelegate and reads its second type argument;
            // a raw DocListViewAdapterDelegate falls back to Object, which matches every item.
            Iterator iterator = TypeToken.of(((DocListViewAdapterDelegate) obj).getClass()).getTypes().interfaces().iterator();
            // Stops at the first interface whose raw type is DocListViewAdapterDelegate; if none
            // is found, token stays null.
            while(true) {
                if(!iterator.hasNext()) {
                    token = null;
                    break;
                }

                token = (TypeToken) iterator.next();
                if(DocListViewAdapterDelegate.class.equals(token.getRawType())) {
                    break;
                }
            }

            Type type = token == null ? null : token.getType();
            if((type instanceof ParameterizedType)) {
                // Index 1 is the second type argument; e.g. for a binder typed
                // DocListViewAdapterDelegate<Holder, FolderItem> this gives FolderItem.
                cls = TypeToken.of(((ParameterizedType)type).getActualTypeArguments()[1]).getRawType();
            }
            else {
                cls = Object.class;
            }

            return cls;
        }
    }

    // Collects the binders registered for a class, its superclasses and its interfaces, breadth first.
    final class SupertypeBinderLookup extends CacheLoader2 {
        /**
         * The enclosing adapter, whose binderRegistry is read each time a class is loaded into the
         * cache.
         */
        private DocListRecyclerAdapter adapter;

        SupertypeBinderLookup() {
            super();
            this.adapter = DocListRecyclerAdapter.this;
        }

        @Override
        public final Object load(Object obj) {
            // Visits the class, then its superclass and interfaces, then their supertypes,
            // appending the binders registered at each step. E.g. for A extends B implements I,
            // A's binders come first, then B's and I's, and a binder whose model class fell back
            // to Object is reached after them.
            Class<?> cls = (Class)obj;
            Set<Class<?>> hashSet = new HashSet<>();
            Deque arrayDeque = new ArrayDeque();
            List<DocListViewAdapterDelegate<?, ?>> arrayList = new ArrayList<>();
            arrayDeque.addLast(cls);
            while(!arrayDeque.isEmpty()) {
                Class<?> first = (Class)arrayDeque.removeFirst();
                if(this.adapter.binderRegistry.containsKey(first)) {
                    arrayList.addAll(this.adapter.binderRegistry.get(first));
                }

                hashSet.add(first);
                Class<?> superclass = first.getSuperclass();
                if(superclass != null && !hashSet.contains(superclass)) {
                    arrayDeque.addLast(superclass);
                }

                for(Class<?> anInterface : first.getInterfaces()) {
                    if(!hashSet.contains(anInterface)) {
                        arrayDeque.addLast(anInterface);
                    }
                }
            }

            return arrayList;
        }
    }
}
