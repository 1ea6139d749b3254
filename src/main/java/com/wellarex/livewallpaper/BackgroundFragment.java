/*
 * Lets the user choose a wallpaper background image and adjust its zoom and spacing, saving each
 * choice straight into the default SharedPreferences under BG_IMAGE, BG_ZOOM and BG_SPACE.
 * onCreateView reads the stored values, fills an expanded grid from CreateData's background list,
 * and positions both seek bars before attaching listeners that commit every change. onItemClick
 * saves the tapped image and passes it to the adapter. The adapter and the click handler share
 * mArrBackground, so a grid position indexes the list directly.
 */
package com.wellarex.livewallpaper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;

import java.util.ArrayList;

import livewallpaper.water.hd.code.BackgroundItem;
import livewallpaper.water.hd.code.CreateData;
import livewallpaper.water.hd.code.DefaultValues;
import livewallpaper.water.hd.code.GridViewBackgroundAdapter;
import livewallpaper.water.hd.view.ExpandableHeightGridView;

public class BackgroundFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	ExpandableHeightGridView gridView;
	GridViewBackgroundAdapter adapter;
	ArrayList<BackgroundItem> mArrBackground;
	private View mView;
	private SharedPreferences mPreferences;
	SeekBar sbrZoomBackground, sbrSpaceBackground;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		float currentZoom = mPreferences.getFloat("BG_ZOOM", DefaultValues.dfBgZoom) * 100;
		// Space has no scaling, so the stored float is the seek bar progress itself.
		float currentSpace = mPreferences.getFloat("BG_SPACE", DefaultValues.dfBgSpace);
		int currentBackground = mPreferences.getInt("BG_IMAGE", R.drawable.background_org_2);
		
		mView = inflater.inflate(R.layout.background_fragment, container, false);	
		mArrBackground = CreateData.getListBackground();

        // get exist GridView from xml and set it to ExpandableHeightGridView
        gridView = (ExpandableHeightGridView) mView.findViewById(R.id.grv_list_background);
        gridView.setExpanded(true);

        // set adapter
        adapter = new GridViewBackgroundAdapter(getActivity().getApplicationContext(),
				R.layout.background_item, mArrBackground, "",currentBackground);
        gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		adapter.notifyDataSetChanged();
		
		sbrZoomBackground = (SeekBar) mView.findViewById(R.id.sbrZoomBackground);
		sbrSpaceBackground = (SeekBar) mView.findViewById(R.id.sbrSpaceBackground);
		
		sbrZoomBackground.setProgress((int)currentZoom);
		sbrSpaceBackground.setProgress((int)currentSpace);
		
		sbrZoomBackground.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progressValue,
					boolean fromUser) {
				// The listener ignores fromUser and commits on every progress step during a drag.
				SharedPreferences.Editor editor = mPreferences.edit();
				editor.putFloat("BG_ZOOM", (float) progressValue / 100);
				editor.commit();

			}
		});
		
		sbrSpaceBackground.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progressValue,
					boolean fromUser) {
				SharedPreferences.Editor editor = mPreferences.edit();
				// The int progress is widened to a float; for example, progress 12 is stored as
				// 12.0.
				editor.putFloat("BG_SPACE", progressValue);
				editor.commit();

			}
		});
		
		return mView;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// position indexes mArrBackground, the same list given to the adapter.
		BackgroundItem item = mArrBackground.get(position);

		// The add tile is recognised by its icon resource, and this branch leaves BG_IMAGE
		// unchanged.
		if (item.getImgResource() == R.drawable.ic_add_black_48dp) {
			Intent gallery = new Intent(Intent.ACTION_PICK);
			gallery.setType("image/*");
		} else {
			SharedPreferences.Editor editor = mPreferences.edit();
			editor.putInt("BG_IMAGE", item.getImgDrawable());
			editor.commit();
			// The adapter's fields are updated before notifyDataSetChanged, so the grid redraws
			// with the new choice.
			adapter.resourcePath = item.getPathRealResource();
			adapter.drawableImg = item.getImgDrawable();
			adapter.notifyDataSetChanged();
		}

	}

}
