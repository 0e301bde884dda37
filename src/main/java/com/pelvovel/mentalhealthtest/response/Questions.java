/*
 * One question of a Datum: Gson reads its text from "ques" and its choices, in JSON order, from
 * "answersList" into Answers objects.
 */
package com.pelvovel.mentalhealthtest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Questions implements Serializable {

    @SerializedName("ques")
    @Expose
    private String ques;

    @SerializedName("answersList")
    @Expose
    private List<Answers> answersList;

    public String getQues() {
        return ques;
    }

    public List<Answers> getAnswersList() {
        return answersList;
    }
}
