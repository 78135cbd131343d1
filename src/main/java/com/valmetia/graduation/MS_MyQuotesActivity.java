/*
 * Lists the profiles saved in the database: onCreate reads every row through
 * MS_DatabaseHelper.getAllData into six parallel lists, closes the cursor and hands the lists to
 * MS_MyQuoteslist_Adapter. Index i in each list belongs to the same row, which lets
 * itemClickOnGrid and edititemClickOnGrid turn a list position into a name or an ID. The theme
 * color is reloaded from default preferences and painted on the top bar and the add button. The
 * back arrow and the back key both return to MS_MainActivity.
 */
package com.valmetia.graduation;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MS_MyQuotesActivity extends Activity {
    static TextView mTitle;
    ImageView back;
    ListView list;
    LinearLayout rel_Add_profile;
    TextView title;
    RelativeLayout rel_topbar;
    String[] TITLES;
    public static String[] Quotes_List;
    MS_DatabaseHelper databaseHelper;
    Cursor cursor;
    SQLiteDatabase SQLITEDATABASE;
    ArrayList<String> listPath;
    ArrayList<String> database_array_list;
    int quote_position;
    AdView adView;

    List<Bitmap> drawer_list = new ArrayList<Bitmap>();

    /**
     * Parallel lists, one entry per database row in cursor order; they are cleared before filling
     * so they hold only this query's rows.
     */
    ArrayList<Integer> ID = new ArrayList<Integer>();
    ArrayList<String> NAME = new ArrayList<String>();
    ArrayList<String> DATE = new ArrayList<String>();
    ArrayList<String> TIME = new ArrayList<String>();
    ArrayList<String> TITLE = new ArrayList<String>();
    ArrayList<String> LOCATION = new ArrayList<String>();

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
        setContentView(R.layout.ms_managequotes);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        databaseHelper = new MS_DatabaseHelper(this);

        loadBanner();

        list = (ListView)findViewById(R.id.listview);
        title = (TextView)findViewById(R.id.title);
        back = (ImageView)findViewById(R.id.btn_back);
        rel_Add_profile = (LinearLayout)findViewById(R.id.add_new_profile);
        rel_topbar = (RelativeLayout)findViewById(R.id.rel_topbar);

        ///////////////////Background_color//////////////
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Overwrites the shared MS_Utils.theme_color with the saved value, using the same default
        // as MS_MainActivity, so the shared value and this screen agree with the preference.
        MS_Utils.theme_color=pref.getString("color_name","#e66883");

        if(MS_Utils.theme_color!=null) {
            rel_Add_profile.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
            rel_topbar.setBackgroundColor(Color.parseColor(MS_Utils.theme_color));
        }

        //////////////////Title text ///////////////////
        title.setText("New Profile");

        ///////////////////Cursors//////////////////////
        cursor = databaseHelper.getAllData();
        ID.clear();
        NAME.clear();DATE.clear();
        TIME.clear();TITLE.clear();
        LOCATION.clear();

        // moveToFirst returns false on an empty table, so the loop is skipped and the adapter gets
        // empty lists.
        if (cursor.moveToFirst())
        {
            do {
                // Copy each row's columns into the lists
                ID.add(cursor.getInt(cursor.getColumnIndex("ID")));
                NAME.add(cursor.getString(cursor.getColumnIndex("NAME")));
                DATE.add(cursor.getString(cursor.getColumnIndex("DATE")));
                TIME.add(cursor.getString(cursor.getColumnIndex("TIME")));
                // The VD_MESSAGE column feeds the TITLE list.
                TITLE.add(cursor.getString(cursor.getColumnIndex("VD_MESSAGE")));
                LOCATION.add(cursor.getString(cursor.getColumnIndex("LOCATION")));

            } while (cursor.moveToNext());
        }
        // The cursor can be closed here because the adapter is built only from the copied lists.
        cursor.close();

        list.setAdapter(new MS_MyQuoteslist_Adapter(this,ID ,NAME ,DATE ,TIME ,TITLE,LOCATION));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        back.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        rel_Add_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MS_Add_Profile.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Deletes by NAME, not by ID, and changes only the database, not these lists; position must be
     * within the lists' size, or get throws IndexOutOfBoundsException.
     */
    public void itemClickOnGrid(int position) {
        databaseHelper.deleteQuote(NAME.get(position));
    }

    /**
     * Passes the row's integer ID under the "intVariableName" extra, so MS_Edit_Profile must read
     * that same key.
     */
    public void edititemClickOnGrid(int position) {
        Intent intent = new Intent(getApplicationContext(), MS_Edit_Profile.class);
        intent.putExtra("intVariableName", ID.get(position));
        startActivity(intent);

    }

    @Override
    public void onBackPressed()
    {
        // Returns to the main screen with CLEAR_TOP, then finishes this activity so it is not left
        // in the back stack.
        Intent intent = new Intent(getApplicationContext(), MS_MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void loadBanner(){
        // Needs the layout from setContentView, which is why onCreate calls this after it.
        adView = findViewById(R.id.adView);
        adView.loadAd(ConsentSDK.getAdRequest(MS_MyQuotesActivity.this));
    }



}
