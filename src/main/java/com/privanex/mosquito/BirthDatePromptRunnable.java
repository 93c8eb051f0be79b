/*
 * Runs on the UI thread to show a birth-year dialog that cannot be cancelled: a NumberPicker over
 * the last hundred years inside a scroll view, opening on a blank entry. The picker's values are
 * years, while the shown text comes from agePicker.ageLabels. The value-change and show events go
 * to listeners built around the same AgePickerDialog holder.
 */
package com.privanex.mosquito;

import android.app.AlertDialog;
import android.os.Build;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;

import java.util.Calendar;

final class BirthDatePromptRunnable implements Runnable {
   private ConfigThread thread;

   BirthDatePromptRunnable(ConfigThread configThread) {
      this.thread = configThread;
   }

   @Override
   public final void run() {
      AgePickerDialog agePicker = new AgePickerDialog(this.thread.holder.activity);
      AlertDialog.Builder builder = new AlertDialog.Builder(agePicker.activity.context);
      builder.setTitle(R.string.when_were_you_born);
      int i = 0;
      builder.setCancelable(false);
      ScrollView scrollView = new ScrollView(agePicker.activity.getApplicationContext());
      FrameLayout layout = new FrameLayout(agePicker.activity.getApplicationContext());
      scrollView.addView(layout);
      // maxAge holds the current calendar year, and every label and picker bound below counts back
      // from it.
      agePicker.maxAge = Calendar.getInstance().get(Calendar.YEAR);
      // 101 year labels with a "----" entry at index 79
      agePicker.ageLabels = new String[101];
      // Picker value v shows label index v - (maxAge - 100). Labels below index 79 name that year
      // directly, e.g. index 0 shows maxAge - 100 and index 78 shows maxAge - 22.
      for(; i < 79; ++i) {
         agePicker.ageLabels[i] = String.valueOf(agePicker.maxAge - 100 + i);
      }

      agePicker.ageLabels[79] = "----";
      // After the blank slot each label shifts back one year, so index 80 shows maxAge - 21 and
      // index 100 shows maxAge - 1.
      for(int j = 80; j < 101; ++j) {
         agePicker.ageLabels[j] = String.valueOf(agePicker.maxAge - 100 + j - 1);
      }

      NumberPicker picker = new NumberPicker(agePicker.activity.context);
      picker.setWrapSelectorWheel(true);
      picker.setMinValue(agePicker.maxAge - 100);
      picker.setMaxValue(agePicker.maxAge);
      picker.setDisplayedValues(agePicker.ageLabels);
      // maxAge - 21 is label index 79, so the dialog opens on the blank entry.
      picker.setValue(agePicker.maxAge - 21);
      picker.setOnValueChangedListener(new AgePickerListener(agePicker));
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
      layout.addView(picker, params);
      builder.setView(scrollView);
      builder.setPositiveButton("OK", null);
      // Only from API 17 is the interstitial hidden and the scene name switched before the dialog
      // is shown.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
         agePicker.activity.hideInterstitialOnUi();
         agePicker.activity.currentSceneName = "alertDialogScene";
      }

      agePicker.dialog = builder.create();
      agePicker.dialog.setOnShowListener(new AgeDialogShowListener(agePicker));
      agePicker.dialog.show();
   }
}
