/*
 * Walks the first-launch consent flow, which shows a birth-year picker and then, for some ages, a
 * consent dialog. It checks the resulting consent mode, the stored record and the extras on the
 * next ad request. The helpers find views inside a dialog's window, turn the picker as a scroll
 * would, and click with the looper drained so handlers run before the asserts. An age of 12 is
 * expected to give mode 3, accepting mode 1 and declining mode 2.
 */
package com.privanex.mosquito;

import static com.privanex.mosquito.StartupTest.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import java.util.Arrays;
import java.util.Calendar;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ConsentTest extends GameDriver {
    /**
     * The picker's labels are years counted back from this one.
     */
    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    /** The first view in the dialog of the given type (and, for text views, holding the text). */
    static <T extends View> T find(View view, Class<T> type, String text) {
        // A non-null text requires a TextView type, since the view is cast to TextView, and the
        // text only has to be contained in the label.
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().contains(text))) {
            return type.cast(view);
        }
        // The search is depth-first in child order, so the first match in layout order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static <T extends View> T find(AlertDialog dialog, Class<T> type, String text) {
        return find(dialog.getWindow().getDecorView(), type, text);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    AlertDialog birthYearDialog() {
        launch();
        // The dialog may appear only after startup work, so the test polls for it.
        assertTrue(runUntil(() -> latestDialog() != null && latestDialog().isShowing(), 3000));
        AlertDialog dialog = latestDialog();
        assertEquals("What year were you born?", title(dialog));
        return dialog;
    }

    /** Turns the picker to the entry with this label, as a user's scroll would. */
    static void pick(AlertDialog dialog, String label) {
        NumberPicker picker = find(dialog, NumberPicker.class, null);
        int old = picker.getValue();
        // The label's index in displayedValues is offset by minValue; an unknown label gives
        // indexOf -1, which yields minValue - 1.
        picker.setValue(picker.getMinValue() + Arrays.asList(picker.getDisplayedValues()).indexOf(label));
        // setValue does not notify the change listener, so the test calls it with the old and new
        // values, as a scroll would.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, picker.getValue());
    }

    AlertDialog consentDialogAtThirteen() {
        AlertDialog age = birthYearDialog();
        // YEAR - 14 maps to age 13, one above the age of 12 that skips the consent dialog.
        pick(age, String.valueOf(YEAR - 14));
        click(age.getButton(AlertDialog.BUTTON_POSITIVE));
        // The test waits for a new dialog, not merely for the age dialog to still be showing.
        assertTrue(runUntil(() -> latestDialog() != age && latestDialog().isShowing(), 1000));
        assertEquals("Consent", title(latestDialog()));
        return latestDialog();
    }

    static Bundle interstitialExtras() {
        return com.google.android.gms.ads.i.last.request.extras;
    }

    @Test
    public void underThirteenGetsChildModeWithoutConsentDialogThenTheStartScene() {
        AlertDialog age = birthYearDialog();
        pick(age, String.valueOf(YEAR - 13));
        click(age.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(age.isShowing());
        assertEquals(3, activity.consentMode);
        assertEquals("G", activity.maxAdContentRating);
        assertEquals(3, prefs().getInt("consentMode", 0));
        // The request is made after the choice, so it is awaited before its extras are read.
        assertTrue(runUntil(() -> com.google.android.gms.ads.i.last.request != null, 1000));
        assertTrue(interstitialExtras().getBoolean("tag_for_under_age_of_consent"));
        assertEquals("1", interstitialExtras().getString("npa"));
        assertNull(activity.firebaseAnalytics);
        assertTrue(runUntil(() -> activity.mEngine.getScene() == activity.startScene, 6000));
        assertEquals("startScene", activity.currentSceneName);
        // No consent dialog followed, since the age dialog is still the latest.
        assertSame(age, latestDialog());
    }

    @Test
    public void acceptingGivesPersonalizedModeAndStartsAnalyticsAndAds() {
        AlertDialog consent = consentDialogAtThirteen();
        // The consent dialog shows no negative button; declining is done through a text view, as
        // in decliningGivesNonPersonalizedMode.
        assertFalse(consent.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        click(consent.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(consent.isShowing());
        assertEquals(1, activity.consentMode);
        assertEquals(1, prefs().getInt("consentMode", 0));
        assertTrue(prefs().getString("consentResult", "").contains(" Chosen_option: I accept Date_of_choice"));
        assertTrue(runUntil(() -> activity.firebaseAnalytics != null, 1000));
        assertEquals("G", interstitialExtras().getString("max_ad_content_rating"));
        assertFalse(interstitialExtras().containsKey("npa"));
    }

    @Test
    public void decliningGivesNonPersonalizedMode() {
        AlertDialog consent = consentDialogAtThirteen();
        // Declining is a click on the text view holding this label.
        click(find(consent, TextView.class, "I do not want personalized ads."));
        assertFalse(consent.isShowing());
        assertEquals(2, activity.consentMode);
        assertEquals(2, prefs().getInt("consentMode", 0));
        assertTrue(prefs().getString("consentResult", "").contains(" Chosen_option: I do not want personalized ads. Date"));
        assertTrue(runUntil(() -> activity.firebaseAnalytics != null, 1000));
        assertEquals("1", interstitialExtras().getString("npa"));
        assertFalse(interstitialExtras().containsKey("tag_for_under_age_of_consent"));
    }

    @Test
    public void agePickerLabelsMapToAgesAndTheBlankEntryKeepsTheDialogOpen() {
        AlertDialog age = birthYearDialog();
        NumberPicker picker = find(age, NumberPicker.class, null);
        String[] labels = picker.getDisplayedValues();
        // There are 101 entries: the years from YEAR - 100 to YEAR - 1, with "----" placed between
        // YEAR - 22 and YEAR - 21, which is also where the picker starts.
        assertEquals(101, labels.length);
        assertEquals(String.valueOf(YEAR - 100), labels[0]);
        assertEquals(String.valueOf(YEAR - 22), labels[78]);
        assertEquals("----", labels[79]);
        assertEquals(String.valueOf(YEAR - 21), labels[80]);
        assertEquals(String.valueOf(YEAR - 1), labels[100]);
        assertEquals("----", labels[picker.getValue() - picker.getMinValue()]);

        View ok = age.getButton(AlertDialog.BUTTON_POSITIVE);
        // The picker's state is reached through the OK button's listener, so selectedAge can be
        // read directly.
        AgePickerDialog state = ((AgeDialogConfirmListener) shadowOf(ok).getOnClickListener()).showListener.state;
        assertEquals(-1, state.selectedAge);
        // A label maps to YEAR minus that year minus 1, so YEAR - 13 gives 12 and YEAR - 100 gives
        // 99, while "----" gives -1.
        String[][] labelToAge = {{labels[0], "99"}, {labels[100], "0"}, {labels[80], "20"}, {labels[78], "21"},
                {String.valueOf(YEAR - 13), "12"}, {"----", "-1"}};
        for (String[] c : labelToAge) {
            pick(age, c[0]);
            assertEquals("label " + c[0], Integer.parseInt(c[1]), state.selectedAge);
        }
        click(ok);
        // With "----" selected, OK leaves the dialog open and the consent mode at 0.
        assertTrue(age.isShowing());
        assertEquals(0, activity.consentMode);
    }

    @Test
    public void consentRecordHoldsTheTextsTheChoiceAndItsUnpaddedDateAndTime() {
        // The activity is created without being started and is used only to call saveConsentResult
        // and to read strings.
        MainActivity created = Robolectric.buildActivity(MainActivity.class).create().get();
        Calendar before = Calendar.getInstance();
        created.saveConsentResult("I accept");
        // The clock is read before and after the call, so the record may match either stamp if a
        // second ticks over in between.
        Calendar after = Calendar.getInstance();
        String under = created.getString(R.string.if_you_are_under), decline = created.getString(R.string.if_you_dont_want);
        // The expected record holds the consent texts joined by spaces, the ad providers, the
        // options separated by slashes and the choice, followed by the stamp.
        String texts = "Consent_text: " + created.getString(R.string.consent_text) + " " + under + " " + decline + " "
                + created.getString(R.string.you_will_still) + " Ad_providers: Google, Unity, AppBrain Consent_options: I accept / "
                + under + " / " + decline + " Chosen_option: I accept";
        String record = prefs().getString("consentResult", "");
        assertTrue(record, record.equals(texts + stamp(before)) || record.equals(texts + stamp(after)));
    }

    static String stamp(Calendar c) {
        // The fields are not zero-padded and the month is the 0-based MONTH plus 1, so day 5,
        // MONTH 2, 9 hours, 7 minutes and 3 seconds read "5.3." and "9:7:3".
        return " Date_of_choice_dd.mm.yyyy: " + c.get(Calendar.DAY_OF_MONTH) + "." + (c.get(Calendar.MONTH) + 1) + "."
                + c.get(Calendar.YEAR) + " Time_of_choice: " + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE)
                + ":" + c.get(Calendar.SECOND);
    }
}
