/*
 * Turns the text typed into the add-text prompt into a new sticker. It builds a TextSticker over a
 * transparent drawable, fits the text to its bounds and adds it to the activity's shared sticker
 * view. It then makes that sticker the selected one, so later colour, shadow, font and edit-text
 * actions act on it.
 */
package com.telreto.photo.blender.mixer.dual.exposure.ui;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.telreto.photo.blender.mixer.dual.exposure.R;

import unnamed.InputDialog;
import unnamed.TextSticker;

final class AddTextCallback implements InputDialog.InputCallback {

	final OverlayActivity activity;

	AddTextCallback(OverlayActivity overlayActivity) {
		this.activity = overlayActivity;
	}

	@Override
	public final void onInput(CharSequence input) {
		String text = input.toString();
		Drawable drawable = ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.sticker_transparent_background);
		activity.newSticker = new TextSticker(activity.getApplicationContext());
		activity.newSticker.setDrawable(drawable);
		activity.newSticker.text = text;
		activity.newSticker.fitTextToBounds();
		OverlayActivity.stickerView.addSticker(activity.newSticker);
		activity.selectedSticker = activity.newSticker;
	}
}
