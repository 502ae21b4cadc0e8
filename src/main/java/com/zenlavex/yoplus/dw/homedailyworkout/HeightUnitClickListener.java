package com.zenlavex.yoplus.dw.homedailyworkout;

import android.view.View;

/**
 * Click handler that opens the BMI fragment's unit dialog with code 2 and the fragment's height
 * unit options.
 */
class HeightUnitClickListener
        implements View.OnClickListener {
    final BmiCalculatorFragment fragment;

    HeightUnitClickListener(BmiCalculatorFragment paramBmiCalculatorFragment) {
        this.fragment = paramBmiCalculatorFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.showUnitDialog(2, this.fragment.heightUnitOptions);
    }
}
