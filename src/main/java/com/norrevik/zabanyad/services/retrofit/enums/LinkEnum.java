/*
 * Three link kinds, each given a numeric code and a name that the constructor stores in private
 * fields.
 */
package com.norrevik.zabanyad.services.retrofit.enums;

public enum LinkEnum {
   bazar(1,"bazar"),
   app(2,"app"),
    link(3,"link");

    private int clickInt;

    private String clickName;


    LinkEnum(int clickInt, String clickName) {
        this.clickInt = clickInt;
        this.clickName = clickName;
    }
}
