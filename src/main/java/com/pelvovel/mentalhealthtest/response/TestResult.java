/*
 * Carries one test outcome, namely the test type, the score obtained and a treatment text, which
 * Gson maps to and from JSON keys of the same names.
 */
package com.pelvovel.mentalhealthtest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestResult {

    @SerializedName("testType")
    @Expose
    private String testType;

    /**
     * Being a primitive int, this stays 0 when the JSON has no such key, rather than becoming
     * null.
     */
    @SerializedName("numberObtained")
    @Expose
    private int numberObtained;

    @SerializedName("treatment")
    @Expose
    private String treatment;

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public int getNumberObtained() {
        return numberObtained;
    }

    public void setNumberObtained(int numberObtained) {
        this.numberObtained = numberObtained;
    }
}
