package com.wellarex.livewallpaper;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

import java.util.ArrayList;

import livewallpaper.water.hd.code.AppDAL;
import livewallpaper.water.hd.code.AppItem;
import livewallpaper.water.hd.code.Config;
import livewallpaper.water.hd.code.CreateData;
import livewallpaper.water.hd.code.ListAppAdapter;
import livewallpaper.water.hd.code.ListSettingAdapter;
import livewallpaper.water.hd.code.SettingItem;
import livewallpaper.water.hd.code.Singleton;
import livewallpaper.water.hd.code.TypeButton;
import livewallpaper.water.hd.view.ExpandableHeightListView;

/**
 * This is launcher activity, in this activity, we can set the wallpaper,
 * open settings, rate the app and open more apps on Google Play.
 */
public class LaunchActivity extends AppCompatActivity implements
		AdapterView.OnItemClickListener {
	// Request codes for started activities
	public static final int RESULT_SETTING = 0;
	/**
	 * Both request codes lead to the same ad logic in onActivityResult.
	 */
	public static final int RESULT_SET_WALLPAPER = 1;
	public static final String EXTRA_SETTING_NAME = "setting_name";

	ExpandableHeightListView lsvMoreApp; // Listview of app
	ExpandableHeightListView lsvSettings;

    ArrayList<AppItem> mListApp;
    ArrayList<SettingItem> mListSettings;
    ListAppAdapter mAdapterListApp;


    SharedPreferences settings;

	// Google Ads
	InterstitialAd mInterstitialAd;

    StartAppAd startAppAd;
    private Banner adStartAppBanner;
    private AdView adView;

	/**
	 * Request new Get Intesritial Ads from Google
	 */
	private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * Start play store to type rating user for app
	 */
	private void rateApp() {
		// Not pop rating app next visit time
		SharedPreferences.Editor editor = settings.edit();
		// Once this flag is true, showRateAlertDialog neither prompts nor updates the visit
		// counter again.
		editor.putBoolean("PrefsVisitAlert", true);
		editor.commit();

		String url = "details?id="
				+ getApplicationContext().getPackageName();
		openLinkOnGooglePlay(url);

	}

	/**
	 * Pop rating app every few visits until the user rates or declines
	 */
	private void showRateAlertDialog() {
		// ALERT Rating APP.
		int numberVisit = settings.getInt("PrefsVisitNumber", 1);
		// next time visited
		numberVisit++;

		// CHECK ALERT IS DISPLAYED
		Boolean isRated = settings.getBoolean("PrefsVisitAlert", false);

		// The counter defaults to 1 and is incremented before this check. The first launch saves 2
		// and the second reaches 3 and prompts. After that it resets to 0, so the dialog comes
		// back every third launch.
		if (!isRated) {
			// check visit number
			if (numberVisit >= Config.NUMBER_VISIT_SHOW_RATE) {
				// The reset is saved below even if the user picks LATER, which restarts the count
				// of three launches.
				numberVisit = 0;
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(getResources().getString(R.string.desc_rate));

				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								rateApp();
							}
						});
				// LATER leaves PrefsVisitAlert false, so the prompt keeps coming back on the same
				// schedule.
				builder.setNegativeButton("LATER", null);
				builder.setNeutralButton("NEVER SHOW AGAIN",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								SharedPreferences.Editor editor = settings
										.edit();
								editor.putBoolean("PrefsVisitAlert", true);
								editor.commit();
							}
						});
				builder.show();
			}
			// The counter is saved only while the user has not rated or declined.
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("PrefsVisitNumber", numberVisit);
			editor.commit();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch);

        Singleton.getInstance().setStartInLaunchActivity(true);

		// This "PrefsVisit" file is kept apart from the default
		// preferences that hold the wallpaper settings.
		settings = getSharedPreferences("PrefsVisit", MODE_PRIVATE);

        StartAppSDK.init(this, "STARTAPP_DEVELOPER_ID", "STARTAPP_APP_ID", true);
        startAppAd = new StartAppAd(this);
        adStartAppBanner = new Banner(this);

		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ADMOB_BANNER_AD_UNIT_ID");
		// Set an AdListener on the AdView to respond to onLoad and
		// onFailedToLoad events
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			// Code to be executed when an ad finishes loading.
			public void onAdLoaded() {
				LinearLayout container = (LinearLayout) findViewById(R.id.lrn_ads_admob);
				// The container may not be in the layout, so a null container skips placing the
				// banner.
				if (container != null) {
					// Old views are cleared first so a later load or the fallback banner replaces
					// the previous one instead of stacking on it.
					container.removeAllViews();
					container.addView(adView);
				}

			}

            // Fall back to the StartApp banner when the AdMob banner fails
            @Override
            public void onAdFailedToLoad(int errorCode) {
                LinearLayout container = (LinearLayout) findViewById(R.id.lrn_ads_admob);
                if (container != null) {
                    container.removeAllViews();
                    container.addView(adStartAppBanner);
                }
                super.onAdFailedToLoad(errorCode);
            }
        });

		// Prepare the Interstitial Ad Initialize interstitial ad
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd
				.setAdUnitId("ADMOB_INTERSTITIAL_AD_UNIT_ID");

		// Set your ad listener
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}

			@Override
			public void onAdClosed() {
				// An interstitial that has been shown cannot be shown again. Loading a new one
				// here means one may be ready for the next onActivityResult.
				requestNewInterstitial();
				super.onAdClosed();
			}
		});
		// Request an Intertitial Ads
		requestNewInterstitial();

		String appName = getString(R.string.app_name);
		
		// attaching toolbar to activity
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);		
		setSupportActionBar(toolbar);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Setting app title in toolbar
		CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
		collapsingToolbar.setTitle(appName);
		// loading toolbar header image
		loadBackdrop();

		// Create local lists of apps and settings
		mListApp = CreateData.getLocalApps();
        // The settings list is built before its adapter, and onItemClick indexes it by position,
        // so its order sets what each row does.
        mListSettings = CreateData.getListSettings(LaunchActivity.this);

        // 1. get reference to the custom ListView
        lsvSettings = (ExpandableHeightListView) findViewById(R.id.lsv_setting);

        // 2. instantiate custom adapter
        final ListSettingAdapter adapterSettings = new ListSettingAdapter(this, R.layout.setting_item, mListSettings);

        // 3. pass adapter to the ExpandableListView
        lsvSettings.setExpanded(true); // set ListView can not scrolling
        lsvSettings.setOnItemClickListener(this); // add listener onItemClick.
        lsvSettings.setAdapter(adapterSettings);
        adapterSettings.notifyDataSetChanged();


        // 1. get reference to the custom ListView
        lsvMoreApp = (ExpandableHeightListView) findViewById(R.id.lsv_moreapp);

		// 2. instantiate custom adapter and pass it to the ExpandableListView
        lsvMoreApp.setExpanded(true); // set ListView can not scrolling
		lsvMoreApp.setOnItemClickListener(this); // add listener onItemClick.
        mAdapterListApp = new ListAppAdapter(this, R.layout.list_item, mListApp);
		lsvMoreApp.setAdapter(mAdapterListApp);
		mAdapterListApp.notifyDataSetChanged();

		// Download list more app
		new LoadListApp().execute();

		// The rate check runs on every onCreate, so a rotation or any other recreation also counts
		// as a visit.
		showRateAlertDialog();


	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case android.R.id.home: {
			finish();
			return true;
		}

		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Load banner header image using Glide
	 */
	private void loadBackdrop() {
		final ImageView imageView = (ImageView) findViewById(R.id.backdrop);
		Glide.with(this).load(R.drawable.banner).centerCrop()
        .into(imageView);
	}

	/**
	 * Download list more app
	 */
	private class LoadListApp extends AsyncTask<Void, Void, Void> {
		ArrayList<AppItem> arrReceive = new ArrayList<AppItem>();

		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Void... params) {
			// Create class call Web Service
			AppDAL dalListApp = new AppDAL();
			arrReceive = dalListApp.GetListApp();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// If the download returns nothing, the local list stays. It is replaced only when at
			// least one item comes back.
			if (arrReceive.size() > 0) { // when data is returned
				mListApp.clear();
				mListApp.addAll(arrReceive);
				mAdapterListApp.notifyDataSetChanged();
				arrReceive.clear();
			}

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu is inflated here. The toolbar's home button is handled in onOptionsItemSelected,
		// which finishes the activity.
		return true;
	}

	/**
	 * Start activity for setting wallpaper
	 */
	private void setWallpaper() {
		try {
			// The service must be declared as ServiceWallpaper under the same name returned by
			// getPackageName(), or the preview cannot find it.
			ComponentName componentName = new ComponentName(getPackageName(),
					getPackageName() + ".ServiceWallpaper");

			Intent intent = new Intent(
					WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(
					WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					componentName);
			startActivityForResult(intent, RESULT_SET_WALLPAPER);
		} catch (ActivityNotFoundException e) {
			// If the direct preview is unavailable, the generic live wallpaper chooser is tried.
			// After that comes a device-specific action, and dialog 0 as the last resort.
			try {
				Intent intent = new Intent(
						WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				startActivityForResult(intent, RESULT_SET_WALLPAPER);
			} catch (ActivityNotFoundException e2) {
				try {
					Intent intent = new Intent();
					intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
					startActivityForResult(intent, RESULT_SET_WALLPAPER);
				} catch (ActivityNotFoundException e4) {
					showDialog(0);
				}
			}
		}
	}

	/**
	 * Start to Google Play to open a specific app
	 * 
	 * @param aPath
	 *            as a query string param for market://details?id=app_id_string
	 */
	public void openLinkOnGooglePlay(String aPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);

		Log.i("TAG", aPath);

		intent.setData(Uri.parse("market://" + aPath));
		if (startGooglePlayActivity(intent) == false) {
			// if there is no Google Play on device,
			// then open browser with the originally provided url-string
			intent.setData(Uri.parse("https://play.google.com/store/apps/"
					+ aPath));
			if (startGooglePlayActivity(intent) == false) {
				// error trying to open Google Play
				Toast.makeText(getApplicationContext(),
						"Please install the market app.", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	/**
	 * Start to Google Play store
	 * 
	 * @param aIntent
	 * @return true if the activity was started
	 */
	private boolean startGooglePlayActivity(Intent aIntent) {
		// This returns false only when no activity can handle the intent. Other exceptions are not
		// caught.
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

		switch (requestCode) {
		// There is no break here, so returning from settings shows an ad just like returning from
		// the wallpaper picker. Only the first such return in the process shows one.
		case RESULT_SETTING:

		case RESULT_SET_WALLPAPER:
			if (!Singleton.getInstance().getDisplayedAds()) {
                Singleton.getInstance().setDisplayedAds(true);
                // The AdMob interstitial is used if one is loaded, otherwise the StartApp ad is
                // shown.
                if(mInterstitialAd.isLoaded())mInterstitialAd.show();
				else startAppAd.showAd();
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resume the AdView.
		if (adView != null)
			adView.resume();
        startAppAd.onResume();

	}


	/** Called when leaving the activity */
	@Override
	public void onPause() {
		// Pause the AdView.
		if (adView != null)
			adView.pause();
        // Ads are paused before super.onPause(), in the reverse order of onResume.
        startAppAd.onPause();
		super.onPause();
	}

	/** Called when destroying the activity */
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

    @Override
    public void onBackPressed() {
        // StartApp sees the back press first, then the activity finishes without calling super.
        startAppAd.onBackPressed();
        finish();
    }

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		Log.i("TAG", "true");
		// Handling item click
		if (adapterView.getId() == R.id.lsv_setting) {
			// Setting types not listed here do nothing when clicked.
			switch (mListSettings.get(position).getType()) {
				case SET_WALL:
					setWallpaper();
					break;
				case SETTING:
					Intent intent = new Intent(getApplicationContext(),
							SettingActivity.class);
					intent.putExtra(EXTRA_SETTING_NAME, true);
					startActivityForResult(intent, RESULT_SETTING);
					break;
				case RATE:
					rateApp();
					break;
				case MORE_APP:
					String url = "developer?id=Example+Labs";
					openLinkOnGooglePlay(url);
					break;
			}


			
		} else if (adapterView.getId() == R.id.lsv_moreapp) {
			AppItem itemCurrent = mListApp.get(position);

			// Apps with an empty URL do nothing when clicked.
			if (!"".equals(itemCurrent.getUrl())) {
				String url = "details?id=" + itemCurrent.getUrl();
				openLinkOnGooglePlay(url);
			}
		}
	}
}
