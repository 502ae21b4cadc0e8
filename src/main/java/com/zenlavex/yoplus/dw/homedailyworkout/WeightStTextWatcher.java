/*
 * Only passes the fragment up to AgeTextWatcher, whose afterTextChanged recomputes BMI and then
 * ideal weight.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

class WeightStTextWatcher extends AgeTextWatcher {
    WeightStTextWatcher(BmiCalculatorFragment paramBmiCalculatorFragment) {
        super(paramBmiCalculatorFragment);
    }
}
