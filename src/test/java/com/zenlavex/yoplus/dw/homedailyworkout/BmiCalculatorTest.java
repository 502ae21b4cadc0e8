/*
 * Robolectric tests of the BMI screen, opened from the drawer before each test: they type into the
 * input fields and read back the result texts, the BMI text colour, the unit images and which
 * inputs are visible. Every edit recalculates, so the assertions follow straight after typing.
 * Unit changes go through pick, which also checks each unit dialog's options and its current
 * choice.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BmiCalculatorTest {
    private MainActivity activity;

    @Before
    public void openFromDrawer() {
        // setup() creates, starts and resumes the activity; the menu item goes straight to
        // onNavigationItemSelected, and idling the main looper lets the fragment transaction
        // commit before any view is looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navigationView = (NavigationView) activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_bmi));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private int image(int id) {
        // Compares the resource id the drawable was created from, as Robolectric records it,
        // rather than its pixels.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int bmiColor() {
        return ((TextView) activity.findViewById(R.id.tvBMI)).getCurrentTextColor();
    }

    private int color(int id) {
        return activity.getResources().getColor(id);
    }

    /**
     * Taps the image, checks the dialog lists the options with the current one checked, picks one.
     */
    private void pick(int imageId, int checkedBefore, int option, String... options) {
        activity.findViewById(imageId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup group = (RadioGroup) dialog.findViewById(R.id.radio_group);
        assertEquals(options.length, group.getChildCount());
        for (int i = 0; i < options.length; i++) {
            assertEquals(options[i], ((RadioButton) group.getChildAt(i)).getText().toString());
        }
        assertTrue(((RadioButton) group.getChildAt(checkedBefore)).isChecked());
        // Clicking an option on its own must close the dialog; there is no confirm button to
        // press.
        group.getChildAt(option).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void metricResultsForBothGenders() {
        assertTrue(shown(R.id.etHeightCM));
        assertFalse(shown(R.id.etHeightFT));
        assertEquals(R.drawable.gender_m, image(R.id.imgGender));
        type(R.id.etAge, "30");
        type(R.id.etHeightCM, "175");
        type(R.id.etWeightKG, "70");
        // 70 kg over 1.75 m squared is 70 / 3.0625 ≈ 22.86, shown to one decimal.
        assertEquals("22.9", text(R.id.tvBMI));
        assertEquals(color(R.color.Green), bmiColor());
        // The expected fats fit 1.2 × BMI + 0.23 × age − 5.4, less 10.8 for a man: 27.43 + 6.9 −
        // 16.2 ≈ 18.1, and 28.9 for a woman.
        assertEquals("18.1%", text(R.id.tvFat));
        assertEquals("70.3kg", text(R.id.tvIdealWeightKG));

        // The gender dialog starts on MALE at index 0; picking FEMALE swaps the image and
        // recomputes fat and ideal weight from the same inputs.
        pick(R.id.imgGender, 0, 1, "MALE", "FEMALE");
        assertEquals(R.drawable.gender_f, image(R.id.imgGender));
        assertEquals("28.9%", text(R.id.tvFat));
        assertEquals("65.8kg", text(R.id.tvIdealWeightKG));
    }

    @Test
    public void imperialUnitsSwapInputsAndResults() {
        type(R.id.etHeightCM, "175");
        pick(R.id.imgHeight, 0, 1, "CM", "FT + IN");
        assertEquals(R.drawable.btn_ft_in, image(R.id.imgHeight));
        assertFalse(shown(R.id.etHeightCM));
        // Leaving centimetres clears that field, so with no feet or inches typed yet the BMI falls
        // back to "?".
        assertEquals("", text(R.id.etHeightCM));
        assertTrue(shown(R.id.etHeightFT));
        assertTrue(shown(R.id.etHeightIN));
        assertEquals("?", text(R.id.tvBMI));

        // Index 0 is checked because the weight unit is still KG; choosing LB shows only the pound
        // field.
        pick(R.id.imgWeight, 0, 1, "KG", "LB", "ST + LB");
        assertEquals(R.drawable.btn_lb, image(R.id.imgWeight));
        assertFalse(shown(R.id.etWeightKG));
        assertTrue(shown(R.id.etWeightLB));
        assertFalse(shown(R.id.etWeightST));
        type(R.id.etHeightFT, "5");
        type(R.id.etHeightIN, "9");
        type(R.id.etWeightLB, "154");
        // 5 ft 9 in is 69 in, and 703 × 154 / 4761 ≈ 22.74, shown as 22.7.
        assertEquals("22.7", text(R.id.tvBMI));
        // With imperial units chosen, the ideal weight appears as pounds and the kilogram text is
        // hidden.
        assertTrue(shown(R.id.tvIdealWeightLB));
        assertFalse(shown(R.id.tvIdealWeightKG));
        assertEquals("155.5lbs", text(R.id.tvIdealWeightLB));

        // LB is now the checked index 1; ST + LB shows the stone field, and the pound field then
        // takes the extra pounds.
        pick(R.id.imgWeight, 1, 2, "KG", "LB", "ST + LB");
        assertEquals(R.drawable.btn_st_lb, image(R.id.imgWeight));
        assertTrue(shown(R.id.etWeightST));
        type(R.id.etWeightST, "11");
        type(R.id.etWeightLB, "0");
        // 11 st 0 lb is 154 lb, so the BMI matches the LB case exactly.
        assertEquals("22.7", text(R.id.tvBMI));
    }

    @Test
    public void missingInputShowsQuestionMarks() {
        type(R.id.etAge, "30");
        type(R.id.etHeightCM, "175");
        // With no weight, both BMI and fat show "?", while the ideal weight is already filled in
        // without it.
        assertEquals("?", text(R.id.tvBMI));
        assertEquals("?", text(R.id.tvFat));
        assertEquals("70.3kg", text(R.id.tvIdealWeightKG));
        type(R.id.etWeightKG, "70");
        // Clearing age keeps the BMI but blanks the fat, so fat needs age and BMI needs only
        // height and weight.
        type(R.id.etAge, "");
        assertEquals("22.9", text(R.id.tvBMI));
        assertEquals("?", text(R.id.tvFat));
        // Without a height, BMI and ideal weight both go back to "?".
        type(R.id.etHeightCM, "");
        assertEquals("?", text(R.id.tvBMI));
        assertEquals("?", text(R.id.tvIdealWeightKG));
    }

    @Test
    public void bmiColourBands() {
        // at 100 cm the BMI equals the weight in kg
        type(R.id.etHeightCM, "100");
        // Pairs of one colour (17 and 18, 19 and 25) bracket a band from inside; the other steps
        // cross an edge, so each edge is pinned only within its gap, e.g. green begins above 18
        // and no higher than 19.
        int[] weights = {15, 16, 17, 18, 19, 25, 26, 31, 36, 41};
        int[] colours = {R.color.Red, R.color.Orange, R.color.Yellow, R.color.Yellow, R.color.Green,
                R.color.Green, R.color.Yellow, R.color.Orange, R.color.Red, R.color.RedDark};
        for (int i = 0; i < weights.length; i++) {
            type(R.id.etWeightKG, String.valueOf(weights[i]));
            assertEquals("weight " + weights[i], color(colours[i]), bmiColor());
        }
    }
}
