package com.d.animation;

import android.animation.TypeEvaluator;

/**
 * Colour evaluator: blends two packed ARGB ints channel by channel at the given fraction.
 */
public class Evaluator implements TypeEvaluator<Object> {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer colours. A Float start or end throws ClassCastException.
        int start = (Integer) startValue;
        int end = (Integer) endValue;
        int result = 0;
        // Shifts 0, 8, 16 and 24 cover every byte. Example: a channel going from 0x00 to 0xff at
        // 0.5 gives 0 + (int) 127.5 = 127 (0x7f).
        for (int shift = 0; shift < 32; shift += 8) {
            int s = (start >> shift) & 0xff;
            int e = (end >> shift) & 0xff;
            result |= ((s + (int) (fraction * (e - s))) & 0xff) << shift;
        }
        return result;
    }
}
