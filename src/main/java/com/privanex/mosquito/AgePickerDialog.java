/*
 * Holds state shared by the age dialog's listeners: the activity, the dialog, the picker range and
 * labels, and the current selection.
 */
package com.privanex.mosquito;

import android.app.AlertDialog;

public final class AgePickerDialog {

    final MainActivity activity;
    AlertDialog dialog;
    int maxAge;
    String[] ageLabels;
    int selectedAge;
    
    public AgePickerDialog(final MainActivity activity) {
        
        this.activity = activity;
        dialog = null;
        // -1 means nothing is chosen yet.
        selectedAge = -1;
        
    }
    
}
