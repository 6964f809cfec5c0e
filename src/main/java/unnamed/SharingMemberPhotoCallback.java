/*
 * Receives a loaded contact photo for one member row and draws it, falling back to the placeholder
 * avatar when the bitmap is null.
 */
package unnamed;

import android.graphics.Bitmap;

final class SharingMemberPhotoCallback implements ContactPhotoLoader.PhotoCallback {
  private ContactInfo member;
  private SharingMemberListAdapter.MemberViewHolder holder;
  private AvatarDrawable placeholderDrawable;

  SharingMemberPhotoCallback(ContactInfo member, SharingMemberListAdapter.MemberViewHolder holder, AvatarDrawable placeholderDrawable) {
    this.member = member;
    this.holder = holder;
    this.placeholderDrawable = placeholderDrawable;
  }

  @Override
  public final void onPhotoLoaded(Object key, long timestamp, Bitmap bitmap) {
    ContactInfo contact = this.member;
    SharingMemberListAdapter.MemberViewHolder vh = this.holder;
    AvatarDrawable placeholder = this.placeholderDrawable;
    // Rows are recycled, so the photo is applied only if the holder still shows the contact it was
    // requested for; otherwise it is dropped.
    if (contact.equals(vh.boundMember)) {
      if (bitmap != null) {
        vh.avatarView.setImageBitmap(bitmap);
      } else {
        vh.avatarView.setImageDrawable(placeholder);
      }
    }
  }
}
