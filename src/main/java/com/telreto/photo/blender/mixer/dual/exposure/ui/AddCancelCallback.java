/*
 * Negative-button handler for the add-text prompt; it closes the dialog and changes nothing else.
 */
package com.telreto.photo.blender.mixer.dual.exposure.ui;

import unnamed.InputDialog;

final class AddCancelCallback implements InputDialog.ButtonCallback {

	final OverlayActivity activity;

	AddCancelCallback(OverlayActivity overlayActivity) {
		this.activity = overlayActivity;
	}

	@Override
	public final void onClick(InputDialog dialog) {
		dialog.dismiss();
	}
}
