/*
 * On click, opens the fragment's unit dialog as picker type 1, the gender choice that
 * PickerCheckedListener handles, listing genderOptions.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

import android.view.View;

class OpenPickerListener implements View.OnClickListener {
    final BmiCalculatorFragment owner;

    OpenPickerListener(BmiCalculatorFragment paramBmiCalculatorFragment) {
        this.owner = paramBmiCalculatorFragment;
    }

    public void onClick(View view) {
        this.owner.showUnitDialog(1, this.owner.genderOptions);
    }
}
