/*
 * Builds and shows an AlertDialog around an EditText from the settings collected on Builder, and
 * returns a handle whose dismiss closes it. The Builder setters only store values, so their order
 * does not matter, but all of them must come before show, which reads them once.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * A dialog with a title, one text field and two buttons. The positive button hands the field's
 * text to the InputCallback; the negative one calls the ButtonCallback.
 */
public final class InputDialog {
    /**
     * Set by Builder.show once the dialog is on screen.
     */
    private AlertDialog dialog;

    public void dismiss() {
        dialog.dismiss();
    }

    public interface ButtonCallback {
        void onClick(InputDialog dialog);
    }

    public interface InputCallback {
        void onInput(CharSequence input);
    }

    public static final class Builder {
        private final Context context;
        /**
         * Any of these left unset stays null; a null hint or prefill leaves the field empty.
         */
        private CharSequence title, positiveText, negativeText, hint, prefill;
        private boolean singleLine, buttons;
        private ButtonCallback onNegative;
        private InputCallback inputCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * A single-line field.
         */
        public Builder withDefaults() {
            this.singleLine = true;
            return this;
        }

        /**
         * Without this the dialog has no buttons.
         */
        public Builder withButtons() {
            this.buttons = true;
            return this;
        }

        public Builder onNegative(ButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            this.hint = hint;
            this.prefill = prefill;
            this.inputCallback = callback;
            return this;
        }

        public InputDialog show() {
            // Created before the listeners so that the negative callback can be handed this same
            // handle.
            final InputDialog inputDialog = new InputDialog();
            // The field is read only when the positive button is pressed, so the callback gets
            // whatever text it holds at that moment.
            final EditText field = new EditText(context);
            field.setSingleLine(singleLine);
            field.setHint(hint);
            field.setText(prefill);
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setView(field);
            // Without withButtons no button is added, so the button texts and callbacks given
            // earlier are ignored.
            if (buttons) {
                builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (inputCallback != null) {
                            // Passes the field's Editable itself rather than a String copy, so a
                            // callback that keeps it sees later edits.
                            inputCallback.onInput(field.getText());
                        }
                    }
                });
                // AlertDialog closes itself after a button's click listener runs, so neither
                // callback needs to dismiss it.
                builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (onNegative != null) {
                            onNegative.onClick(inputDialog);
                        }
                    }
                });
            }
            inputDialog.dialog = builder.show();
            return inputDialog;
        }
    }
}
