/*
 * Handles taps on a member row or its role control: a non-editable list shows a not-editable
 * message, and otherwise the role popup opens only when the picker is visible, nothing is loading
 * and no confirmation is being sent.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.apps.docs.sharing.option.SharingOptionView;

final class SharingOptionClickListener implements View.OnClickListener {
  private SharingOptionView optionView;
  private SharingMemberListAdapter adapter;

  SharingOptionClickListener(SharingMemberListAdapter adapter, SharingOptionView optionView) {
    this.adapter = adapter;
    this.optionView = optionView;
  }

  @Override
  public final void onClick(View v) {
    if (!this.adapter.isEditable) {
      this.adapter.toaster.setMessage(((Activity) this.adapter.context).getResources().getString(R.string.remove_from_team_drive_not_editable_by_user));
    } else if (this.optionView.getVisibility() == View.VISIBLE && !this.adapter.isLoading && !this.adapter.memberData.isSending()) {
      this.optionView.showPopup();
    }
  }
}
