/*
 * Behaves exactly as AgeTextWatcher: each edit calls calculateBmi, then updateIdealWeight, on the
 * same fragment.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

class WeightLbTextWatcher extends AgeTextWatcher {
    WeightLbTextWatcher(BmiCalculatorFragment paramBmiCalculatorFragment) {
        super(paramBmiCalculatorFragment);
    }
}
