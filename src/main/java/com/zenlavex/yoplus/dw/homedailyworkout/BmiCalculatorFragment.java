/*
 * Computes body mass index, an estimated body fat percentage and an ideal weight from age, gender,
 * height and weight, entered in centimetres or feet plus inches and in kilograms, pounds or stone
 * plus pounds. onCreateView looks up the views, starts in metric mode, gives the three labels one
 * common width, and attaches a click listener to each selector image and a text watcher to each
 * input, passing this fragment to each of them. The shared fields gender, heightUnit and
 * weightUnit hold list indexes picked through showUnitDialog. calculateBmi and updateIdealWeight
 * read these indexes together with the current input text each time they run.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class BmiCalculatorFragment extends android.support.v4.app.Fragment {

    View rootView;
    TextView ageLabel, heightLabel, weightLabel, bmiText, idealWeightKgText, idealWeightLbText, fatText;
    EditText ageInput, heightCmInput, heightFtInput, heightInInput, weightKgInput, weightStInput, weightLbInput;
    RadioGroup unitRadioGroup;

    ImageView genderImage;
    ImageView heightUnitImage;
    ImageView weightUnitImage;

    List genderOptions;
    List heightUnitOptions;
    List weightUnitOptions;

    /**
     * Index into genderOptions: 0 is male and 1 is female. Index 0 selects the male formulas in
     * the calculations below.
     */
    int gender;
    /**
     * Index into heightUnitOptions: 0 is centimetres and 1 is feet plus inches. It decides which
     * height fields calculateBmi reads.
     */
    int heightUnit;
    /**
     * Index into weightUnitOptions: 0 is kilograms, 1 is pounds and 2 is stone plus pounds. Both 1
     * and 2 read the stone and pound fields.
     */
    int weightUnit;

    /**
     * Width of the widest of the three input labels, applied to all three so their fields line up.
     */
    int labelWidth;

    int savedGender = 0;
    int savedHeightUnit = 0;
    int savedWeightUnit = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.bmi_calculator_layout, container, false);
        ageLabel = (TextView) rootView.findViewById(R.id.tvAgeLabel);
        heightLabel = (TextView) rootView.findViewById(R.id.tvHeightLabel);
        weightLabel = (TextView) rootView.findViewById(R.id.tvWeightLabel);
        bmiText = (TextView) rootView.findViewById(R.id.tvBMI);
        idealWeightKgText = (TextView) rootView.findViewById(R.id.tvIdealWeightKG);
        idealWeightLbText = (TextView) rootView.findViewById(R.id.tvIdealWeightLB);
        fatText = (TextView) rootView.findViewById(R.id.tvFat);
        ageInput = (EditText) rootView.findViewById(R.id.etAge);
        heightCmInput = (EditText) rootView.findViewById(R.id.etHeightCM);
        heightFtInput = (EditText) rootView.findViewById(R.id.etHeightFT);
        heightInInput = (EditText) rootView.findViewById(R.id.etHeightIN);
        weightKgInput = (EditText) rootView.findViewById(R.id.etWeightKG);
        weightStInput = (EditText) rootView.findViewById(R.id.etWeightST);
        weightLbInput = (EditText) rootView.findViewById(R.id.etWeightLB);
        genderImage = (ImageView) rootView.findViewById(R.id.imgGender);
        heightUnitImage = (ImageView) rootView.findViewById(R.id.imgHeight);
        weightUnitImage = (ImageView) rootView.findViewById(R.id.imgWeight);

        // Start in centimetres and kilograms, matching the initial indexes of 0 and the cm and kg
        // images below. The imperial fields and the pound ideal-weight text stay hidden.
        heightFtInput.setVisibility(View.GONE);
        heightInInput.setVisibility(View.GONE);

        weightStInput.setVisibility(View.GONE);
        weightLbInput.setVisibility(View.GONE);
        idealWeightLbText.setVisibility(View.GONE);

        genderImage.setImageResource(R.drawable.gender_m);
        heightUnitImage.setImageResource(R.drawable.btn_cm);
        weightUnitImage.setImageResource(R.drawable.btn_kg);

        // A measure spec of 0 means unspecified size, so each label reports its natural text width
        // before layout has run.
        ageLabel.measure(0, 0);
        heightLabel.measure(0, 0);
        weightLabel.measure(0, 0);

        // Keep the largest of the three widths; for example, widths of 120, 180 and 150 give 180.
        labelWidth = ageLabel.getMeasuredWidth() > heightLabel.getMeasuredWidth() ? ageLabel.getMeasuredWidth() : heightLabel.getMeasuredWidth();
        labelWidth = labelWidth > weightLabel.getMeasuredWidth() ? labelWidth : weightLabel.getMeasuredWidth();

        ageLabel.setWidth(labelWidth);
        heightLabel.setWidth(labelWidth);
        weightLabel.setWidth(labelWidth);

        String male = getResources().getString(R.string.male);
        String female = getResources().getString(R.string.female);
        // Option order must match the gender index: position 0 is male and position 1 is female.
        genderOptions = Arrays.asList(male, female);

        String cm = getResources().getString(R.string.cm);
        String ft = getResources().getString(R.string.ft);
        String in = getResources().getString(R.string.in);
        // Position 0 is centimetres and position 1 is feet plus inches, matching heightUnit.
        heightUnitOptions = Arrays.asList(cm, ft + " + " + in);

        String kg = getResources().getString(R.string.kg);
        String lb = getResources().getString(R.string.lb);
        String st = getResources().getString(R.string.st);
        // Positions 0, 1 and 2 are kilograms, pounds and stone plus pounds, matching weightUnit.
        weightUnitOptions = Arrays.asList(kg, lb, st + " + " + lb);

        // Each listener receives this fragment so it can reach the fragment's fields and methods.
        genderImage.setOnClickListener(new OpenPickerListener(this));

        heightUnitImage.setOnClickListener(new HeightUnitClickListener(this));

        weightUnitImage.setOnClickListener(new WeightUnitClickListener(this));

        ageInput.addTextChangedListener(new AgeTextWatcher(this));

        heightCmInput.addTextChangedListener(new HeightCmTextWatcher(this));

        heightFtInput.addTextChangedListener(new HeightFtTextWatcher(this));

        heightInInput.addTextChangedListener(new HeightInTextWatcher(this));

        weightKgInput.addTextChangedListener(new WeightKgTextWatcher(this));

        weightLbInput.addTextChangedListener(new WeightLbTextWatcher(this));

        weightStInput.addTextChangedListener(new WeightStTextWatcher(this));

        return rootView;
    }

    /**
     * Shows an ideal weight of 110 lb for gender 0, or 100.1 lb otherwise, plus 5.06 lb per inch
     * of height above 60 inches. The result is in kilograms when weightUnit is 0 and in pounds
     * otherwise. A centimetre entry wins over feet and inches when both hold text.
     */
    final void updateIdealWeight() {
        if (heightCmInput.getText().length() > 0 || heightFtInput.getText().length() > 0 || heightInInput.getText().length() > 0) {
            if (heightCmInput.getText().length() > 0) {
                // The text must parse as a whole number, or Integer.parseInt throws. Example: 170
                // cm is 66.93 in, so gender 0 gives 110 + 6.93 × 5.06 ≈ 145.1 lb, which is about
                // 65.8 kg.
                int heightCm = Integer.parseInt(heightCmInput.getText().toString());
                double idealWeightLb;
                if (gender == 0) {
                    idealWeightLb = 110 + (heightCm / 2.54 - 60) * 5.06;
                } else {
                    idealWeightLb = 100.1 + (heightCm / 2.54 - 60) * 5.06;
                }
                // Very short heights make the result negative, for example anything under about
                // 38.3 in for gender 0. Visibilities are left as they were, so whichever text is
                // showing gets the question mark.
                if (idealWeightLb < 0) {
                    idealWeightKgText.setText("?");
                    idealWeightLbText.setText("?");
                } else {
                    if (weightUnit == 0) {
                        // 0.45359237 is the number of kilograms in one pound; only one of the two
                        // ideal-weight texts is visible at a time.
                        String idealWeightKG = String.format("%.1f", idealWeightLb  * 0.45359237);
                        idealWeightKgText.setVisibility(View.VISIBLE);
                        idealWeightKgText.setText(idealWeightKG + "kg");
                        idealWeightLbText.setVisibility(View.GONE);
                    } else {
                        String idealWeightLB = String.format("%.1f", idealWeightLb);
                        idealWeightLbText.setVisibility(View.VISIBLE);
                        idealWeightLbText.setText(idealWeightLB + "lbs");
                        idealWeightKgText.setVisibility(View.GONE);
                    }
                }

            } else {
                // An empty feet or inches field counts as 0. For example, 5 ft 7 in is 67 in,
                // which gives 110 + 7 × 5.06 = 145.42 lb, about 66.0 kg for gender 0.
                int totalInch = 0;
                if (heightFtInput.getText().length() > 0) {
                    totalInch += Integer.parseInt(heightFtInput.getText().toString()) * 12;
                }
                if (heightInInput.getText().length() > 0) {
                    totalInch += Integer.parseInt(heightInInput.getText().toString());
                }
                double idealWeightLb;
                if (gender == 0) {
                    idealWeightLb = 110 + (totalInch - 60) * 5.06;
                } else {
                    idealWeightLb = 100.1 + (totalInch - 60) * 5.06;
                }
                if (idealWeightLb < 0) {
                    idealWeightKgText.setText("?");
                    idealWeightLbText.setText("?");
                } else {
                    if (weightUnit == 0) {
                        String idealWeightKG = String.format("%.1f", idealWeightLb  * 0.45359237);
                        idealWeightKgText.setVisibility(View.VISIBLE);
                        idealWeightKgText.setText(idealWeightKG + "kg");
                        idealWeightLbText.setVisibility(View.GONE);
                    } else {
                        String idealWeightLB = String.format("%.1f", idealWeightLb);
                        idealWeightLbText.setVisibility(View.VISIBLE);
                        idealWeightLbText.setText(idealWeightLB + "lbs");
                        idealWeightKgText.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // With no height entered at all, both texts show a question mark.
            idealWeightKgText.setText("?");
            idealWeightLbText.setText("?");
        }
    }

    /**
     * Builds a dialog without a title and with one radio button per option. Type 1 means gender, 2
     * means height unit and any other value means weight unit. It pre-checks the current choice
     * and passes later selections, along with the dialog, to PickerCheckedListener.
     */
    void showUnitDialog (final int type, List options) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.radiobutton_dialog);

        // This is kept in a field, so the group from the most recent dialog replaces any earlier
        // one.
        unitRadioGroup = (RadioGroup) dialog.findViewById(R.id.radio_group);

        for(int i=0; i<options.size(); i++){
            RadioButton rdbtn = new RadioButton(getActivity());
            // Converts 60 dp to pixels and rounds; at density 2.0 this is 120.5, which the cast
            // turns into 120.
            int height = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
            rdbtn.setMinHeight(height);
            rdbtn.setTextSize(22);
            // Child order equals option order, so a child index equals the gender or unit index.
            rdbtn.setText(((String) options.get(i)).toUpperCase());
            unitRadioGroup.addView(rdbtn);
        }

        // The current index must be a valid child position, or getChildAt returns null before the
        // cast.
        if (type == 1) {
            ((RadioButton)unitRadioGroup.getChildAt(gender)).setChecked(true);
        } else if (type == 2) {
            ((RadioButton)unitRadioGroup.getChildAt(heightUnit)).setChecked(true);
        } else {
            ((RadioButton)unitRadioGroup.getChildAt(weightUnit)).setChecked(true);
        }

        // The listener is attached after the pre-check, so setting the current choice does not
        // fire it.
        unitRadioGroup.setOnCheckedChangeListener(new PickerCheckedListener(this, type, dialog));
        dialog.show();
    }

    /**
     * Picks one of four formulas by height unit and weight unit. If the fields needed for the
     * current units are empty, no branch runs and bmiDouble stays 0, which later shows as a
     * question mark for both BMI and body fat.
     */
    final void calculateBmi() {
        double bmiDouble = 0.0;
        String bmi;
        if (heightUnit == 0 && weightUnit == 0 && heightCmInput.getText().length() > 0 && weightKgInput.getText().length() > 0) {
            int heightCm =  Integer.parseInt(heightCmInput.getText().toString());
            // Kilograms divided by square metres; for example, 70 kg at 175 cm is 70 / 3.0625 ≈
            // 22.9.
            bmiDouble = Integer.parseInt(weightKgInput.getText().toString()) / (heightCm * heightCm / 10000.0);

        } else if (heightUnit == 0 && (weightUnit == 1 || weightUnit == 2) &&
                heightCmInput.getText().length() > 0 &&
                (weightStInput.getText().length() > 0 || weightLbInput.getText().length() > 0)) {
            // A stone counts as 14 lb and an empty field counts as 0; for example, 11 st 0 lb is
            // 154 lb.
            int lb = 0;
            if (weightStInput.getText().length() > 0) {
                lb += Integer.parseInt(weightStInput.getText().toString()) * 14;
            }
            if (weightLbInput.getText().length() > 0) {
                lb += Integer.parseInt(weightLbInput.getText().toString());
            }
            int heightCm =  Integer.parseInt(heightCmInput.getText().toString());
            // Dividing square centimetres by 6.4516, which is 2.54 squared, gives square inches,
            // and 703 × lb / in² is the imperial BMI. For example, 154 lb at 175 cm is about 22.8.
            bmiDouble = 703.0 * lb / (heightCm * heightCm / 6.4516);

        } else if (heightUnit == 1 && (weightUnit == 1 || weightUnit == 2) &&
                (heightFtInput.getText().length() > 0 || heightInInput.getText().length() > 0) &&
                (weightStInput.getText().length() > 0 || weightLbInput.getText().length() > 0)) {
            int height = 0;
            if (heightFtInput.getText().length() > 0) {
                height += Integer.parseInt(heightFtInput.getText().toString()) * 12;
            }
            if (heightInInput.getText().length() > 0) {
                height += Integer.parseInt(heightInInput.getText().toString());
            }
            int lb = 0;
            if (weightStInput.getText().length() > 0) {
                lb += Integer.parseInt(weightStInput.getText().toString()) * 14;
            }
            if (weightLbInput.getText().length() > 0) {
                lb += Integer.parseInt(weightLbInput.getText().toString());
            }
            // Example: 5 ft 9 in is 69 in, so 154 lb gives 703 × 154 / 4761 ≈ 22.7. A total height
            // of 0 produces an infinite or NaN value, and the range check below turns that into a
            // question mark.
            bmiDouble = 703.0 * lb / (height * height);

        } else if (heightUnit == 1 && weightUnit == 0 &&
                (heightFtInput.getText().length() > 0 || heightInInput.getText().length() > 0) &&
                weightKgInput.getText().length() > 0) {
            int height = 0;
            if (heightFtInput.getText().length() > 0) {
                height += Integer.parseInt(heightFtInput.getText().toString()) * 12;
            }
            if (heightInInput.getText().length() > 0) {
                height += Integer.parseInt(heightInInput.getText().toString());
            }
            // Multiplying inches by 2.54 gives centimetres, and dividing the squared value by
            // 10000 gives square metres.
            bmiDouble = Integer.parseInt(weightKgInput.getText().toString()) / (height * height * 2.54 * 2.54 / 10000.0);
        }
        bmi = String.format("%.1f", bmiDouble);

        // Colour bands: below 16 is red, 16 to 17 orange, 17 to 18.5 yellow, 18.5 to 25 inclusive
        // green, up to 30 yellow, up to 35 orange, up to 40 red, and anything above that dark red.
        if (bmiDouble < 16.0) {
            bmiText.setTextColor(getResources().getColor(R.color.Red));
        } else if (bmiDouble >= 16.0 && bmiDouble < 17.0) {
            bmiText.setTextColor(getResources().getColor(R.color.Orange));
        } else if (bmiDouble >= 17.0 && bmiDouble < 18.5) {
            bmiText.setTextColor(getResources().getColor(R.color.Yellow));
        } else if (bmiDouble >= 18.5 && bmiDouble <= 25.0) {
            bmiText.setTextColor(getResources().getColor(R.color.Green));
        } else if (bmiDouble > 25.0 && bmiDouble <= 30.0) {
            bmiText.setTextColor(getResources().getColor(R.color.Yellow));
        } else if (bmiDouble > 30.0 && bmiDouble <= 35.0) {
            bmiText.setTextColor(getResources().getColor(R.color.Orange));
        } else if (bmiDouble > 35.0 && bmiDouble <= 40.0) {
            bmiText.setTextColor(getResources().getColor(R.color.Red));
        } else {
            bmiText.setTextColor(getResources().getColor(R.color.RedDark));
        }

        // Only values strictly between 0 and 100 are shown. Anything else, including the 0 left
        // when no branch ran, shows a question mark and replaces the band colour with green.
        if (bmiDouble > 0 && bmiDouble < 100) {
            bmiText.setText(bmi);
        } else {
            bmiText.setTextColor(getResources().getColor(R.color.Green));
            bmiText.setText("?");
        }

        // Body fat is only estimated when a BMI is shown and an age has been entered.
        if (bmiDouble > 0 && bmiDouble < 100 && ageInput.getText().length() > 0) {
            double fatDouble;
            int age = Integer.parseInt(ageInput.getText() + "");
            if (gender == 0) {
                // The estimate is 1.2 × BMI + 0.23 × age − 5.4, with a further 10.8 taken off for
                // gender 0. For example, BMI 22.9 at age 30 gives 18.2% for gender 0 and 29.0%
                // otherwise.
                fatDouble = 1.2 * bmiDouble + 0.23 * age - 10.8 - 5.4;
            } else {
                fatDouble = 1.2 * bmiDouble + 0.23 * age - 5.4;
            }
            // A zero or negative estimate, for example gender 0 with a low BMI and a young age,
            // shows a question mark.
            if (fatDouble > 0) {
                String fat = String.format("%.1f", fatDouble);
                fatText.setText(fat + "%");
            } else {
                fatText.setText("?");
            }
        } else {
            fatText.setText("?");
        }
    }
}
