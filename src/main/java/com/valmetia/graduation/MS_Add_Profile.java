/*
 * Lets the user enter a name, date, time, title and location, stores them as one row through
 * MS_DatabaseHelper.insertData, and then moves on to MS_MyQuotesActivity. onCreate binds the
 * views, tints them with MS_Utils.theme_color, fills the date and time labels with the current
 * moment and wires the listeners. The date label opens a managed DatePickerDialog, the time label
 * a 12-hour TimePickerDialog, and the quote button a list dialog whose choice fills the title. On
 * save, check_validation sets the shared valid_flag, which decides whether the insert runs. When
 * an interstitial has finished loading, the whole save waits until that ad is closed.
 */
package com.valmetia.graduation;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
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

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MS_Add_Profile extends Activity {
	ImageView back;
	EditText BoyName, WedingTitle, Location;
	TextView tvDate,bg_wedtitle,tvTime,bg_boyname,bg_date,bg_time,bg_location;
	LinearLayout Add,bottombar,LocationBackGround;
	/**
	 * Opened in onCreate and used by both save paths; insertData takes the five field texts in
	 * form order, and its boolean result picks the toast.
	 */
	MS_DatabaseHelper myDb;
	
	/**
	 * Id passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Seeded with today in onCreate and overwritten by mDateSetListener; read only when
	 * onCreateDialog builds the date picker.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	int month, year, day;
	String[] quote_array;
	ListView quote_list;
	ImageView quote;
	/**
	 * Quote chooser built once in onCreate; its list adapter is replaced on every quote click.
	 */
	Dialog dialog;
	Calendar dateSelected = Calendar.getInstance();
	String AM_PM;
	Calendar mcalendar;
	/**
	 * Inverted sense: check_validation sets it true when some field is empty, and saving proceeds
	 * only while it is false.
	 */
	boolean valid_flag = false;
	DatePickerDialog datePickerDialog;
	private int CalendarHour, CalendarMinute;
	Calendar calendar;
	TimePickerDialog timepickerdialog;
	String format;
	RelativeLayout Topbar,rel_title;
	/**
	 * Loaded in onCreate; the save button checks isLoaded to choose between showing the ad first
	 * or saving at once.
	 */
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ms_add_profile);
		// Runs first so the ad has the whole time the user spends filling the form to finish
		// loading.
		loadInterstitial();
		myDb = new MS_DatabaseHelper(MS_Add_Profile.this);
		back = (ImageView) findViewById(R.id.back);
		BoyName = (EditText) findViewById(R.id.edBoyName);
		tvDate = (TextView) findViewById(R.id.tvDate);
		tvTime = (TextView) findViewById(R.id.tvtime);
		WedingTitle = (EditText) findViewById(R.id.edWeddingMsg);
		Location = (EditText) findViewById(R.id.edLocation);
		Add = (LinearLayout) findViewById(R.id.btn_add);
		quote = (ImageView) findViewById(R.id.btn_quote);
		dialog = new Dialog(MS_Add_Profile.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.ms_quote_list);
		quote_list = (ListView) dialog.findViewById(R.id.listview);
		rel_title = (RelativeLayout) dialog.findViewById(R.id.rel_title);
		quote_array = getResources().getStringArray(
				R.array.quotes);
		Topbar=(RelativeLayout)findViewById(R.id.topbar);
		LocationBackGround=(LinearLayout)findViewById(R.id.llLocationBackGround);
		bottombar=(LinearLayout)findViewById(R.id.bottombar);
		bg_boyname=(TextView)findViewById(R.id.tvBoyNameTitle);
		bg_date=(TextView)findViewById(R.id.tvDateTitle);
		bg_time=(TextView)findViewById(R.id.tvtimeTitle);
		bg_wedtitle=(TextView)findViewById(R.id.tvWedingTitle);
		bg_location=(TextView)findViewById(R.id.tvLocation);

		// parseColor throws IllegalArgumentException on a string it cannot read, such as one
		// without the leading '#', so theme_color must hold a value like "#RRGGBB" whenever it is
		// set.
		if(MS_Utils.theme_color!=null){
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
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		Calendar newCalendar = Calendar.getInstance();
		// The initial text is zero-padded, for example 07/05 plus the year, while dates picked
		// later come from mDateSetListener without padding.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		String currentDate  = sdf.format(newCalendar.getTime());
		tvDate.setText(currentDate);
		final Calendar times_now = Calendar.getInstance();
		// HOUR runs from 0 to 11, so midnight and noon read 0 and are shown as 12 below; for
		// example 0:05 with PM prints as 12:05 pm.
		int hour = times_now.get(Calendar.HOUR);
		int minutes = times_now.get(Calendar.MINUTE);
		int am_pm = times_now.get(Calendar.AM_PM);
		if (am_pm == Calendar.AM)
			AM_PM = "am";
		else
			AM_PM = "pm";
		tvTime.setText(String.format("%02d", hour == 0 ? 12 : hour) + ":"
				+ String.format("%02d", minutes) + " " + AM_PM);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		tvDate.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			public void onClick(View v) {
				// The Activity builds this dialog through onCreateDialog on the first call and
				// reuses it for later calls with the same id.
				showDialog(DATE_DIALOG_ID);
			}
		});

		tvTime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				calendar = Calendar.getInstance();
				// Each opening starts the picker at the current time, not at the time already
				// shown in the label.
				CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
				CalendarMinute = calendar.get(Calendar.MINUTE);
				timepickerdialog = new TimePickerDialog(MS_Add_Profile.this,
						new TimePickerDialog.OnTimeSetListener() {

							@Override
							public void onTimeSet(TimePicker view,
									int hourOfDay, int minute) {
								// Converts the 24-hour picker value: 0 becomes 12 AM, 12 stays 12
								// PM, 13 to 23 drop by 12 as PM (15 gives 03 PM), and 1 to 11 stay
								// AM. The suffix here is upper case, unlike the lower-case one set
								// in onCreate.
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
								tvTime.setText(String.format("%02d", hourOfDay) + ":"
										+ String.format("%02d", minute)
										+ " " + format);
							}
						}, CalendarHour, CalendarMinute, false);
				timepickerdialog.show();
			}
		});

		Add.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// With a loaded ad, the listener is set before show, so validation and the insert
				// run only once the user closes the ad; if a field is empty, the form stays open
				// showing its error.
				if (interstitialAd.isLoaded()) {
					interstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							check_validation();
							if (!valid_flag) {
								boolean isInserted = myDb.insertData(
										BoyName.getText().toString(),
										tvDate.getText().toString(), tvTime
												.getText().toString(),
										WedingTitle.getText().toString(),
										Location.getText().toString());
								if (isInserted) {
									Toast.makeText(MS_Add_Profile.this,
											"Data Inserted",
											Toast.LENGTH_LONG).show();
								} else
									Toast.makeText(MS_Add_Profile.this,
											"Data not Inserted",
											Toast.LENGTH_LONG).show();
								// Leaves the form whether or not the insert succeeded;
								// onBackPressed also launches MS_MyQuotesActivity.
								onBackPressed();
							}
						}
					});
					interstitialAd.show();
				} else {
					// No ad is ready, so the same validation, insert and navigation run
					// immediately.
					check_validation();
					if (!valid_flag) {
						boolean isInserted = myDb.insertData(BoyName.getText()
								.toString(), tvDate.getText().toString(), tvTime
								.getText().toString(), WedingTitle.getText()
								.toString(), Location.getText().toString());
						if (isInserted) {
							Toast.makeText(MS_Add_Profile.this, "Data Inserted",
									Toast.LENGTH_LONG).show();
						} else
							Toast.makeText(MS_Add_Profile.this,
									"Data not Inserted", Toast.LENGTH_LONG)
									.show();
						onBackPressed();
					}
				}

				

			}
		});

		quote.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				dialog.show();
				// A new adapter over the same quote_array is made on each click.
				MS_QuotoesAdapter quoteadapter = new MS_QuotoesAdapter(
						MS_Add_Profile.this, quote_array);
				quote_list.setAdapter(quoteadapter);
			}
		});

		quote_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3) {
				// position indexes quote_array directly, which holds because the adapter was built
				// from that same array.
				WedingTitle.setText(quote_array[position]);
				dialog.dismiss();
			}
		});

	}

	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id) {
		// Any other id falls through to null.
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
			// monthOfYear is zero-based, hence the +1; for example dayOfMonth 7 and monthOfYear 4
			// give "7/5/" followed by the year, with no zero padding.
			tvDate.setText(new StringBuilder().append(mDay).append("/")
					.append(mMonth + 1)
					.append("/").append(mYear));

		}
	};
	
	/**
	 * Used both by the back key and after a save: the super call ends this screen, then
	 * MS_MyQuotesActivity is started with the CLEAR_TOP and CLEAR_TASK flags and finish is called.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent i = new Intent(getApplicationContext(),MS_MyQuotesActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
		
	}
	/**
	 * Checks the fields in form order and stops at the first empty one, marking it with an error
	 * and giving it focus; valid_flag becomes false only when all five hold text. Text is not
	 * trimmed, so a field of spaces counts as filled.
	 */
	public void check_validation() {
		String BoyName_value = BoyName.getText().toString();
		String tvDate_value = tvDate.getText().toString();
		String tvTime_value = tvTime.getText().toString();
		String WeddingTitle_value = WedingTitle.getText().toString();
		String Location_value = Location.getText().toString();
		if (TextUtils.isEmpty(BoyName_value)) {
			BoyName.setError("Enter Name");
			BoyName.requestFocus();
			valid_flag = true;
		} else if (TextUtils.isEmpty(tvDate_value)) {
			tvDate.requestFocus();
			tvDate.setError("Enter Date");
			valid_flag = true;
		} else if (TextUtils.isEmpty(tvTime_value)) {
			tvTime.requestFocus();
			tvTime.setError("Enter Time");
			valid_flag = true;
		} else if (TextUtils.isEmpty(WeddingTitle_value)) {
			WedingTitle.requestFocus();
			WedingTitle.setError("Enter Data");
			valid_flag = true;
		} else if (TextUtils.isEmpty(Location_value)) {
			Location.requestFocus();
			Location.setError("Enter Location");
			valid_flag = true;
		} else {
			valid_flag = false;
		}
	}
	/**
	 * Creates a fresh InterstitialAd with the unit id from resources and starts an asynchronous
	 * load; isLoaded stays false until that load finishes.
	 */
	private void loadInterstitial() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
		interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
	}
}
