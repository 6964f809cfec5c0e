/*
 * Holds profile details for an account and writes them to a Parcel. The details are a presence
 * flag, id, display name, profile, photo and cover URLs, tagline, and verified and page flags. The
 * constructor only stores its arguments. writeToParcel emits the strings through ParcelWriter with
 * numbers 3, 4, 5 and 8 to 10, writes the booleans as inline ints between them, and encloses
 * everything in a header whose byte count is written last.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.GplusInfoResponseCreator;
import unnamed.ParcelWriter;

public class GplusInfoResponse extends zza {
  public static final Parcelable.Creator<GplusInfoResponse> CREATOR = new GplusInfoResponseCreator();
  private String coverUrl;
  private String displayName;
  private String gaiaId;
  private boolean hasGplus;
  private boolean isPlusPage;
  private boolean isVerified;
  private String photoUrl;
  private String profileUrl;
  private String tagline;
  private int version;
  
  /**
   * The arguments are stored without checks, so any string field may be null.
   */
  public GplusInfoResponse(int version, boolean hasGplus, String gaiaId, String displayName, String profileUrl, boolean isVerified, boolean isPlusPage, String photoUrl, String coverUrl, String tagline) {
    this.version = version;
    this.hasGplus = hasGplus;
    this.gaiaId = gaiaId;
    this.displayName = displayName;
    this.profileUrl = profileUrl;
    this.isVerified = isVerified;
    this.isPlusPage = isPlusPage;
    this.photoUrl = photoUrl;
    this.coverUrl = coverUrl;
    this.tagline = tagline;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // object header; its size is patched in once all fields are written
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    parcel.writeInt(262145);
    parcel.writeInt(this.version);
    parcel.writeInt(262146);
    // This flag and the two flags written later go out as 1 or 0 inline, interleaved with the
    // string fields, so moving one shifts every later byte.
    parcel.writeInt(this.hasGplus ? 1 : 0);
    ParcelWriter.writeString(parcel, 3, this.gaiaId, false);
    ParcelWriter.writeString(parcel, 4, this.displayName, false);
    ParcelWriter.writeString(parcel, 5, this.profileUrl, false);
    parcel.writeInt(262150);
    parcel.writeInt(this.isVerified ? 1 : 0);
    parcel.writeInt(262151);
    parcel.writeInt(this.isPlusPage ? 1 : 0);
    ParcelWriter.writeString(parcel, 8, this.photoUrl, false);
    ParcelWriter.writeString(parcel, 9, this.coverUrl, false);
    ParcelWriter.writeString(parcel, 10, this.tagline, false);
    int end = parcel.dataPosition();
    // Position start - 4 holds the zero placeholder. Overwriting it with end - start and jumping
    // back to end keeps any later writes after this object.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
