/*
 * Gson fills option from the "option" key of one entry in a question's answersList; the class
 * offers only a getter.
 */
package com.pelvovel.mentalhealthtest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Answers implements Serializable {

    @SerializedName("option")
    @Expose
    private String option;

    public String getOption() {
        return option;
    }
}
