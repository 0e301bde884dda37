/*
 * Gson maps each field from the JSON key named in its SerializedName, including the key spelled
 * "treatement", and maps the nested questionsList into Questions objects. Getters read the values,
 * and there are no setters. Serializable allows a Datum to be placed in an Intent or Bundle.
 */
package com.pelvovel.mentalhealthtest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One disorder's entry of assets/data.json.
 */
public class Datum implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("level")
    @Expose
    private String level;

    /**
     * Read as a JSON number; if the key is absent, the field keeps Java's default of 0.
     */
    @SerializedName("noOfQuestions")
    @Expose
    private int noOfQuestions;

    @SerializedName("timeForTest")
    @Expose
    private String timeForTest;

    @SerializedName("treatement")
    @Expose
    private String treatement;

    /**
     * Null when the key is absent, because Gson leaves unset object fields null.
     */
    @SerializedName("questionsList")
    @Expose
    private List<Questions> questionsList;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLevel() {
        return level;
    }

    public int getNoOfQuestions() {
        return noOfQuestions;
    }

    public String getTimeForTest() {
        return timeForTest;
    }

    public String getTreatement() {
        return treatement;
    }

    public List<Questions> getQuestionsList() {
        return questionsList;
    }
}
