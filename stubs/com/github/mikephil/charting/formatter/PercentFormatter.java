/*
 * Stand-in for MPAndroidChart's percent formatter (not served here): the stand-in chart draws no
 * value texts.
 */
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
