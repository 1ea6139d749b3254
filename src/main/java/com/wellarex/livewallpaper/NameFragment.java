/*
 * Builds the name settings page: it loads the saved name, letter spacing, zoom, rotation, position
 * and color, shows them in a text field, six seek bars and a color picker, and writes each user
 * change straight back to the default SharedPreferences under the same keys. Nothing is sent to a
 * renderer from here; code listening to those preferences picks the change up. Spacing and zoom
 * are kept as floats at one hundredth of the bar progress, while rotation and position are kept as
 * the raw progress value.
 */
package com.wellarex.livewallpaper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.larswerkman.holocolorpicker.ColorPicker;

import livewallpaper.water.hd.code.DefaultValues;

public class NameFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
	private View mView;
	private SharedPreferences mPreferences;
	EditText edtName;
	ColorPicker pickerColor;
	SeekBar sbrSpaceName, sbrZoomName, sbrRotateNameX, sbrRotateNameY,
			sbrPosNameX, sbrPosNameY;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mPreferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		String name = mPreferences.getString("NAME_STRING", "name");
		float space = mPreferences.getFloat("NAME_SPACE", DefaultValues.dfNameSpace);
		float zoom = mPreferences.getFloat("NAME_ZOOM", DefaultValues.dfNameZoom);
		float rotX = mPreferences.getFloat("NAME_ROTATE_X", DefaultValues.dfNameRotateX);
		float rotY = mPreferences.getFloat("NAME_ROTATE_Y", DefaultValues.dfNameRotateY);
		float posX = mPreferences.getFloat("NAME_POS_X", DefaultValues.dfNamePosX);
		float posY = mPreferences.getFloat("NAME_POS_Y", DefaultValues.dfNamePosY);
		int color = mPreferences.getInt("NAME_COLOR", DefaultValues.dfNameColor);

		mView = inflater.inflate(R.layout.name_fragment, container, false);
		edtName = (EditText) mView.findViewById(R.id.edtName);
		edtName.setText(name);
		// The name is saved only when the field loses focus, and only if it differs from the
		// stored one, so typing alone writes nothing and leaving the field without an edit writes
		// nothing.
		edtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) { // lost focus
					String currentName = mPreferences.getString("NAME_STRING", "name");
					if (!currentName.equals(edtName.getText().toString())) {
						SharedPreferences.Editor editor = mPreferences.edit();
						editor.putString("NAME_STRING", edtName.getText()
								.toString());
						editor.commit();
					}
				}
			}
		});
		// Limit letter on Edittext Name
		InputFilter filter = new InputFilter() {
			// If any character in the inserted text is not a letter, the whole insertion is
			// rejected by returning an empty string; returning null keeps the input as typed.
			// Pasting "ab1" therefore inserts nothing, not "ab". Character.isLetter also admits
			// letters outside a to z.
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				for (int i = start; i < end; i++) {
					if (!Character.isLetter(source.charAt(i))) {
						return "";
					}
				}
				return null;
			}
		};
		edtName.setFilters(new InputFilter[] { filter });

		sbrSpaceName = (SeekBar) mView.findViewById(R.id.sbrSpaceName);
		// Spacing is stored as progress/100, so this inverse maps a saved 1.5 to progress 150, and
		// the cast truncates 0.257 to 25. Each listener is attached after setProgress, so
		// restoring the saved value does not write it back.
		sbrSpaceName.setProgress((int) (space * 100));
		sbrSpaceName.setOnSeekBarChangeListener(this);

		sbrZoomName = (SeekBar) mView.findViewById(R.id.sbrZoomName);
		sbrZoomName.setProgress((int) (zoom * 100));
		sbrZoomName.setOnSeekBarChangeListener(this);

		sbrRotateNameX = (SeekBar) mView.findViewById(R.id.sbrRotateNameX);
		// Rotation and position are stored unscaled, so the saved float is only truncated to whole
		// progress steps.
		sbrRotateNameX.setProgress((int) (rotX));
		sbrRotateNameX.setOnSeekBarChangeListener(this);

		sbrRotateNameY = (SeekBar) mView.findViewById(R.id.sbrRotateNameY);
		sbrRotateNameY.setProgress((int) (rotY));
		sbrRotateNameY.setOnSeekBarChangeListener(this);

		sbrPosNameX = (SeekBar) mView.findViewById(R.id.sbrPosNameX);
		sbrPosNameX.setProgress((int) (posX));
		sbrPosNameX.setOnSeekBarChangeListener(this);

		sbrPosNameY = (SeekBar) mView.findViewById(R.id.sbrPosNameY);
		sbrPosNameY.setProgress((int) (posY));
		sbrPosNameY.setOnSeekBarChangeListener(this);

		pickerColor = (ColorPicker) mView.findViewById(R.id.picker);
		pickerColor.setColor(color);
		pickerColor.setOldCenterColor(color);
		// To get the color
		pickerColor
				.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {

					@Override
					public void onColorChanged(int color) {
						// Every color change is written and committed at once, using the picker's
						// current color.
						SharedPreferences.Editor editor = mPreferences.edit();
						editor.putInt("NAME_COLOR", pickerColor.getColor());
						editor.commit();
					}
				});
		return mView;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// One handler serves all six bars, telling them apart by view id; a bar whose id matches
		// no case still ends in an empty commit. Zoom progress 120 saves 1.2f, while rotate X
		// progress 45 saves 45.0f.
		SharedPreferences.Editor editor = mPreferences.edit();
		switch (seekBar.getId()) {
		case R.id.sbrSpaceName:
			editor.putFloat("NAME_SPACE", progress / 100f);
			break;
		case R.id.sbrZoomName:
			editor.putFloat("NAME_ZOOM", progress / 100f);
			break;
		case R.id.sbrRotateNameX:
			editor.putFloat("NAME_ROTATE_X", progress);
			break;
		case R.id.sbrRotateNameY:
			editor.putFloat("NAME_ROTATE_Y", progress);
			break;
		case R.id.sbrPosNameX:
			editor.putFloat("NAME_POS_X", progress);
			break;
		case R.id.sbrPosNameY:
			editor.putFloat("NAME_POS_Y", progress);
			break;
		}
		editor.commit();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
