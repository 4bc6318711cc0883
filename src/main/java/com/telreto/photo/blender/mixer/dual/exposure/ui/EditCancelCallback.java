/*
 * Negative-button handler for the edit-text prompt; it only dismisses the dialog, so the selected
 * sticker keeps its text.
 */
package com.telreto.photo.blender.mixer.dual.exposure.ui;

import unnamed.InputDialog;

final class EditCancelCallback implements InputDialog.ButtonCallback {

	final OverlayActivity activity;

	EditCancelCallback(OverlayActivity overlayActivity) {
		this.activity = overlayActivity;
	}

	@Override
	public final void onClick(InputDialog dialog) {
		dialog.dismiss();
	}
}
