/*
 * Replaces the selected sticker's text with the prompt input, refits it to its bounds and redraws
 * the shared sticker view; selectedSticker must be non-null when this runs.
 */
package com.telreto.photo.blender.mixer.dual.exposure.ui;

import unnamed.InputDialog;

final class EditTextCallback implements InputDialog.InputCallback {

	final OverlayActivity activity;

	EditTextCallback(OverlayActivity overlayActivity) {
		this.activity = overlayActivity;
	}

	@Override
	public final void onInput(CharSequence input) {
		activity.selectedSticker.text = input.toString();
		activity.selectedSticker.fitTextToBounds();
		OverlayActivity.stickerView.invalidate();
	}
}
