/*
 * Supplies round avatar images for a list of ACL members to an Android list widget. setItems
 * replaces the list with the model's members sorted by AclEntryComparator, and notifies observers
 * only when the sorted result differs from what is shown. getView inflates a fresh avatar for a
 * position, binds a placeholder thumbnail marked as group or not, then asks the photo loader for
 * the contact's picture.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.google.android.apps.docs.acl.AclType;
import unnamed.Iterators;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class SharingAvatarAdapter extends BaseAdapter {
  public final LayoutInflater inflater;
  private List<AclMember> items;
  private ContactPhotoLoader imageLoader;
  private ThumbnailBinder avatarRenderer;
  /**
   * Both colors are read once from resources at construction and exposed for other code to use.
   */
  public final int primaryColor;
  public final int secondaryColor;

  public SharingAvatarAdapter(Context context, List<AclMember> list, ContactPhotoLoader photoLoader) {
    this.items = list;
    this.imageLoader = photoLoader;
    this.avatarRenderer = new ThumbnailBinder();
    Resources resources = context.getResources();
    this.primaryColor = resources.getColor(R.color.blue_primary);
    this.secondaryColor = resources.getColor(R.color.blue_shadow_light);
    this.inflater = LayoutInflater.from(context);
  }

  public final void setItems(AclModel aclModel) {
    ImmutableList sortedItems;
    // A null model gives an empty list, which then differs from any non-empty current list and
    // triggers a redraw.
    if (aclModel == null) {
      sortedItems = RegularImmutableList.EMPTY;
    } else {
      Comparator comparator = AclEntryComparator.instance;
      Iterable members = aclModel.getMembers();
      if (comparator == null) {
        throw new NullPointerException();
      }
      // Reuse the members as they are when they already form a complete set sorted the same way.
      ImmutableCollection sortedSet;
      if (!SortedIterables.hasSameComparator(comparator, members)
          || !(members instanceof ImmutableSortedSet)
          || (sortedSet = (ImmutableSortedSet) members).isPartialView()) {
        Collection collection;
        if (members instanceof Collection) {
          collection = (Collection) members;
        } else {
          Iterator iterator = members.iterator();
          collection = new ArrayList<>();
          Iterators.addAll(collection, iterator);
        }
        // An iterable that is not a Collection is first drained into an ArrayList, so every case
        // can be copied into one array for construct.
        Object[] elements = collection.toArray();
        sortedSet = ImmutableSortedSet.construct(comparator, elements.length, elements);
      }
      sortedItems = sortedSet.asList();
    }
    // Comparing first avoids a redraw when a reload produces the same sorted members.
    if (!this.items.equals(sortedItems)) {
      this.items = sortedItems;
      this.notifyDataSetChanged();
    }
  }

  @Override
  public final int getCount() {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position) {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // Ids are just positions, so an item's id changes whenever items before it are added or
    // removed.
    return (long) position;
  }

  @Override
  public final View getView(int position, View view, ViewGroup viewGroup) {
    // A new view is inflated on every call; the recycled view argument is ignored.
    ImageView imageView = (ImageView)
        this.inflater.inflate(R.layout.sharing_round_avatar, viewGroup, false);
    ContactInfo contact = this.items.get(position).principal;
    // The group flag comes from the ACL scope, so a GROUP entry gets a group-style placeholder.
    this.avatarRenderer.bindEntryThumbnail(imageView, contact,
        this.items.get(position).permission.aclType.scope == AclType.Scope.GROUP);
    // The same renderer that drew the placeholder is passed to the photo request.
    this.imageLoader.requestPhoto(imageView, contact, this.avatarRenderer);
    return imageView;
  }
}
