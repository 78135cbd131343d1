/*
 * Static fields shared across screens. Each starts as null, false or zero until a screen assigns
 * it, as MS_Theme does with theme_color.
 */
package com.valmetia.graduation;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class MS_Utils
{
	public static int Id=0;
	public static String assets_frame_icon,assets_frame_category,assets_frame,asst_color_shader,Time,Girlname,Date,Location,Boyname,Wedding_title,theme_color;	
	public static boolean cancel_grad_flag;
	public static Bitmap bits,send_bitmap;
	public static Typeface font_style;
	
}
