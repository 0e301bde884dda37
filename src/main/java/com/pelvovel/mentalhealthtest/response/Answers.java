package com.pelvovel.mentalhealthtest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Answers {

    @SerializedName("option")
    @Expose
    private String option;

    public String getOption() {
        return option;
    }
}
