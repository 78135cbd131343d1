/*
 * Loads one stored profile row by the id passed in the launching intent, shows its name, date,
 * time, message and location in editable fields, and writes the edited values back through
 * MS_DatabaseHelper.updateData. onCreate finds every view and sets every listener. The date and
 * time text views open pickers whose callbacks rewrite their text, and a quote dialog fills the
 * message field from a string-array resource. Saving first runs check_validation, which leaves its
 * result in the shared valid_flag field, and updates only when no field is empty. Saving and the
 * back arrow both end in onBackPressed, which opens MS_MyQuotesActivity and finishes this screen.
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
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MS_Edit_Profile extends Activity {
	MS_DatabaseHelper myDb;
	Cursor cursor;
	int id;
	int profile_id;
	ImageView back;
	EditText BoyName;
	EditText WedingTitle;
	TextView tvDate, tvTime;
	EditText Location;
	LinearLayout Add;
	
	TextView bg_boyname;
	TextView bg_date;
	TextView bg_time;
	TextView bg_wedtitle;
	TextView bg_location;
	
	RelativeLayout Topbar;
	LinearLayout LocationBackGround;
	LinearLayout bottombar;
	ImageView quote;
	Dialog dialog;
	ListView quote_list;
	String[] quote_array;
	RelativeLayout rel_title;
	
	Calendar calendar;
	Calendar dateSelected = Calendar.getInstance();
	/**
	 * Set by check_validation: true when any field is empty, false when all are filled. The save
	 * handler reads it right after that call.
	 */
	boolean valid_flag = false;
	int year;
	int month;
	int day;
	String format;
	String AM_PM;
	private int CalendarHour;
	private int CalendarMinute;
	TimePickerDialog timepickerdialog;
	/**
	 * Request code passed to showDialog and matched in onCreateDialog to build the date picker.
	 */
	static final int DATE_DIALOG_ID = 0;
	private int mYear;
	private int mMonth;
	private int mDay;
	Calendar mcalendar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_edit_profile);
		Intent i = getIntent();
		// Defaults to 0 when the intent carries no such extra. The same id is used both to load
		// the row and to update it.
		profile_id = i.getIntExtra("intVariableName", 0);

		myDb = new MS_DatabaseHelper(this);

		back = (ImageView) findViewById(R.id.back);
		BoyName = (EditText) findViewById(R.id.edBoyName);
		tvDate = (TextView) findViewById(R.id.tvDate);

		tvTime = (TextView) findViewById(R.id.tvtime);
		WedingTitle = (EditText) findViewById(R.id.edWeddingMsg);
		Location = (EditText) findViewById(R.id.edLocation);
		Add = (LinearLayout) findViewById(R.id.btn_add);
		quote = (ImageView) findViewById(R.id.btn_quote);
		// The quote dialog is built once here and reused. Its list adapter is set again each time
		// it is shown.
		dialog = new Dialog(MS_Edit_Profile.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.ms_quote_list);
		quote_list = (ListView) dialog.findViewById(R.id.listview);
		rel_title = (RelativeLayout) dialog.findViewById(R.id.rel_title);
		quote_array = getResources().getStringArray(R.array.quotes);
		
		Topbar = (RelativeLayout)findViewById(R.id.topbar);
		LocationBackGround = (LinearLayout)findViewById(R.id.llLocationBackGround);
		bottombar = (LinearLayout)findViewById(R.id.bottombar);
		bg_boyname  = (TextView)findViewById(R.id.tvBoyNameTitle);
		bg_date  = (TextView)findViewById(R.id.tvDateTitle);
		bg_time  = (TextView)findViewById(R.id.tvtimeTitle);
		bg_wedtitle = (TextView)findViewById(R.id.tvWedingTitle);
		bg_location= (TextView)findViewById(R.id.tvLocation);
		
		
		
		// Every call parses the same string, and Color.parseColor throws on a value it cannot
		// parse, so the theme string must be a form it accepts such as "#RRGGBB".
		if(MS_Utils.theme_color != null){
		Topbar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		LocationBackGround.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		bottombar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		rel_title.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		bg_boyname.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		bg_date.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		bg_time.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		bg_wedtitle.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		bg_location.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
		
		}
	
		
		// Start values for the date picker. onDateSet overwrites them, so a reopened picker starts
		// from the last chosen date.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DATE);

		Calendar date = Calendar.getInstance();

		// Placeholder values shown before the stored row is read: a zero-padded day/month/year for
		// today and the current time.
		String formattedDate = new SimpleDateFormat("dd/MM/yyyy").format(date
				.getTime());
		tvDate.setText(formattedDate);

		Calendar currentTime = Calendar.getInstance();		
		int hour = currentTime.get(Calendar.HOUR);
		int min = currentTime.get(Calendar.MINUTE);
		if( currentTime.get(Calendar.AM_PM) == Calendar.AM)
			AM_PM="am";
		else AM_PM="pm";
		
		// The default uses the 12-hour hour with a lower-case suffix, so 14:05 shows as "02:05
		// pm". Picked times use "AM"/"PM".
		tvTime.setText(String.format("%02d", hour == 0 ? 12 : hour) + ":"
				+ String.format("%02d", min) + " " + AM_PM);

		// Values from the row replace the placeholders. If the cursor has no row, today's date and
		// time stay. If it has several rows, the last row's values remain.
		cursor = myDb.getData(profile_id);

		
	if (cursor.moveToFirst()) {
		do {
			
		
		this.id = cursor.getInt(cursor.getColumnIndex("ID"));
		BoyName.setText(cursor.getString(cursor.getColumnIndex("NAME")));
		tvDate.setText(cursor.getString(cursor.getColumnIndex("DATE")));
		tvTime.setText(cursor.getString(cursor.getColumnIndex("TIME")));
		WedingTitle.setText(cursor.getString(cursor.getColumnIndex("VD_MESSAGE")));
		Location.setText(cursor.getString(cursor.getColumnIndex("LOCATION")));
			
		
		} while (cursor.moveToNext());
		}
		cursor.close();

		tvDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});

		tvTime.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// The picker opens at the current time, not at the time already shown in the
				// field.
				calendar = Calendar.getInstance();
				CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
				CalendarMinute = calendar.get(Calendar.MINUTE);

				// The last argument false makes the picker use a 12-hour clock with an AM/PM
				// control.
				timepickerdialog = new TimePickerDialog(MS_Edit_Profile.this,
						new TimePickerDialog.OnTimeSetListener() {
							@Override
							public void onTimeSet(TimePicker view,
									int hourOfDay, int minute) {
								// Converts the picker's 24-hour value to 12-hour text. An hour of
								// 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 lose 12 (15:07 shows
								// "03:07 PM"), and 1 to 11 stay AM.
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

								tvTime.setText(String.format("%02d", hourOfDay)
										+ ":" + String.format("%02d", minute)
										+ " " + format);
							}
						}, CalendarHour, CalendarMinute, false);

				timepickerdialog.show();
			}

		});

		Add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Marks only the first empty field with an error, then sets valid_flag for the
				// check below.
				check_validation();
				if (!valid_flag) {
					boolean isupdate = myDb.updateData(profile_id,BoyName.getText()
							.toString(), tvDate.getText().toString(), tvTime
							.getText().toString(), WedingTitle.getText()
							.toString(), Location.getText().toString());

					if (isupdate) {
						Toast.makeText(MS_Edit_Profile.this, "Data Updated",
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(MS_Edit_Profile.this,
								"Data not Updated", Toast.LENGTH_LONG).show();
					}

					// Runs after either toast, so the screen closes even when the update reports
					// false.
					MS_Edit_Profile.this.onBackPressed();
				}
			
			
				
			}}
		
		
		);

		quote.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.show();
				MS_QuotoesAdapter adapter = new MS_QuotoesAdapter(
						MS_Edit_Profile.this, quote_array);
				quote_list.setAdapter(adapter);
			}
		});
		
		quote_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int arg2,
					long arg3) {
				// arg2 is the tapped position, which indexes the same array the adapter displays.
				WedingTitle.setText(quote_array[arg2]);
				dialog.dismiss();
			}
		});
		
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MS_Edit_Profile.this.onBackPressed();

			}
		});

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only DATE_DIALOG_ID builds a dialog. Any other id returns null.
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);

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

			// Picked dates are written without zero padding: a day of 5 and a monthOfYear of 2
			// give "5/3/" followed by the year. The placeholder text is zero-padded.
			tvDate.setText(new StringBuilder()

					// Month is 0 based, just add 1

					.append(mDay).append("/").append(mMonth + 1).append("/")

					.append(mYear));

		}
	};

	@Override
	public void onBackPressed() {
		// The default back handling finishes this activity, then a new MS_MyQuotesActivity is
		// started. Every exit through this method therefore lands on that screen.
		super.onBackPressed();
		Intent i = new Intent(getApplicationContext(),
				MS_MyQuotesActivity.class);
		startActivity(i);
		finish();
	}

	/**
	 * Checks name, date, time, message and location in that order and stops at the first empty
	 * one, setting its error and focus. valid_flag becomes false only when all five are non-empty.
	 */
	public void check_validation() {

		String name = BoyName.getText().toString();
		String date = tvDate.getText().toString();
		String time = tvTime.getText().toString();
		String title = WedingTitle.getText().toString();
		String location = Location.getText().toString();

		if (TextUtils.isEmpty(name)) {
			BoyName.setError("Enter Name");
			BoyName.requestFocus();
			valid_flag = true;
		} else if (TextUtils.isEmpty(date)) {
			tvDate.requestFocus();
			tvDate.setError("Enter Date");
			valid_flag = true;
		} else if (TextUtils.isEmpty(time)) {
			tvTime.requestFocus();
			tvTime.setError("Enter Time");
			valid_flag = true;
		} else if (TextUtils.isEmpty(title)) {
			WedingTitle.requestFocus();
			WedingTitle.setError("Enter Data");
			valid_flag = true;
		} else if (TextUtils.isEmpty(location)) {
			Location.requestFocus();
			Location.setError("Enter Location");
			valid_flag = true;
		} else {
			valid_flag = false;
		}
	}
}
