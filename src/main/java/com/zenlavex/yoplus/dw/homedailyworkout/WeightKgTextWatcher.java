/*
 * Adds nothing to AgeTextWatcher: every change to the text recalculates the BMI, then the ideal
 * weight.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

class WeightKgTextWatcher extends AgeTextWatcher {
    WeightKgTextWatcher(BmiCalculatorFragment paramBmiCalculatorFragment) {
        super(paramBmiCalculatorFragment);
    }
}
