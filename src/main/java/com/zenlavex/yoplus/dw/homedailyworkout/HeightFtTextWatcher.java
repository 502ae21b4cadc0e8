/*
 * Inherits all behaviour from AgeTextWatcher, so each text change reruns calculateBmi and then
 * updateIdealWeight.
 */
package com.zenlavex.yoplus.dw.homedailyworkout;

class HeightFtTextWatcher extends AgeTextWatcher {
    HeightFtTextWatcher(BmiCalculatorFragment paramBmiCalculatorFragment) {
        super(paramBmiCalculatorFragment);
    }
}
