/*
 * Supplies direct-share targets from upload history. For up to three history entries that have an
 * account, onGetChooserTargets builds a ChooserTarget. Its icon is a folder drawable drawn centred
 * over a circle into a bitmap, its title is the folder name above the grey account name, and its
 * extras carry the account and entry payload. onCreate sets the shared TrackingState before
 * super.onCreate and creates the history reader that every later request uses.
 */
package com.google.android.apps.docs.drive.directsharing;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.service.chooser.ChooserTarget;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.google.android.apps.docs.preferences.UploadHistoryReader;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorSpec;
import unnamed.TrackingState;

public class ChooserTargetService extends android.service.chooser.ChooserTargetService {
  private UploadHistoryReader uploadHistoryReader;

  @Override
  public void onCreate() {
    TrackingState.enabled = true;
    // An id already set elsewhere is kept; this name is used only when none exists yet.
    if (TrackingState.trackingId == null) TrackingState.trackingId = "ChooserTargetService";
    super.onCreate();
    uploadHistoryReader = new UploadHistoryReader(this);
  }

  @Override
  public List<ChooserTarget> onGetChooserTargets(ComponentName targetActivityName,
        IntentFilter matchedFilter) {
    // Targets aimed at UploadMenuActivity are sent to UploadActivity instead.
    if (targetActivityName.getClassName().equals(
          "com.google.android.apps.docs.shareitem.UploadMenuActivity")) {
      // Only the class changes; the package name is kept.
      targetActivityName = new ComponentName(targetActivityName.getPackageName(),
          "com.google.android.apps.docs.shareitem.UploadActivity");
    }

    List<ChooserTarget> targets = new ArrayList<>(3);
    Bundle commonExtras = new Bundle();
    // Each target's extras start as a copy of this bundle, so per-entry keys never leak from one
    // target into another.
    commonExtras.putBoolean("fromDirectShare", true);

    for (UploadHistoryReader.UploadHistoryEntry entry: uploadHistoryReader.readHistory()) {
      Bundle extras = new Bundle(commonExtras);
      // Entries without an account are skipped before any drawing and do not count toward the
      // limit of three.
      if (entry.getAccount() == null) continue;
      extras.putString("accountName", entry.getAccount());
      extras.putString("entrySpecPayload", entry.getPayload());

      // Draw the Drive drawables into a Bitmap.
      int size = getResources().getDimensionPixelSize(R.dimen.direct_share_shortcut_icon_size);
      Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);

      Drawable backgroundCircle = getDrawable(R.drawable.chooser_circle_background);
      backgroundCircle.setBounds(0, 0, size, size);
      backgroundCircle.draw(canvas);

      Drawable folderDrawable;
      if (entry.isRoot()) {
        folderDrawable = getDrawable(R.drawable.chooser_ic_folder_root);
      } else if (entry.isShared()) {
        folderDrawable = getDrawable(R.drawable.chooser_ic_folder_shared);
      } else {
        folderDrawable = getDrawable(R.drawable.chooser_ic_folder_plain);
      }
      // Mutate the drawable's state so that it doesn't mess with other users of the same drawable.
      folderDrawable = folderDrawable.mutate();
      // With a stored colour, tintDrawable's return value replaces the drawable; otherwise the
      // generic folder colour tints the mutated copy.
      if (entry.getFolderColorRgb() != null) {
        folderDrawable = ColorSpec.tintDrawable(getResources(), folderDrawable,
            entry.getFolderColorRgb(), entry.isShared());
      } else {
        folderDrawable.setTint(getColor(R.color.generic_folder));
      }

      int width = getResources().getDimensionPixelSize(R.dimen.direct_share_shortcut_folder_width);
      int height = getResources().getDimensionPixelSize(R.dimen.direct_share_shortcut_folder_width);
      // Centres the folder in the circle: with size 48 and width 32, left is (48-32)/2 = 8, so the
      // bounds run from 8 to 40.
      int left = (size - width) / 2;
      int top = (size - height) / 2;
      folderDrawable.setBounds(left, top, width + left, height + top);
      folderDrawable.draw(canvas);

      Icon icon = Icon.createWithBitmap(bitmap);
      SpannableStringBuilder nameAndAccount = new SpannableStringBuilder();
      nameAndAccount.append(entry.getName());
      nameAndAccount.append('\n');
      nameAndAccount.append(
          entry.getAccount(), new ForegroundColorSpan(Color.GRAY), /* flags= */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      // ArrayList.add returns true, so the loop ends right after the third target; every target
      // gets the same score of 1.0.
      if (targets.add(
          new ChooserTarget(nameAndAccount, icon, 1.0f, targetActivityName, extras))
          && targets.size() >= 3) {
        break;
      }
    }
    return targets;
  }
}
