/*
 * Adds nothing to AgeTextWatcher: any edit recalculates the fragment's BMI first, then its ideal
 * weight.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

class HeightCmTextWatcher extends AgeTextWatcher {
    HeightCmTextWatcher(BmiCalculatorFragment paramBmiCalculatorFragment) {
        super(paramBmiCalculatorFragment);
    }
}
