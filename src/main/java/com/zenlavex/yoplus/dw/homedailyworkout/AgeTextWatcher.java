package com.zenlavex.yoplus.dw.homedailyworkout;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the BMI, body fat and ideal weight whenever the age field changes. The other fields'
 * watchers extend this one, since every field change recomputes the same results.
 */
class AgeTextWatcher implements TextWatcher {
    final BmiCalculatorFragment fragment;

    AgeTextWatcher(BmiCalculatorFragment paramBmiCalculatorFragment) {
        this.fragment = paramBmiCalculatorFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.fragment.calculateBmi();
        this.fragment.updateIdealWeight();
    }
}
