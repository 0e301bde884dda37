/*
 * Shared string constants: six condition names, a results key, a purchased-test key and three plan
 * names.
 */
package com.pelvovel.mentalhealthtest.utils;

public class Constants {
    public static final String SCHIZOPHRENIA = "Schizophrenia";
    public static final String DEPRESSION = "Depression";
    public static final String ANXIETY = "Anxiety";
    public static final String ADHD = "ADHD";
    public static final String BIPOLAR_DISORDER = "Bipolar disorder";
    public static final String SOCIOPATHY = "Sociopathy";
    /**
     * The value "results" differs from the constant's name, so search for uses by the constant,
     * not the text.
     */
    public static final String RESULT_SCORE = "results";
    public static final String PURCHASED_TEST = "Purchased test";
    public static final String SILVER_PLAN = "Silver Plan";
    public static final String GOLD_PLAN = "Gold Plan";
    public static final String PLATINUM_PLAN = "Platinum Plan";

}
