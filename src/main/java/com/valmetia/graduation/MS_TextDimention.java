/*
 * Builds a shared, static list of twenty MS_SubFormat_model entries, one per bundled font file
 * from font/font_01.ttf to font/font_20.ttf, each given the same path for all six of its
 * arguments. The list is filled only when an instance is constructed, so code that reads models
 * before any construction finds it null.
 */
package com.valmetia.graduation;

import java.util.ArrayList;

public class MS_TextDimention
{

	/**
	 * Static, so all callers share one list. It stays null until the constructor first runs, and
	 * each later construction swaps in a new list.
	 */
	public static ArrayList<MS_SubFormat_model> models;

	public MS_TextDimention()
	{
		// A new list is made rather than cleared, so a caller still holding the earlier list keeps
		// its entries while models points at the new one.
		models = new ArrayList<MS_SubFormat_model>();
		
		// Entries go in file order, so index 0 holds font_01 and, for example, index 9 holds
		// font_10. The list ends with 20 entries at indices 0 to 19.
		models.add(new MS_SubFormat_model("font/font_01.ttf","font/font_01.ttf","font/font_01.ttf","font/font_01.ttf","font/font_01.ttf","font/font_01.ttf"));
		 models.add(new MS_SubFormat_model("font/font_02.ttf","font/font_02.ttf","font/font_02.ttf","font/font_02.ttf","font/font_02.ttf","font/font_02.ttf"));
		 models.add(new MS_SubFormat_model("font/font_03.ttf","font/font_03.ttf","font/font_03.ttf","font/font_03.ttf","font/font_03.ttf","font/font_03.ttf"));		 
		  models.add(new MS_SubFormat_model("font/font_04.ttf","font/font_04.ttf","font/font_04.ttf","font/font_04.ttf","font/font_04.ttf","font/font_04.ttf"));
		 models.add(new MS_SubFormat_model("font/font_05.ttf","font/font_05.ttf","font/font_05.ttf","font/font_05.ttf","font/font_05.ttf","font/font_05.ttf"));
		 models.add(new MS_SubFormat_model("font/font_06.ttf","font/font_06.ttf","font/font_06.ttf","font/font_06.ttf","font/font_06.ttf","font/font_06.ttf"));		 
		 models.add(new MS_SubFormat_model("font/font_07.ttf","font/font_07.ttf","font/font_07.ttf","font/font_07.ttf","font/font_07.ttf","font/font_07.ttf"));
		 models.add(new MS_SubFormat_model("font/font_08.ttf","font/font_08.ttf","font/font_08.ttf","font/font_08.ttf","font/font_08.ttf","font/font_08.ttf"));
		 models.add(new MS_SubFormat_model("font/font_09.ttf","font/font_09.ttf","font/font_09.ttf","font/font_09.ttf","font/font_09.ttf","font/font_09.ttf"));		 
		 models.add(new MS_SubFormat_model("font/font_10.ttf","font/font_10.ttf","font/font_10.ttf","font/font_10.ttf","font/font_10.ttf","font/font_10.ttf"));
		 models.add(new MS_SubFormat_model("font/font_11.ttf","font/font_11.ttf","font/font_11.ttf","font/font_11.ttf","font/font_11.ttf","font/font_11.ttf"));
		 models.add(new MS_SubFormat_model("font/font_12.ttf","font/font_12.ttf","font/font_12.ttf","font/font_12.ttf","font/font_12.ttf","font/font_12.ttf"));		 
		  models.add(new MS_SubFormat_model("font/font_13.ttf","font/font_13.ttf","font/font_13.ttf","font/font_13.ttf","font/font_13.ttf","font/font_13.ttf"));
		 models.add(new MS_SubFormat_model("font/font_14.ttf","font/font_14.ttf","font/font_14.ttf","font/font_14.ttf","font/font_14.ttf","font/font_14.ttf"));
		 models.add(new MS_SubFormat_model("font/font_15.ttf","font/font_15.ttf","font/font_15.ttf","font/font_15.ttf","font/font_15.ttf","font/font_15.ttf"));		 
		 models.add(new MS_SubFormat_model("font/font_16.ttf","font/font_16.ttf","font/font_16.ttf","font/font_16.ttf","font/font_16.ttf","font/font_16.ttf"));
		 models.add(new MS_SubFormat_model("font/font_17.ttf","font/font_17.ttf","font/font_17.ttf","font/font_17.ttf","font/font_17.ttf","font/font_17.ttf"));
		 models.add(new MS_SubFormat_model("font/font_18.ttf","font/font_18.ttf","font/font_18.ttf","font/font_18.ttf","font/font_18.ttf","font/font_18.ttf"));		 
		  models.add(new MS_SubFormat_model("font/font_19.ttf","font/font_19.ttf","font/font_19.ttf","font/font_19.ttf","font/font_19.ttf","font/font_19.ttf"));
		 // Last entry, at index 19. A get with an index of 20 or more throws
		 // IndexOutOfBoundsException.
		 models.add(new MS_SubFormat_model("font/font_20.ttf","font/font_20.ttf","font/font_20.ttf","font/font_20.ttf","font/font_20.ttf","font/font_20.ttf"));
		 

		

	}
}
