/*
 * Turns each NumberPicker change into a label lookup and stores a derived selectedAge. A label
 * that is not a number gives -1.
 */
package com.privanex.mosquito;

import android.widget.NumberPicker;

final class AgePickerListener implements NumberPicker.OnValueChangeListener {
    
    private AgePickerDialog state;
    
    AgePickerListener(AgePickerDialog state) {
        this.state = state;
    }
    
    @Override public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Picker values start at maxAge - 100, labels start at index 0
        String selectedString = state.ageLabels[picker.getValue()-(state.maxAge-100)];
        try {
            int newSelectedAge = Integer.parseInt(selectedString);
            if (newSelectedAge < 0) {
                newSelectedAge = 0;
            }
            // For example, with maxAge 100 and label "20", selectedAge is 100 - 20 - 1 = 79. A
            // negative label is clamped to 0 first, giving maxAge - 1.
            state.selectedAge = state.maxAge - newSelectedAge - 1;
        }
        catch (NumberFormatException e) {
            state.selectedAge = -1;
        }
        catch (Exception e) {
            state.selectedAge = -1;
        }
    }  
    
}
