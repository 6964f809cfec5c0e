package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.apps.docs.acl.AclType;

import java.util.List;

/**
 * Adapter of the action bar's account list: one row per account name. The drop-down rows also
 * show the account's contact photo, looked up off the main thread and set when it arrives.
 */
public final class AccountSpinnerAdapter extends BaseAdapter {
  private final List<Object> names;
  private final ContactPhotoLoader photoLoader;
  private final ContactInfoProvider contactInfoProvider;

  public AccountSpinnerAdapter(List<Object> names, ContactPhotoLoader photoLoader,
      ContactInfoProvider contactInfoProvider) {
    this.names = names;
    this.photoLoader = photoLoader;
    this.contactInfoProvider = contactInfoProvider;
  }

  @Override
  public int getCount() {
    return names.size();
  }

  @Override
  public Object getItem(int position) {
    return names.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return bindName(position, convertView, parent);
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    final TextView view = bindName(position, convertView, parent);
    final String name = (String) getItem(position);
    view.setTag(name);
    // The contact lookup must not run on the main thread; the photo comes back on it.
    photoLoader.backgroundHandler.post(new Runnable() {
      @Override
      public void run() {
        ContactInfo info =
            contactInfoProvider.getContactInfo(new AccountId(name), name, AclType.Scope.USER);
        if (info == null) {
          return;
        }
        photoLoader.requestPhoto(view, info, new ContactPhotoLoader.PhotoCallback() {
          @Override
          public void onPhotoLoaded(Object target, long contactId, Bitmap bitmap) {
            // The row may have been reused for another account meanwhile.
            if (bitmap != null && name.equals(view.getTag())) {
              view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                  new BitmapDrawable(view.getResources(), bitmap), null, null, null);
            }
          }
        });
      }
    });
    return view;
  }

  private TextView bindName(int position, View convertView, ViewGroup parent) {
    TextView view = (TextView) convertView;
    if (view == null) {
      view = (TextView) LayoutInflater.from(parent.getContext())
          .inflate(R.layout.spinner_view, parent, false);
    }
    view.setText((String) getItem(position));
    view.setCompoundDrawablesRelative(null, null, null, null);
    return view;
  }
}
