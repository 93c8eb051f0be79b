/*
 * Puts the age-confirm handler on the age dialog's positive button once the dialog is showing.
 */
package com.privanex.mosquito;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

final class AgeDialogShowListener implements DialogInterface.OnShowListener {
    
    final AgePickerDialog state;
    
    AgeDialogShowListener(AgePickerDialog state) {
        this.state = state;
    }
    
    @Override public final void onShow(DialogInterface dialogInterface) {
        // getButton returns the button only after the dialog is shown. Replacing its listener
        // keeps the dialog open unless the handler dismisses it.
        Button button = state.dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(new AgeDialogConfirmListener(this));
    }
    
}
