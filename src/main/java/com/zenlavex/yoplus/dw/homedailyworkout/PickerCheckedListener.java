/*
 * Applies a choice made in the BMI fragment's unit dialog, then dismisses the dialog. pickerType
 * picks what changes: 1 is gender, 2 is height unit, and anything else is weight unit. The new
 * value is the selected button's index within the fragment's unitRadioGroup. Work is done only
 * when it differs from the matching saved field, which is then updated, so picking the current
 * option again changes nothing.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class PickerCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final BmiCalculatorFragment owner;
    final int pickerType;
    final Dialog dialog;


    PickerCheckedListener(BmiCalculatorFragment bmiCalculatorFragment, int pickerType, Dialog dialog) {
        this.owner = bmiCalculatorFragment;
        this.pickerType = pickerType;
        this.dialog = dialog;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is the id of the newly checked button, so this lookup returns that button.
        RadioButton selectedButton = (RadioButton) group.findViewById(checkedId);

        // picker type 1: gender, 2: height unit, otherwise weight unit
        if (this.pickerType == 1) {
            owner.gender = owner.unitRadioGroup.indexOfChild(selectedButton);

            // A gender change recalculates BMI and ideal weight from the current inputs. Index 0
            // shows the male image, and any other index the female one.
            if (owner.savedGender != owner.gender) {
                owner.calculateBmi();
                owner.updateIdealWeight();
                owner.savedGender = owner.gender;
                if (owner.gender == 0) {
                    owner.genderImage.setImageResource(R.drawable.gender_m);
                } else {
                    owner.genderImage.setImageResource(R.drawable.gender_f);
                }
            }

        } else if (this.pickerType == 2) {
            owner.heightUnit = owner.unitRadioGroup.indexOfChild(selectedButton);
            // A height unit change shows "?" for all results and swaps the inputs: index 0 uses
            // centimetres, any other index feet plus inches. The hidden inputs are cleared so old
            // values in the previous unit are not read later.
            if (owner.savedHeightUnit != owner.heightUnit) {
                owner.bmiText.setText("?");
                owner.idealWeightKgText.setText("?");
                owner.idealWeightLbText.setText("?");
                owner.fatText.setText("?");

                owner.savedHeightUnit = owner.heightUnit;

                if (owner.heightUnit == 0) {
                    owner.heightUnitImage.setImageResource(R.drawable.btn_cm);
                    owner.heightCmInput.setVisibility(View.VISIBLE);
                    owner.heightCmInput.requestFocus();
                    owner.heightFtInput.setVisibility(View.GONE);
                    owner.heightFtInput.getText().clear();
                    owner.heightInInput.setVisibility(View.GONE);
                    owner.heightInInput.getText().clear();
                } else {
                    owner.heightUnitImage.setImageResource(R.drawable.btn_ft_in);
                    owner.heightCmInput.setVisibility(View.GONE);
                    owner.heightCmInput.getText().clear();
                    owner.heightFtInput.setVisibility(View.VISIBLE);
                    owner.heightFtInput.requestFocus();
                    owner.heightInInput.setVisibility(View.VISIBLE);
                }
            }
        } else {
            owner.weightUnit = owner.unitRadioGroup
                    .indexOfChild(selectedButton);
            // A weight unit change blanks BMI and fat but recomputes ideal weight. Index 0 shows
            // kilograms only, 1 pounds only, and 2 or higher stones with pounds, with the pound
            // input also cleared.
            if (owner.savedWeightUnit != owner.weightUnit) {
                owner.bmiText.setText("?");
                owner.fatText.setText("?");
                owner.updateIdealWeight();
                owner.savedWeightUnit = owner.weightUnit;
                if (owner.weightUnit == 0) {
                    owner.weightUnitImage.setImageResource(R.drawable.btn_kg);
                    owner.weightKgInput.setVisibility(View.VISIBLE);
                    owner.weightKgInput.requestFocus();
                    owner.weightLbInput.setVisibility(View.GONE);
                    owner.weightLbInput.getText().clear();
                    owner.weightStInput.setVisibility(View.GONE);
                    owner.weightStInput.getText().clear();
                } else if (owner.weightUnit == 1) {
                    owner.weightUnitImage.setImageResource(R.drawable.btn_lb);
                    owner.weightKgInput.setVisibility(View.GONE);
                    owner.weightKgInput.getText().clear();
                    owner.weightLbInput.setVisibility(View.VISIBLE);
                    owner.weightLbInput.requestFocus();
                    owner.weightStInput.setVisibility(View.GONE);
                    owner.weightStInput.getText().clear();
                } else {

                    owner.weightUnitImage.setImageResource(R.drawable.btn_st_lb);
                    owner.weightKgInput.setVisibility(View.GONE);
                    owner.weightKgInput.getText().clear();
                    owner.weightLbInput.setVisibility(View.VISIBLE);
                    owner.weightLbInput.getText().clear();
                    owner.weightStInput.setVisibility(View.VISIBLE);
                    owner.weightStInput.requestFocus();

                }
            }
        }
        // The dialog is dismissed on every selection, whether or not the value changed.
        dialog.dismiss();
    }
}
