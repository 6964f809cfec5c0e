package com.google.android.apps.docs.drive.colorpicker;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.doclist.foldercolor.EntrySpecColorPair;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.color.Color;
import com.google.android.libraries.docs.inject.app.DaggerDialogFragment;
import com.google.android.libraries.docs.view.colorpicker.ColorPickerPalette;

import java.util.List;

import unnamed.AccountId;
import unnamed.ApplicationComponentHolder;
import unnamed.BatchOperationQueue;
import unnamed.ChangeFolderColorOperation;
import unnamed.ColorPickerAccessibilityDelegate;
import unnamed.ColorPickerDialogInjector;
import unnamed.ColorSelectionPoster;
import unnamed.CompatAlertDialog;
import unnamed.ConstrainedEventBus;
import unnamed.DownloadOperationFactory;
import unnamed.GridLayoutManager;
import unnamed.HostActivity;
import unnamed.ImmutableList;
import unnamed.MainThreadUtils;
import unnamed.OperationBatch;
import unnamed.PostSyncTask;
import unnamed.Provider;
import unnamed.StorageWarningShowListener;

/**
 * Shows a grid palette of colors in a dialog and, when one is picked, changes the color of every
 * listed entry in a single batch for the current account. onCreateDialog reads the nested
 * "color_picker" bundle (columns, colors, selected color) to lay out the palette, and the
 * top-level arguments (title, entry/color pairs, picker count) to build the alert dialog. It also
 * registers itself as the palette's listener. onColorSelected relies on the colorPairs stored by
 * onCreateDialog and on the injected account provider and batch queue, so it only works after the
 * dialog has been created and injection has run. After submitting, it posts a confirmation task at
 * once and a ColorSelectionPoster 250 ms later, both on the main handler.
 */
public class ColorPickerDialog extends DaggerDialogFragment implements ColorPickerPalette.ColorSelectionListener {
	@javax.inject.Inject public Provider<AccountId> accountProvider;
	/**
	 * Nested palette arguments, kept from the last call to onCreateDialog.
	 */
	private Bundle colorPickerArgs;
	@javax.inject.Inject public BatchOperationQueue colorApplier;
	private ColorPickerPalette palette;
	/**
	 * Each pair holds an entry spec and the color it had before, so every operation carries both
	 * the old and the new color.
	 */
	public ImmutableList<EntrySpecColorPair> colorPairs;
	@javax.inject.Inject public ConstrainedEventBus analyticsTracker;

	public static ConstrainedEventBus getAnalyticsTracker(ColorPickerDialog dialog) {
		return dialog.analyticsTracker;
	}

	@Override
	protected final void inject(Activity activity) {
		// Injection needs the application component holder to be set. Without it, creating the
		// fragment fails with IllegalStateException.
		if (ApplicationComponentHolder.instance == null) {
			throw new IllegalStateException();
		}
		ColorPickerDialogInjector component = (ColorPickerDialogInjector) ApplicationComponentHolder.instance.createActivityScopedComponent(activity);

		component.inject(this);
	}

	@Override
	public final Dialog onCreateDialog(Bundle bundle) {
		Bundle arguments = getArguments();
		// The host activity is null while the fragment is detached, and inflating would then fail.
		LayoutInflater from = LayoutInflater.from(mHost == null ? null : (HostActivity) mHost.activity);
		View view = from.inflate(R.layout.palette, null);
		this.palette = (ColorPickerPalette) view.findViewById(R.id.color_picker_palette);
		this.colorPickerArgs = arguments.getBundle("color_picker");
		palette.listener = this;
		// Swatch sizes are set before the adapter and the spacing decoration are built, and the
		// decoration reads swatchMargin.
		palette.swatchSize = palette.getResources().getDimensionPixelSize(2131558516);
		palette.swatchPadding = palette.getResources().getDimensionPixelSize(2131558518);
		palette.swatchMargin = palette.getResources().getDimensionPixelSize(2131558517);
		int columns = colorPickerArgs.getInt("columns");
		Color[] colors = (Color[]) colorPickerArgs.getSerializable("colors");
		int selectedColor = colorPickerArgs.getInt("selected_color");
		// With no colors the palette gets no layout manager or adapter, and the dialog still
		// shows, with an empty palette.
		if (colors != null) {
			palette.getContext();
			palette.setLayoutManager(new GridLayoutManager(columns));
			palette.setAdapter(palette.new SwatchAdapter(palette.getContext(), colors, selectedColor, palette));
			ColorPickerPalette.SpacingDecoration decoration = new ColorPickerPalette.SpacingDecoration(palette.swatchMargin);
			palette.setWillNotDraw(false);
			palette.addItemDecoration(decoration);
			palette.requestLayout();
		}
		CompatAlertDialog.Builder builder = new CompatAlertDialog.Builder(mHost == null ? null : (HostActivity) mHost.activity);
		builder.params.view = view;
		int titleId = arguments.getInt("title_id");
		// getInt returns 0 when "title_id" is absent, so a missing or zero id leaves the dialog
		// without a title.
		if (titleId > 0) {
			builder.params.title = builder.params.context.getText(titleId);
		}
		// The serialized list is copied into an immutable list that onColorSelected iterates
		// later.
		colorPairs = ImmutableList.copyOf((List) arguments.getSerializable("entry_spec"));
		int colorPickerCount = arguments.getInt("color_picker_count");
		CompatAlertDialog dialog = builder.create();
		dialog.setOnShowListener(new StorageWarningShowListener(view, colorPickerCount));
		view.setAccessibilityDelegate(new ColorPickerAccessibilityDelegate());
		return dialog;
	}

	@Override
	public final void onColorSelected(Color color) {
		// The builder is bound to the account current at selection time, not at dialog creation.
		OperationBatch.OperationBatchBuilder newBuilder = colorApplier.newBuilder(accountProvider.get());
		for (EntrySpecColorPair entrySpecColorPair : this.colorPairs) {
			EntrySpec entrySpec = entrySpecColorPair.entrySpec;
			String newColor = color.value;
			String pairColor = entrySpecColorPair.color;
			// Every entry must belong to the builder's account. One mismatch throws before
			// anything is submitted, so no part of the batch is applied.
			if (!entrySpec.accountId.equals(newBuilder.account.accountId)) {
				throw new IllegalArgumentException();
			}
			// Each of the five constructor arguments is null-checked, with its position passed as
			// the second argument.
			newBuilder.operations.add(new ChangeFolderColorOperation(DownloadOperationFactory.checkNotNull(newBuilder.downloadOperations.provider.get(), 1), DownloadOperationFactory.checkNotNull(newBuilder.session, 2), DownloadOperationFactory.checkNotNull(entrySpec, 3), DownloadOperationFactory.checkNotNull(newColor, 4), DownloadOperationFactory.checkNotNull(pairColor, 5)));
		}
		String string = (mHost == null ? null : (HostActivity) mHost.activity).getResources().getString(color.nameResId);
		// The plural resource is chosen by the pair count and formatted with the count and the
		// color name. For example, three pairs select the "other" form with 3 and the color's
		// name.
		String format = String.format((mHost == null ? null : (HostActivity) mHost.activity).getResources().getQuantityString(2131820552, this.colorPairs.size()), Integer.valueOf(this.colorPairs.size()), string);
		BatchOperationQueue batchOperationQueue = this.colorApplier;
		batchOperationQueue.submitBatch(newBuilder.build(), null);
		MainThreadUtils.mainHandler.post(new PostSyncTask(batchOperationQueue, format, null));
		// The 250 ms delay runs the selection poster after the batch was submitted and the
		// confirmation task was posted.
		MainThreadUtils.mainHandler.postDelayed(new ColorSelectionPoster(this, color, format), 250L);
	}
}
