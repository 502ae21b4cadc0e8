/*
 * Same as AgeTextWatcher: after each edit the fragment recomputes its BMI first and its ideal
 * weight second.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

class HeightInTextWatcher extends AgeTextWatcher {
    HeightInTextWatcher(BmiCalculatorFragment paramBmiCalculatorFragment) {
        super(paramBmiCalculatorFragment);
    }
}
