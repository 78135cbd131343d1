/*
 * Collects the details for a new card (a name, a date, a time, a title text and a location), lets
 * the user fill them from a saved profile or from a list of quotes, and passes them on to the
 * theme screen. onCreate finds the views and applies the shared theme color. It prefills the
 * current date and time and loads every saved profile into parallel lists behind the profile
 * dialog. Pickers and dialogs then edit the fields. On Add, check_validation sets valid_flag, the
 * field texts are copied into static MS_Utils fields, and MS_Select_theme starts only when no
 * field is empty. itemClickOnGrid fills the fields from one saved row chosen by list position.
 */
package com.valmetia.graduation;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MS_New_Card extends Activity {
	EditText BoyName,Location,WedingTitle;
	TextView tvDate,tvTime;
    private int CalendarHour,CalendarMinute;
	RelativeLayout Topbar,rel_title,rel_title_pro;
	LinearLayout Add,Add_Profle,bottombar,LocationBackGround;
	ImageView quote,back;
	TimePickerDialog timepickerdialog;
	 Dialog dialog,dialog_profile;
	 Calendar mcalendar;
	 ListView quote_list,profile_list;
	 String[] quote_array;
	 /**
	  * Date last chosen in the date picker, seeded with today in onCreate; mMonth is zero-based as
	  * in Calendar, so January is 0.
	  */
	 private int mYear;
	 private int mMonth;
	 private int mDay;
	 /**
	  * Id passed to showDialog and matched in onCreateDialog to build the date picker.
	  */
	 static final int DATE_DIALOG_ID = 0;
	 Calendar calendar;
	 Cursor cursor;
	  MS_DatabaseHelper databaseHelper ;
	  String format;
	  int year,month,day;
	  String AM_PM;
	  Calendar dateSelected = Calendar.getInstance();
	  DatePickerDialog datePickerDialog;
	  /**
	   * Parallel lists filled from the same cursor row at the same index, so entry i of each list
	   * describes one saved profile, and ID.get(position) maps a list position back to its
	   * database row.
	   */
	  ArrayList<Integer> ID = new ArrayList<Integer>();
		ArrayList<String> NAME = new ArrayList<String>();
		ArrayList<String> DATE = new ArrayList<String>();
		ArrayList<String> TIME = new ArrayList<String>();
		ArrayList<String> TITLE = new ArrayList<String>();
		ArrayList<String> LOCATION = new ArrayList<String>();
		TextView bg_boyname,bg_date,bg_time,bg_wedtitle,bg_location;
		/**
		 * Set by check_validation: true when the last check found an empty field, false when all
		 * five fields held text.
		 */
		boolean valid_flag=false;
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_new_card);
		databaseHelper = new MS_DatabaseHelper(MS_New_Card.this);
		BoyName=(EditText) findViewById(R.id.edBoyName);
		tvDate=(TextView) findViewById(R.id.tvDate);
		tvTime=(TextView) findViewById(R.id.tvtime);
		WedingTitle=(EditText) findViewById(R.id.edWeddingMsg);
		Location=(EditText) findViewById(R.id.edLocation);
		Add=(LinearLayout) findViewById(R.id.btn_add);
		Add_Profle=(LinearLayout) findViewById(R.id.btn_profile);
		quote=(ImageView) findViewById(R.id.btn_quote);
		back=(ImageView) findViewById(R.id.back);
		dialog=new Dialog(MS_New_Card.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.ms_quote_list);
		quote_list=(ListView) dialog.findViewById(R.id.listview);
		rel_title=(RelativeLayout) dialog.findViewById(R.id.rel_title);
		quote_array=getResources().getStringArray(R.array.quotes);
		dialog_profile=new Dialog(MS_New_Card.this);
		dialog_profile.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_profile.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog_profile.setContentView(R.layout.ms_user_profile_list);
		rel_title_pro=(RelativeLayout) dialog_profile.findViewById(R.id.rel_title1);
		profile_list=(ListView) dialog_profile.findViewById(R.id.listview);
		Topbar=(RelativeLayout) findViewById(R.id.topbar);
		LocationBackGround=(LinearLayout) findViewById(R.id.llLocationBackGround);
		bottombar=(LinearLayout) findViewById(R.id.bottombar);
		bg_boyname=(TextView) findViewById(R.id.tvBoyNameTitle);
		bg_date=(TextView) findViewById(R.id.tvDateTitle);
		bg_time=(TextView) findViewById(R.id.tvtimeTitle);
		bg_wedtitle=(TextView) findViewById(R.id.tvWedingTitle);
		bg_location=(TextView) findViewById(R.id.tvLocation);
		// Color.parseColor throws IllegalArgumentException on a string it cannot read, so
		// theme_color must hold a form it accepts, such as #RRGGBB; when it is null the layout's
		// own colors stay.
		if(MS_Utils.theme_color != null){
			Topbar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			LocationBackGround.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			bottombar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			rel_title_pro.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			bg_boyname.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			bg_date.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			bg_time.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			bg_wedtitle.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
			bg_location.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		}
		
		
		// Seeds the date picker's first opening with today's date.
		final Calendar c = Calendar.getInstance();
	       mYear = c.get(Calendar.YEAR);
	       mMonth = c.get(Calendar.MONTH);
	       mDay = c.get(Calendar.DAY_OF_MONTH);
		
		
		// The date format pads the day and month, as in 05/03/ and the year, but the date
		// picker's listener writes them without padding.
	       Calendar c_new = Calendar.getInstance();
		    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		    String date = sdf.format(c_new.getTime());
		    tvDate.setText(date);
		
		final Calendar CalanderTime = Calendar.getInstance();
		final int Hour = CalanderTime.get(Calendar.HOUR);
		final int Minute = CalanderTime.get(Calendar.MINUTE);
		// Calendar.AM_PM gives the half of the day; the displayed hour comes from HOUR, 0 as 12.
		final int am_pm = CalanderTime.get(Calendar.AM_PM);
		if(am_pm == Calendar.AM){
			 AM_PM = "am";
			}
		else{
			 AM_PM = "pm";
			}
	 // At 13:05, HOUR is 1 and AM_PM gives pm, so the text is 01:05 pm; at 00:30, HOUR is 0, so
	 // the text is 12:30 am.
	 String display_time = String.format("%02d", Hour == 0 ? 12 : Hour)+":"+String.format("%02d", Minute)+" "+AM_PM;
			tvTime.setText(display_time);
			
		// Load the saved profiles into the profile dialog
			cursor = databaseHelper.getAllData();
			  // The lists are cleared first so that a repeat load does not append duplicates;
			  // moveToFirst returns false on an empty result, which leaves every list empty.
			  ID.clear();NAME.clear();DATE.clear();TIME.clear();TITLE.clear();LOCATION.clear();
			  if (cursor.moveToFirst()) {
			   do {
				   ID.add(cursor.getInt(cursor.getColumnIndex("ID"))); 
			       NAME.add(cursor.getString(cursor.getColumnIndex("NAME"))); 
				   DATE.add(cursor.getString(cursor.getColumnIndex("DATE"))); 
				   TIME.add(cursor.getString(cursor.getColumnIndex("TIME"))); 
				   TITLE.add(cursor.getString(cursor.getColumnIndex("VD_MESSAGE")));
				   LOCATION.add(cursor.getString(cursor.getColumnIndex("LOCATION")));
				    
			   } while (cursor.moveToNext());
			  }
			  cursor.close();
		
			 // The adapter is given the same list objects that itemClickOnGrid later indexes with
			 // ID.
			 profile_list.setAdapter(new MS_User_profile_list_Adapter(MS_New_Card.this, ID, NAME,DATE,TIME,TITLE,LOCATION));
			 profile_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
					}
				});
		tvDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			    // showDialog builds the picker through onCreateDialog on first use and reuses that
			    // dialog afterwards, so it starts from mYear, mMonth and mDay only the first time
			    // and then keeps its own selection.
			    showDialog(DATE_DIALOG_ID);
			}
		});
		
		tvTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				   // Seeds the picker with the current clock time on each open, not with the time
				   // already shown in tvTime.
				   calendar = Calendar.getInstance();
				   CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
				   CalendarMinute = calendar.get(Calendar.MINUTE);	
				timepickerdialog = new TimePickerDialog(MS_New_Card.this,
						new TimePickerDialog.OnTimeSetListener() {

							@Override
							public void onTimeSet(TimePicker view, int hourOfDay,
									int cMinute) {
								// Turns the picker's 24-hour value into 12-hour form: 0 becomes 12
								// AM, 12 stays 12 PM, and 13 to 23 drop by 12, so 18:45 shows as
								// 06:45 PM; these labels are upper case, while the text set in
								// onCreate uses am and pm.
								if (hourOfDay == 0) {
									hourOfDay += 12;
									format = "AM";
								} else if (hourOfDay == 12) {
									format = "PM";
								} else if (hourOfDay > 12) {
									hourOfDay -= 12;
									format = "PM";
								} else {
									format = "AM";
								}
								tvTime.setText(String.format("%02d", hourOfDay) + ":"+ String.format("%02d", cMinute) + " " + format);
							}
						}, CalendarHour, CalendarMinute, false);
				timepickerdialog.show();
			}
		});

		Add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
			 // check_validation must run first because valid_flag keeps the result of the previous
			 // check; the MS_Utils fields are written whether or not this check passes.
			 check_validation();   
			 MS_Utils.Boyname=BoyName.getText().toString();
			 MS_Utils.Date=tvDate.getText().toString();
			 MS_Utils.Time=tvTime.getText().toString(); 
			 MS_Utils.Wedding_title=WedingTitle.getText().toString();		 
			 MS_Utils.Location=Location.getText().toString();
			 if(!valid_flag){
				 Intent intent=new Intent(getApplicationContext(),MS_Select_theme.class);
					startActivity(intent);	
			 }
			}
		});
		
		
		Add_Profle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				 // Shows the list that onCreate filled and attached to the profile dialog.
				 dialog_profile.show();	
				
			}
		});


		quote.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.show();
				 // A new adapter over quote_array is set each time the dialog opens.
				 MS_QuotoesAdapter  adapter=new MS_QuotoesAdapter(MS_New_Card.this, quote_array);
				 quote_list.setAdapter(adapter);
			}
		});
		
		quote_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,long arg3) {
				// pos indexes quote_array directly, which works because the adapter lists that
				// same array in the same order.
				WedingTitle.setText(quote_array[pos]);
				dialog.dismiss();
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
	}
	
	/***************************************************************************************
	 * Method for select the profile list
	 ***************************************************************************************/			
				public void itemClickOnGrid(int position) {
					// position must be a valid index into ID, the list loaded in onCreate; the id
					// found there picks the row that getData returns.
					dialog_profile.dismiss();
					int user_id=ID.get(position);
					  cursor = databaseHelper.getData(user_id);
					   // Each field is set from the row and its text is copied into the matching
					   // MS_Utils field, along with the row id; if the cursor held several rows,
					   // the values of the last row remain.
					   if (cursor.moveToFirst()) {
						   do {
							   MS_Utils.Id=cursor.getInt(cursor.getColumnIndex("ID"));
							 BoyName.setText(cursor.getString(cursor.getColumnIndex("NAME")));
							 MS_Utils.Boyname=BoyName.getText().toString();
							 tvDate.setText(cursor.getString(cursor.getColumnIndex("DATE")));
							 MS_Utils.Date=tvDate.getText().toString();
							 tvTime.setText(cursor.getString(cursor.getColumnIndex("TIME")));
							 MS_Utils.Time=tvTime.getText().toString();
							 WedingTitle.setText(cursor.getString(cursor.getColumnIndex("VD_MESSAGE")));	
							 MS_Utils.Wedding_title=WedingTitle.getText().toString();
							 Location.setText(cursor.getString(cursor.getColumnIndex("LOCATION")));
							 MS_Utils.Location=Location.getText().toString();
							
						   } while (cursor.moveToNext());
						  }
					   cursor.close();
				}
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// Only DATE_DIALOG_ID builds a dialog; any other id gets null.
			return new DatePickerDialog(this, mDateSetListener,
					mYear, mMonth, mDay);
		}
		return null;
	}


	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			// monthOfYear counts from 0, hence the +1: day 5 with monthOfYear 2 in year Y shows as
			// 5/3/Y.
			tvDate.setText(new StringBuilder().append(mDay).append("/")
					.append(mMonth + 1).append("/").append(mYear));
		}
	};

	/**
	 * Checks the five fields in a fixed order and stops at the first empty one, focusing it,
	 * showing an error on it and setting valid_flag to true; valid_flag goes back to false only
	 * when all five hold text.
	 */
	public void check_validation(){
		String boyname=BoyName.getText().toString();
		String date=tvDate.getText().toString();
		String time=tvTime.getText().toString();
		String wedtitle=WedingTitle.getText().toString();
		String location=Location.getText().toString();
		if(TextUtils.isEmpty(boyname)){
			BoyName.setError("Enter Name");
			BoyName.requestFocus();
			valid_flag=true;
		}else if(TextUtils.isEmpty(date)){
			tvDate.requestFocus();
			tvDate.setError("Enter Date");
			valid_flag=true;
		}else if(TextUtils.isEmpty(time)){
			tvTime.requestFocus();
			tvTime.setError("Enter Time");
			valid_flag=true;
		}else if(TextUtils.isEmpty(wedtitle)){
			WedingTitle.requestFocus();
			WedingTitle.setError("Enter Data");
			valid_flag=true;
		}else if(TextUtils.isEmpty(location)){
			Location.requestFocus();
			Location.setError("Enter Location");
			valid_flag=true;
		}
		else{
			valid_flag=false;
		}
		
	}
	@Override
    public void onBackPressed() {
	 // Closes the screen without passing any result back.
	 finish();
      }

}
