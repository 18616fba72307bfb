package com.lanvelio.Cosmos.Utility;

import android.view.animation.Interpolator;

/**
 * A damped bounce: the value overshoots 1 and settles on it. amplitude sets how fast the swing
 * dies away, frequency how many swings there are.
 */
public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, int frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
