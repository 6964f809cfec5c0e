package com.google.android.libraries.picker.aclfixer.impl.drive;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLFixOption;

import java.util.List;
import java.util.Map;

import unnamed.ACLFixerCheckedListener;
import unnamed.ACLFixerPositiveClickListener;
import unnamed.DriveACLFixerDialogCallback;
import unnamed.ImmutableMap;
import unnamed.HostActivity;
import unnamed.Strings;

/**
 * A dialog which lets the user pick one of the given ACL fix options for a Drive file. Each option
 * is shown as a radio button with a description below it.
 *
 * <p>The host activity of this dialog must implement {@link DriveACLFixerDialogCallback} to
 * receive a callback once the user has made a decision and selected the positive button.
 */
public class DriveACLFixerDialogFragment extends DialogFragment {

  /** The interface implemented by the host activity. */
  public DriveACLFixerDialogCallback callback;

  /** A map from RadioButton (in this fragment) ID to corresponding ACL drive fix option. */
  public Map<Integer, DriveACLFixOption> optionsByButtonId;

  /** This fragment's own copy of the list of options. */
  private List<DriveACLFixOption> options;

  /**
   * Index into the options list of the button checked first. A negative or out-of-range value
   * leaves the first option checked.
   */
  private int defaultOptionIndex;

  /* The ID of currently checked RadioButton. */
  public int checkedButtonId;

  /**
   * Set in onAttach, which the fragment lifecycle runs before onCreateDialog uses it.
   */
  private LayoutInflater inflater;

  /**
   * Builds the view of share level options from the options given in the arguments, adding a
   * radio button and a description for each option.
   *
   * @param shareOptionsContainer The radio group in which the share options are added.
   */
  private void addOptionViews(RadioGroup shareOptionsContainer) {
    ImmutableMap.Builder<Integer, DriveACLFixOption> optionsByButtonIdBuilder =
        new ImmutableMap.Builder<>();

    for (int i = 0; i < options.size(); i++) {
      DriveACLFixOption option = options.get(i);
      // Inflated without a parent, so the RadioGroup supplies the layout params when the button is
      // added.
      RadioButton button = (RadioButton) inflater.inflate(2130968613, null);
      String buttonLabel;
      // Ordinals 0 to 2 each have their own label. Any other value gets an empty label.
      switch (option.type.ordinal()) {
        case 2:
          buttonLabel = getResources().getString(2131886126);
          break;
        case 1:
          // Uses the domain display name, or a fallback string when the name is null or empty.
          buttonLabel =
              getResources().getString(
                      2131886124,
                      Strings.isNullOrEmpty(option.domainDisplayName)
                          ? getResources().getString(2131886673)
                          : option.domainDisplayName);
          break;
        case 0:
          buttonLabel = getResources().getString(2131886128);
          break;
        default:
          buttonLabel = "";
      }

      button.setText(buttonLabel);

      shareOptionsContainer.addView(button);
      // RadioGroup gives a generated ID to a child button that has none when it is added. The ID
      // is therefore read only after addView, so each option gets its own map key.
      Integer buttonId = button.getId();
      optionsByButtonIdBuilder.put(buttonId, option);

      TextView description =
          (TextView) inflater.inflate(2130968612, null);
      String descriptionText;
      switch (option.type.ordinal()) {
        case 2:
          descriptionText = getResources().getString(2131886125);
          break;
        case 1:
          descriptionText =
              getResources().getString(
                      2131886123,
                      Strings.isNullOrEmpty(option.domainDisplayName)
                          ? getResources().getString(2131886673)
                          : option.domainDisplayName);
          break;
        case 0:
          descriptionText = getResources().getString(2131886127);
          break;
        default:
          descriptionText = "";
      }

      description.setText(descriptionText);

      shareOptionsContainer.addView(description);

      // A later match calls check() again, which unchecks the earlier button. checkedButtonId must
      // follow it so it stays equal to the group's checked ID.
      if (i == 0 || i == defaultOptionIndex) {
        // The first option is checked unless a later option is the default one.
        shareOptionsContainer.check(buttonId);
        checkedButtonId = buttonId;
      }
    }

    // Built only after every button has been added. Until onCreateDialog runs, this field is null.
    optionsByButtonId = optionsByButtonIdBuilder.build();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle arguments = getArguments();
    // The arguments must contain this list, because addOptionViews iterates over it without a null
    // check.
    options = arguments.getParcelableArrayList("ACL_FIX_OPTIONS");
    defaultOptionIndex = arguments.getInt("DEFAULT_OPTION_INDEX_TO_SELECT", 0);
    // An unattached fragment yields null, which fails the instanceof test below and throws.
    HostActivity hostActivity = mHost == null ? null : (HostActivity) mHost.activity;
    if (!(hostActivity instanceof DriveACLFixerDialogCallback)) {
      throw new IllegalArgumentException(String.valueOf(
          "The host activity must implement the DriveACLFixerDialogCallback interface."));
    }
    callback = (DriveACLFixerDialogCallback) hostActivity;

    View title = inflater.inflate(2130968615, null);
    View content = inflater.inflate(2130968614, null);

    RadioGroup shareOptionsContainer = (RadioGroup) content.findViewById(2131689757);

    addOptionViews(shareOptionsContainer);

    // Registered after the initial check() calls, so the listener only sees changes the user
    // makes.
    shareOptionsContainer.setOnCheckedChangeListener(new ACLFixerCheckedListener(this));

    return new AlertDialog.Builder(mHost == null ? null : (HostActivity) mHost.activity)
        .setCustomTitle(title)
        .setView(content)
        .setPositiveButton(2131887246, new ACLFixerPositiveClickListener(this))
        .create();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    inflater = LayoutInflater.from(activity);
  }

  static {
    DriveACLFixerDialogFragment.class.getSimpleName();
  }
}
