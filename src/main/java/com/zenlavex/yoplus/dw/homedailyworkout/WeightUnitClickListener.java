/*
 * Click handler that opens the BMI fragment's unit dialog with code 3 and the fragment's weight
 * unit options.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.view.View;

class WeightUnitClickListener
        implements View.OnClickListener {
    final BmiCalculatorFragment fragment;

    WeightUnitClickListener(BmiCalculatorFragment paramBmiCalculatorFragment) {
        this.fragment = paramBmiCalculatorFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.showUnitDialog(3, this.fragment.weightUnitOptions);
    }
}
