/*
 * A plain holder of six public font paths. They are set once in the constructor and read directly
 * by callers; nothing checks the paths.
 */
package com.valmetia.graduation;

/**
 * The fonts of one theme, as asset paths: font1 is for the name, font4 the date, font5 the time,
 * font6 the location, font7 the invitation title and font8 the card title.
 */
public class MS_SubFormat_model
{
	public String font1, font4, font5, font6, font7, font8;

	public MS_SubFormat_model(String font1, String font4, String font5, String font6,
			String font7, String font8)
	{
		this.font1 = font1;
		this.font4 = font4;
		this.font5 = font5;
		this.font6 = font6;
		this.font7 = font7;
		this.font8 = font8;
	}
}
