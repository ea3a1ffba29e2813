/*
 * Three link kinds, each pairing a numeric code with a lowercase name matching its constant.
 */
package com.norrevik.zabanyad.util;

public enum LinkEnum {
	bazar(1, "bazar"),
	app(2, "app"),
	link(3, "link")
	;

	private int clickInt;
	private String clickName;

	LinkEnum(int clickInt, String link) {
	this.clickInt=clickInt;
	this.clickName=link;
	}
}
