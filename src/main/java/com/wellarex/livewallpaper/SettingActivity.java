/*
 * Runs a fullscreen settings screen that shows a live Renderer preview under a two-tab pager and
 * keeps the preview in step with the saved settings. It listens to the default SharedPreferences,
 * which the setting pages write, and forwards each known key to the matching Renderer method,
 * while tab selection and pager position follow each other both ways. On exit it flips a flag
 * preference so other listeners of the same preferences see a change.
 */
package com.wellarex.livewallpaper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TabHost;

import livewallpaper.water.hd.code.DefaultValues;
import livewallpaper.water.hd.code.MyTabFactory;
import livewallpaper.water.hd.code.TabsPagerAdapter;

import rajawali.RajawaliFragmentActivity;

public class SettingActivity extends RajawaliFragmentActivity implements
		TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener,
		SharedPreferences.OnSharedPreferenceChangeListener {

	private Renderer mRenderer;
	private TabHost mTabHost;
	private ViewPager mViewPager;
	private SharedPreferences mPreferences;
	TabsPagerAdapter pageAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// fullscreen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The title feature has to be requested before any content is set, so it comes ahead of
		// super.onCreate.
		super.onCreate(savedInstanceState);

		mRenderer = new Renderer(this);
		mRenderer.setSurfaceView(mSurfaceView);
		super.setRenderer(mRenderer);

		mPreferences = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// Registered before the pages are built, so each value they write reaches the renderer.
		mPreferences.registerOnSharedPreferenceChangeListener(this);
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View xmlView = inflater.inflate(R.layout.activity_set, null);
		mLayout.addView(xmlView);

		mViewPager = (ViewPager) findViewById(R.id.pager);
		 
		initialiseTabHost();
		 
		pageAdapter = new TabsPagerAdapter(getSupportFragmentManager());
		mViewPager.setAdapter(pageAdapter);
		mViewPager.setOnPageChangeListener(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering first keeps this activity from reacting to the flag write below. Storing
		// the negation of UPDATE_RENDER changes it on every exit, false to true or true to false,
		// so a change event always fires.
		mPreferences.unregisterOnSharedPreferenceChangeListener(this);
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putBoolean("UPDATE_RENDER", (mPreferences.getBoolean("UPDATE_RENDER", false) == false));
		editor.commit();
	}
	
	private static void AddTab(SettingActivity activity, TabHost tabHost,
			TabHost.TabSpec tabSpec) {
		tabSpec.setContent(new MyTabFactory(activity));
		tabHost.addTab(tabSpec);
	}

	@Override
	public void onTabChanged(String tag) {
		// The tab index is used directly as the page index, so tab order has to match the
		// adapter's page order.
		int pos = mTabHost.getCurrentTab();
		mViewPager.setCurrentItem(pos);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Follows the pager during a swipe by selecting the tab for its current item.
		int pos = mViewPager.getCurrentItem();
		mTabHost.setCurrentTab(pos);
	}

	@Override
	public void onPageSelected(int position) {

	}

	/**
	 * Initialise TabHost
	 */
	 private void initialiseTabHost() {
		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup() is required before tabs are added to a TabHost found by id.
		mTabHost.setup();
		AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("Background")
			.setIndicator("Background"));
		AddTab(this, this.mTabHost, this.mTabHost.newTabSpec("Name")
			.setIndicator("Name"));
		mTabHost.setOnTabChangedListener(this);
	 }
	
	@Override
	public void onSharedPreferenceChanged(
			SharedPreferences prefers,
			String key) {
		// Name, color, spacing and background image only queue work for the renderer's next frame;
		// zoom, rotation, position and background depth apply at once. Keys not listed are
		// ignored.
		if (key == "BG_ZOOM"){
			mRenderer.zoomBackground(prefers.getFloat(key, DefaultValues.dfBgZoom));
		} else
		if (key == "BG_IMAGE"){
			mRenderer.changeBackground(prefers.getInt(key, R.drawable.background_org_2));
		} else
		if (key == "BG_SPACE"){
			mRenderer.changeSpaceBackground(prefers.getFloat(key, DefaultValues.dfBgSpace));	
		} else
		if (key == "NAME_STRING"){
			mRenderer.changeName(prefers.getString(key, "name"));	
		} else
		if (key == "NAME_COLOR"){
			Log.i("TAG_COOR", prefers.getInt(key, DefaultValues.dfNameColor)+"");
			mRenderer.changeColor(prefers.getInt(key, DefaultValues.dfNameColor));
		} else
		if (key == "NAME_SPACE"){
			mRenderer.changeSpaceCharacter(prefers.getFloat(key, DefaultValues.dfNameSpace));
		} else
		if (key == "NAME_ZOOM"){
			mRenderer.zoomName(prefers.getFloat(key, DefaultValues.dfNameZoom));
		} else
		if (key == "NAME_ROTATE_X"){
			mRenderer.rotateX(prefers.getFloat(key, DefaultValues.dfNameRotateX));
		} else
		if (key == "NAME_ROTATE_Y"){
			mRenderer.rotateY(prefers.getFloat(key, DefaultValues.dfNameRotateY));
		} else
		if (key == "NAME_POS_X"){
			mRenderer.changePosX(prefers.getFloat(key, DefaultValues.dfNamePosX));
		} else
		if (key == "NAME_POS_Y"){
			mRenderer.changePosY(prefers.getFloat(key, DefaultValues.dfNamePosY));
		} 
	}

}
