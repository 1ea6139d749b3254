/*
 * Serves as the settings screen for a water-effect wallpaper. It loads five values (background
 * path, drag, drop, drop time, drop amount) from the "PrefsWater" SharedPreferences file and binds
 * them to two switches, two option dialogs and a background grid. Every change writes all five
 * back through saveSettings. A "more apps" list is first drawn from a local list, then redrawn
 * from a list built on a background task, and tapped entries open in the Play store. A banner slot
 * shows the AdMob banner when it loads, or the StartApp banner when it fails.
 */
package com.wellarex.livewallpaper;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

import java.util.ArrayList;

import livewallpaper.water.hd.code.AppDAL;
import livewallpaper.water.hd.code.AppItem;
import livewallpaper.water.hd.code.BackgroundItem;
import livewallpaper.water.hd.code.CreateData;
import livewallpaper.water.hd.code.GridViewBackgroundAdapter;
import livewallpaper.water.hd.view.ExpandableHeightGridView;
import livewallpaper.water.hd.view.RippleView;

/**
 * Acts as the listener for the background grid, the ripple rows and both switches, and tells their
 * events apart by view id.
 */
@SuppressWarnings("deprecation")
public class SettingsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener{

	public static final String PREFS_NAME = "PrefsWater";//This is just the file name for the preferences to be stored
	/**
	 * All keys below live in the single PREFS_NAME file; the background entry holds a path string
	 * taken from a BackgroundItem.
	 */
	public static final String PREFS_NAME_BACKGROUND_STR = "PrefsWaterBackgroundStr";
	public static final String PREFS_NAME_WATER_DRAG = "PrefsWaterDragging";
	public static final String PREFS_NAME_WATER_DROP = "PrefsWaterDrop";
	/**
	 * Drop time and drop amount are stored as option indexes 0, 1 or 2, the positions of the
	 * dialog items, defaulting to 1.
	 */
	public static final String PREFS_NAME_WATER_DROP_TIME = "PrefsWaterDropTime";
	public static final String PREFS_NAME_WATER_DROP_RAIN = "PrefsWaterDropRain";
	public static final String PREFS_NAME_VISIT = "PrefsVisit";
	public static final String PREFS_NAME_VISIT_RATE_SHOW = "PrefsVisitAlert";
	public static final String PREFS_NAME_VISIT_NUMBER = "PrefsVisitNumber";

	GridViewBackgroundAdapter adapter ;

	SharedPreferences settings ;
	SwitchCompat switchWaterDrop , switchWaterDragging ;
	/**
	 * Guards the "more apps" rows: false while a delayed store launch is pending, so extra taps in
	 * that window start nothing.
	 */
	Boolean isTouchSettingEnable = true;
	/**
	 * Package name of the tapped row, read and then reset by the delayed runnable in onClick.
	 */
	String urlCurrent = "";
	final Handler handler = new Handler();
	/**
	 * Request code sent with the image picker intent from onItemClick.
	 */
	private final int SELECT_PHOTO = 1;

	Boolean waterDragging ,waterDrop;
	int waterDropTime ,waterDropRain;
	String backgroundPath;
	ExpandableHeightGridView gridView;
	ArrayList<BackgroundItem> mArrBackground;
	ArrayList<AppItem> mListApp;

	TextView txvValueTime, txvValueRain , txvTitleTime , txvTitleRain;
	AlertDialog.Builder dglItemTime , dglItemRain ;
	RippleView rpvTime , rpvRain;
	LinearLayout lnrMoreApp;
	Boolean isCallFromHome = true;
	// create the "startAppAd" object
	StartAppAd startAppAd ;
	Banner adStartAppBanner;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		isCallFromHome = getIntent().getBooleanExtra("setting_name",false);
		// set the toolbar titles
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// init ad banners
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		startAppAd = new StartAppAd(this);
		adStartAppBanner =  new Banner(this);
		// The AdMob view is built in code and only placed into the lrn_ads_admob container once an
		// ad has loaded.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				LinearLayout layout = (LinearLayout) SettingsActivity.this.findViewById(R.id.lrn_ads_admob);
				// The container is looked up at callback time and skipped if the layout does not
				// have it.
				if(layout != null){
					layout.removeAllViews();
					layout.addView(adView);
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// fall back to the StartApp banner
				LinearLayout layout = (LinearLayout) SettingsActivity.this.findViewById(R.id.lrn_ads_admob);
				if(layout != null){
					layout.removeAllViews();
					// On failure the same container gets the StartApp banner instead, replacing
					// anything shown before.
					layout.addView(adStartAppBanner);
				}
					super.onAdFailedToLoad(errorCode);
			}
		});
		//Init
		mArrBackground = CreateData.getListBackground();
		mListApp = CreateData.getLocalApps();
		settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// With no saved value, the first background in the list becomes the default, so a first
		// launch highlights grid item 0.
		backgroundPath = settings.getString(PREFS_NAME_BACKGROUND_STR,mArrBackground.get(0).getPathRealResource());
		waterDragging = settings.getBoolean(PREFS_NAME_WATER_DRAG, true);
		waterDrop = settings.getBoolean(PREFS_NAME_WATER_DROP, true);
		waterDropTime = settings.getInt(PREFS_NAME_WATER_DROP_TIME, 1);
		waterDropRain = settings.getInt(PREFS_NAME_WATER_DROP_RAIN,1);
		// On a first run the defaults just read are written out, so the file holds all five keys
		// from then on.
		if(!settings.contains(PREFS_NAME_BACKGROUND_STR)){
			this.saveSettings();
		}
		Log.i("TAG",backgroundPath);
		txvValueTime = (TextView) findViewById(R.id.txv_value_time);
		txvValueRain = (TextView) findViewById(R.id.txv_value_rain);
		// Values outside 0..2 leave the text unchanged; see setTextTime.
		this.setTextTime(waterDropTime);
		this.setTextRain(waterDropRain);
		txvTitleTime = (TextView) findViewById(R.id.txv_title_time);
		// The title views must be found before the switches are wired, because setChecked can fire
		// onCheckedChanged, which recolours txvTitleRain.
		txvTitleRain = (TextView) findViewById(R.id.txv_title_rain);
		switchWaterDrop = (SwitchCompat) findViewById(R.id.btn_water_drop);
		switchWaterDrop.setOnCheckedChangeListener(this);
		// The listener is attached first, so setChecked triggers a save and recolour only when the
		// stored value differs from the switch's layout state.
		switchWaterDrop.setChecked(waterDrop);
		// Called directly because setChecked does not fire the listener when the state is
		// unchanged.
		this.displayValueWater();
		switchWaterDragging = (SwitchCompat) findViewById(R.id.btn_dragging);
		switchWaterDragging.setOnCheckedChangeListener(this);
		switchWaterDragging.setChecked(waterDragging);
		//////////////////////
		gridView = (ExpandableHeightGridView) findViewById(R.id.grv_list_background);
		gridView.setExpanded(true);
		// The adapter receives the current path so it can mark the selected background.
		adapter = new GridViewBackgroundAdapter(SettingsActivity.this, R.layout.background_item,mArrBackground, backgroundPath,0);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		adapter.notifyDataSetChanged();
		////////////////////////
		// Setup dialog time
		dglItemTime = new AlertDialog.Builder(this);
		// Item order defines the stored value: 0 slow, 1 normal, 2 fast, matching setTextTime; the
		// rain options map the same way in setTextRain.
		String[] optionsTime = {this.getString(R.string.slow),this.getString(R.string.normal),this.getString(R.string.fast)};
		dglItemTime.setItems(optionsTime, actionTimeListener);
		// Setup dialog rain
		dglItemRain = new AlertDialog.Builder(this);
		String[] optionsRain = {this.getString(R.string.little),this.getString(R.string.normal),this.getString(R.string.many)};
		dglItemRain.setItems(optionsRain, actionRainListener);
		//////////////////////
		rpvTime = (RippleView) findViewById(R.id.rpv_time);
		rpvTime.setOnClickListener(this);
		rpvRain = (RippleView) findViewById(R.id.rpv_rain);
		rpvRain.setOnClickListener(this);
		lnrMoreApp = (LinearLayout) findViewById(R.id.lnr_more_app);

		// Draws the local app list at once; LoadListApp may later replace it.
		this.displayListApp();
		// Load app item list more
		new LoadListApp().execute();
	}
	/**
	 * Rebuilds the whole "more apps" container from mListApp. Each row's ripple has id rpv_wrap
	 * and carries the app's package name as its tag, which onClick reads.
	 */
	private void displayListApp(){
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		if(lnrMoreApp != null){
			// remove all child view
			lnrMoreApp.removeAllViews();
			// add a view for every app item
			for (int i = 0; i < mListApp.size(); i++) {
				AppItem item = mListApp.get(i);
				// create a new view of my layout and inflate it in the row
				View vi = inflater.inflate(R.layout.list_app_item, null);
				ImageView imgIcon = (ImageView) vi.findViewById(R.id.img_icon);
				// An empty image URL means the item uses its bundled image; otherwise Glide loads
				// the URL.
				if ("".equals(item.getUrlImage()))
					Glide
							.with(getApplicationContext())
							.load(item.getImage())
							.fitCenter()
							.into(imgIcon);
				else
					// use Glide to get image
					Glide
							.with(this.getApplicationContext())
							.load(item.getUrlImage())
							.fitCenter()
							.into(imgIcon);
				TextView txvName = (TextView) vi.findViewById(R.id.txv_name);
				txvName.setText(item.getName());
				RippleView rippleView = (RippleView) vi.findViewById(R.id.rpv_wrap);
				rippleView.setTag(item.getUrl());
				rippleView.setOnClickListener(this);
				lnrMoreApp.addView(vi);
			}
		}
	}
	//////////////////// Event check box
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the two switches register this listener; the other ids are not expected here.
		switch (buttonView.getId()) {
		case R.id.btn_water_drop:
			waterDrop = isChecked;
			break;
		case R.id.btn_dragging:
			waterDragging = isChecked;
			break;
		}
		// Saves all five values, not just the one that changed, then updates the rain text
		// colours.
		this.saveSettings();
		this.displayValueWater();
	}
	///////////////////////  Change color of texts 
	private void displayValueWater(){
		// Only the rain title and value are greyed when drops are off; the time row keeps its
		// colours.
		if(waterDrop){
			txvTitleRain.setTextColor(this.getResources().getColor(R.color.text_color));
			txvValueRain.setTextColor(this.getResources().getColor(R.color.text_color_lighten));
		}
		else{
			txvTitleRain.setTextColor(this.getResources().getColor(R.color.text_color_disable));
			txvValueRain.setTextColor(this.getResources().getColor(R.color.text_color_disable));
		}
	}
	//////////////////// Event click 
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rpv_time:
			dglItemTime.show();
			break;
		case R.id.rpv_rain:
			// The rain dialog opens only while drops are enabled, matching the greyed-out look.
			if(waterDrop)
				dglItemRain.show();
			break;
		case R.id.rpv_wrap:{
			// Example: two taps 200 ms apart; the first posts the launch and clears the flag, the
			// second finds it false and does nothing until the runnable restores it at 500 ms.
			if(isTouchSettingEnable){
				urlCurrent = v.getTag().toString();
				// delay opening the store so the ripple animation can finish
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if(!"".equals(urlCurrent)){
							// Builds a store path such as "details?id=pkg"; openLinkOnGooglePlay
							// adds the scheme and host.
							String url = "details?id="+urlCurrent;
							openLinkOnGooglePlay(url);
						}
						urlCurrent = "";
						isTouchSettingEnable = true;
					}
				}, 500);
				// Cleared after posting; both run on the main thread, so the runnable cannot run
				// before this line.
				isTouchSettingEnable = false;
			}
			break;
		}
		

		}
	}
	///////////////////////  Event choose ITEM
	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position,
			long id) {
		// Position indexes mArrBackground directly, the same list handed to the adapter.
		BackgroundItem item = mArrBackground.get(position);
		// The tile shown with the add icon opens the system image picker instead of choosing a
		// background.
		if(item.getImgResource() == R.drawable.ic_add_black_48dp){
			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
			photoPickerIntent.setType("image/*");
			startActivityForResult(photoPickerIntent, SELECT_PHOTO);
		}
		else{
			backgroundPath = item.getPathRealResource();
			// The adapter's selected path is updated before notifyDataSetChanged so the grid moves
			// its highlight.
			adapter.resourcePath = backgroundPath;
			adapter.notifyDataSetChanged();
			// save settings
			this.saveSettings();
		}
	}

	///////////////////////////////////////////////////////////////////////////////
	///////////////////   		SAVE THE Settings				///////////////////
	///////////////////////////////////////////////////////////////////////////////
	private void saveSettings(){
        // Save settings when click
        SharedPreferences.Editor editor = settings.edit();
        // All five fields go into one editor; commit writes them synchronously before returning.
        editor.putString(PREFS_NAME_BACKGROUND_STR, backgroundPath);
        editor.putBoolean(PREFS_NAME_WATER_DRAG, waterDragging);
        editor.putBoolean(PREFS_NAME_WATER_DROP, waterDrop);
        editor.putInt(PREFS_NAME_WATER_DROP_TIME, waterDropTime);
        editor.putInt(PREFS_NAME_WATER_DROP_RAIN, waterDropRain);
        // Commit the edits!
        editor.commit();
    }
	// DIALOG TIME event click item
	DialogInterface.OnClickListener actionTimeListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// which is the tapped item's position, 0..2, stored as is.
			waterDropTime = which;
	        // Save settings when click
	        saveSettings();
	  		setTextTime(which);
		}
	};
	// DIALOG RAIN event click item
	DialogInterface.OnClickListener actionRainListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			waterDropRain = which;
	        // Save settings when click
	        saveSettings();
	  		setTextRain(which);
		}
	};
	/**
	 * Maps 0, 1 and 2 to labels; any other value leaves the text as it was.
	 */
	private void setTextTime(int value){
		switch (value) {
		case 0:
			txvValueTime.setText(this.getString(R.string.slow));
			break;
		case 1:
			txvValueTime.setText(this.getString(R.string.normal));
			break;
		case 2:
			txvValueTime.setText(this.getString(R.string.fast));
			break;
		}
	}
	/**
	 * Same mapping scheme as setTextTime, using the rain labels.
	 */
	private void setTextRain(int value){
		switch (value) {
		case 0:
			txvValueRain.setText(this.getString(R.string.little));
			break;
		case 1:
			txvValueRain.setText(this.getString(R.string.normal));
			break;
		case 2:
			txvValueRain.setText(this.getString(R.string.many));
			break;
		}
	}
	///////////////////////////////////////////////////////////////////////////////
	///////////////////   		  Event OnActivityResult		///////////////////
	///////////////////////////////////////////////////////////////////////////////
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
	    super.onActivityResult(requestCode, resultCode, imageReturnedIntent); 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.setting, menu);
		return true;
	}

	private void share(){
		final String appPackageName = getApplicationContext().getPackageName(); // getPackageName() from Context or Activity object
		// The shared link points to this app's own web store page, built from its package name.
		String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
		String shareBody = "Best live wallpaper! Download here: "+url;
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"Share");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share link!"));
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		switch(id){
			case R.id.action_rate:
				// Rate opens this app's own store listing through the same fallback path.
				String url = "details?id="+getApplicationContext().getPackageName();
				openLinkOnGooglePlay(url);
				break;
			case R.id.action_share:
				share();
				break;
			case android.R.id.home:
				finish();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}

		return true;
	}
	public void openLinkOnGooglePlay(String url){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Log.i("TAG", url);
		intent.setData(Uri.parse("market://"+url));
		if (!startGooglePlayActivity(intent)) {
			intent.setData(Uri.parse("https://play.google.com/store/apps/" + url));
			if (!startGooglePlayActivity(intent)) {
				// ERROR! app is not installed!?
				Toast.makeText(getApplicationContext(), "Please install the market app.", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Returns false only when no activity handles the intent, which lets the caller try its next
	 * URI.
	 */
	private boolean startGooglePlayActivity(Intent aIntent) {
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException anfe) {
			return false;
		}
	}
	//////////////////////////////////////////////////////////////////////////////
	/////////////////////    	 	 	Ad lifecycle  	 	/////////////////////
	//////////////////////////////////////////////////////////////////////////////
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		// Ads are paused before super.onPause, mirroring onResume, where they resume after super.
		if (adView != null) {
			adView.pause();
		}
		startAppAd.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {

		if (adView != null) {
			// Releases the AdMob view before the activity is torn down.
			adView.destroy();
		}
		super.onDestroy();
	}
	/**
	 * Loads the list of apps in the background and refreshes the "more apps" views.
	 */
	private class LoadListApp extends AsyncTask<Void, Void, Void> {
		/**
		 * Holds the result of doInBackground for onPostExecute on the main thread.
		 */
		ArrayList<AppItem> arrReceive = new ArrayList<AppItem>();
		@Override
		protected void onPreExecute() {

		}
		@Override
		protected Void doInBackground(Void... params) {
			AppDAL dalListApp = new AppDAL();
			// Runs off the main thread; only onPostExecute touches views.
			arrReceive = dalListApp.GetListApp();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// An empty result keeps the local list on screen; otherwise mListApp is replaced and
			// the rows are rebuilt.
			if(arrReceive.size() > 0){
				// Clear all item
				mListApp.clear();
				// Add new item
				mListApp.addAll(arrReceive);
				// Rebuild the app views
				displayListApp();
				// Cleared after its items have been copied into mListApp, so the list on screen is
				// unaffected.
				arrReceive.clear();
			}
		}
	}
}
