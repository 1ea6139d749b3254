/*
 * Draws a 3D scene of a textured background plane and a row of letter models spelling the saved
 * name, lit by one directional and two point lights and turned about Y by an endless animation.
 * Settings come from the default SharedPreferences at initScene and later through the change
 * methods. Zoom, rotation, position and background zoom and depth are applied to the scene objects
 * at once; name, letter spacing, color and background image are stored in pending fields and
 * applied by onDrawFrame on the render thread. updateRenderer asks for a full reread of the
 * preferences on the next frame.
 */
package com.wellarex.livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

import java.io.ObjectInputStream;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import livewallpaper.water.hd.code.DefaultValues;

import rajawali.BaseObject3D;
import rajawali.SerializedObject3D;
import rajawali.animation.Animation3D;
import rajawali.animation.RotateAnimation3D;
import rajawali.lights.DirectionalLight;
import rajawali.lights.PointLight;
import rajawali.materials.PhongMaterial;
import rajawali.materials.SimpleMaterial;
import rajawali.materials.TextureInfo;
import rajawali.math.Number3D;
import rajawali.primitives.Plane;
import rajawali.renderer.RajawaliRenderer;

public class Renderer extends RajawaliRenderer {

	private DirectionalLight mLight;
	PointLight mLightUp, mLightDown;
	private Animation3D mObjectAnim;
	BaseObject3D mBaseObject;
	Plane mBackground;
	private SharedPreferences mPreferences;

	/**
	 * The letter models currently under mBaseObject, in name order; createName replaces them, and
	 * setPositionCharacter and setColor walk them.
	 */
	ArrayList<BaseObject3D> mListObject = new ArrayList<BaseObject3D>();


	/**
	 * onDrawFrame treats these starting values as "nothing pending" and resets each field to its
	 * starting value when it applies it.
	 */
	volatile String newName = "";
	/**
	 * Because the pending check is newSpace >= 0, a negative letter spacing cannot be queued; for
	 * colors and backgrounds, Integer.MAX_VALUE itself is the only value that cannot.
	 */
	float newSpace = -1;
	float newX = Float.MIN_VALUE;
	float newY = Float.MIN_VALUE;
	int newColor = Integer.MAX_VALUE;
	int newBackground = Integer.MAX_VALUE;
	/**
	 * Set by updateRenderer and cleared by onDrawFrame after one full reread of the preferences.
	 */
	Boolean isUpdateRenderer = false;

	public Renderer(Context context) {
		super(context);
		setFrameRate(60);
	}

	@Override
	protected void initScene() {
		mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
		String name = mPreferences.getString("NAME_STRING", "name");

		mLight = new DirectionalLight(0.3f, -0.3f, -1f);
		mLight.setPower(0.8f);

		mLightUp = new PointLight();
		mLightUp.setPosition(0, 8f, 0);
		mLightUp.setPower(2.0f);
		mLightDown = new PointLight();
		mLightDown.setPosition(0, -8f, 0);
		mLightDown.setPower(2.0f);

		// The camera backs off 1.5 units per character, so the default "name" puts it at z = 6.
		mCamera.setZ(name.length()*1.5f);

		float spaceBackground = mPreferences.getFloat("BG_SPACE", DefaultValues.dfBgSpace);
		float zoomBackground = mPreferences.getFloat("BG_ZOOM", DefaultValues.dfBgZoom);
		int imgBackground = mPreferences.getInt("BG_IMAGE", R.drawable.background_org_2);

		// The plane has to exist before createBackground textures it, and mBaseObject before
		// createName and the transform calls below, which all act on it.
		mBackground = new Plane(27, 54, 1, 1);
		SimpleMaterial material = new SimpleMaterial();
		mBackground.setMaterial(material);
		mBackground.setZ(-spaceBackground);
		mBackground.setScale(zoomBackground);
		addChild(mBackground);

		createBackground(imgBackground);

		mBaseObject = new BaseObject3D();
		addChild(mBaseObject);

		createName(name);
		
		float zoomObj = mPreferences.getFloat("NAME_ZOOM", DefaultValues.dfNameZoom);
		float posX = mPreferences.getFloat("NAME_POS_X", DefaultValues.dfNamePosX);
		float posY = mPreferences.getFloat("NAME_POS_Y", DefaultValues.dfNamePosY);
		float rotX = mPreferences.getFloat("NAME_ROTATE_X", DefaultValues.dfNameRotateX);
		float rotY = mPreferences.getFloat("NAME_ROTATE_Y", DefaultValues.dfNameRotateY);
		changePosX(posX);
		changePosY(posY);
		zoomName(zoomObj);
		rotateX(rotX);
		rotateY(rotY);

		// One full turn about Y every 18 seconds, repeated without end; it is started in
		// onSurfaceCreated.
		mObjectAnim = new RotateAnimation3D(Number3D.Axis.Y, 360);
		mObjectAnim.setDuration(18000);
		// repeat forever
		mObjectAnim.setRepeatCount(-1);
		mObjectAnim.setTransformable3D(mBaseObject);
	}

	/**
	 * Rereads every background and name key and reapplies them. Name, color, letter spacing and
	 * background image are only queued, and because onDrawFrame checks the refresh flag after
	 * those queues, they take effect on the following frame.
	 */
	public void updateRenderWithPrefs(){
		int imgBackground = mPreferences.getInt("BG_IMAGE", R.drawable.background_org_2);
		float currentBgZoom = mPreferences.getFloat("BG_ZOOM", DefaultValues.dfBgZoom);
		float currentBgSpace = mPreferences.getFloat("BG_SPACE", DefaultValues.dfBgSpace);

		String name = mPreferences.getString("NAME_STRING", "name");
		float space = mPreferences.getFloat("NAME_SPACE", DefaultValues.dfNameSpace);
		float zoom = mPreferences.getFloat("NAME_ZOOM", DefaultValues.dfNameZoom);
		float rotX = mPreferences.getFloat("NAME_ROTATE_X", DefaultValues.dfNameRotateX);
		float rotY = mPreferences.getFloat("NAME_ROTATE_Y", DefaultValues.dfNameRotateY);
		float posX = mPreferences.getFloat("NAME_POS_X", DefaultValues.dfNamePosX);
		float posY = mPreferences.getFloat("NAME_POS_Y", DefaultValues.dfNamePosY);
		int color = mPreferences.getInt("NAME_COLOR", DefaultValues.dfNameColor);
		
		zoomBackground(currentBgZoom);
		changeSpaceBackground(currentBgSpace);
		changeBackground(imgBackground);
		
		changeName(name);
		changeColor(color);
		changeSpaceCharacter(space);
		zoomName(zoom);
		rotateX(rotX);
		rotateY(rotY);
		changePosX(posX);
		changePosY(posY);
	}
	
	/**
	 * Rebuilds the letters: old children are removed, then each character of the lowercased name
	 * is loaded from its serialized raw model, given all three lights, the shared material and the
	 * saved color, and added in order. A character getCharacter maps to 0 makes the load throw;
	 * the exception is caught and that character skipped, so "a-b" yields two letters with no gap
	 * for the dash.
	 */
	public void createName(String name){
		name = name.toLowerCase();
		ObjectInputStream ois;
		BaseObject3D objectGroup;
		int idGroup;
		
		for (BaseObject3D item : mListObject){
			mBaseObject.removeChild(item);
		}
		mListObject.clear();
		
		int color = mPreferences.getInt("NAME_COLOR", DefaultValues.dfNameColor);
		
		// ------ M A T E R I A L -------
		PhongMaterial phong = new PhongMaterial();
		phong.setShininess(60f);
		phong.setUseColor(true);
		
		for (int i = 0; i < name.length(); i++){
			objectGroup = null;
			try {
				idGroup = getCharacter(name.charAt(i));
				ois = new ObjectInputStream(mContext.getResources().openRawResource(idGroup));
				objectGroup = new BaseObject3D((SerializedObject3D) ois.readObject());
				ois.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// skip characters without a model
			if (objectGroup == null){
				continue;
			}
			
			objectGroup.addLight(mLight);
			objectGroup.addLight(mLightUp);
			objectGroup.addLight(mLightDown);
			objectGroup.setMaterial(phong);
			objectGroup.setColor(color);

			mListObject.add(objectGroup);

			mBaseObject.addChild(objectGroup);
		}
		
		// A rebuild lays the letters out with the saved NAME_SPACE.
		float space = mPreferences.getFloat("NAME_SPACE", DefaultValues.dfNameSpace);
		
		setPositionCharacter(space);
	}
	
	/**
	 * Lays the letters side by side, centered on x = 0. The first pass totals each width plus one
	 * gap, then drops the last gap and halves it to get the left edge; the second places each
	 * letter's center half its width past the running edge. Widths 2 and 4 with space 1: total 8,
	 * edge (8 - 1) / -2 = -3.5, centers -2.5 and 1.5, spanning -3.5 to 3.5.
	 */
	private void setPositionCharacter(float space){
		float startPosX = 0f;
		float widthItem;
		Number3D transMin, transMax;
		for (BaseObject3D item : mListObject){
			transMin = item.getGeometry().getBoundingBox().getMin();
			transMax = item.getGeometry().getBoundingBox().getMax();
			widthItem = transMax.x - transMin.x;
			startPosX = startPosX + widthItem + space;
		}
		startPosX = (startPosX - space)/-2;
		for (BaseObject3D item : mListObject){
			transMin = item.getGeometry().getBoundingBox().getMin();
			transMax = item.getGeometry().getBoundingBox().getMax();
			widthItem = transMax.x - transMin.x;
			item.setPosition( new Number3D(startPosX + widthItem/2, 0, 0));
			startPosX = startPosX + widthItem + space;
		}
	}
	
	private void setColor(int color){
		for (BaseObject3D item : mListObject){
			item.setColor(color);
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
		mObjectAnim.start();

	}

	@Override
	public void onDrawFrame(GL10 glUnused) {
		// Pending model and texture changes are applied here, on the render thread. Each one is
		// cleared as it is applied, so it runs once.
		super.onDrawFrame(glUnused);
		if (newName != ""){
			String name;
			// Reading and clearing happen under the same lock as changeName, so a name set in
			// between is not wiped by the clear.
			synchronized (this) {
				name = newName;
				newName = "";
			}
			createName(name);
		}
		if (newSpace >= 0){
			setPositionCharacter(newSpace);
			newSpace = -1;
		}
		if (newX > Float.MIN_VALUE){
			mBaseObject.setX(newX);
			newX = Float.MIN_VALUE;
		}
		if (newY > Float.MIN_VALUE){
			mBaseObject.setY(newY);
			newY = Float.MIN_VALUE;
		}
		if (newColor < Integer.MAX_VALUE){
			setColor(newColor);
			newColor = Integer.MAX_VALUE;
		}
		if (newBackground < Integer.MAX_VALUE){
			createBackground(newBackground);
			newBackground = Integer.MAX_VALUE;
		}
		if (isUpdateRenderer){
			updateRenderWithPrefs();
			isUpdateRenderer = false;
		}
	}

	TextureInfo mBackgroundTexture;
	private void createBackground(int background){
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The image is decoded at a quarter of its width and height, one sixteenth of the pixels.
		options.inSampleSize = 4;
		Bitmap portraitTexture = BitmapFactory.decodeResource(mContext.getResources(), background, options);
		// The previous texture is detached and released first, so the plane and the texture
		// manager hold only one texture.
		if (mBackgroundTexture != null){
			mBackground.removeTexture(mBackgroundTexture);
			mTextureManager.removeTexture(mBackgroundTexture);
		}
		mBackgroundTexture = mTextureManager.addTexture(portraitTexture);
		mBackground.addTexture(mBackgroundTexture);
	}
	/**
	 * Only queues the image for onDrawFrame, and only once initScene has made the plane; earlier
	 * calls are dropped.
	 */
	public void changeBackground(int background) {
		if (mBackground != null){
			newBackground = background;
		}
	}

	/**
	 * Applied to the plane at once, on the calling thread; like the method below, it does nothing
	 * before initScene.
	 */
	public void zoomBackground(float value) {
		if (mBackground != null){
			mBackground.setScale(value);
		}
	}

	public void changeSpaceBackground(float space) {
		if (mBackground != null){
			mBackground.setZ(-space);
		}
	}

	public synchronized void changeName(String name){
		newName = name;
	}
	
	public void changeSpaceCharacter(float space){
		newSpace = space;
	}

	/**
	 * These transforms act straight on mBaseObject and assume initScene has already created it.
	 */
	public void zoomName(float value){
		mBaseObject.setScale(value);
	}

	public void rotateX(float value){
		mBaseObject.setRotX(value);
	}

	public void rotateY(float value){
		mBaseObject.setRotY(value);
	}

	/**
	 * Progress 500 is the center: x = (value - 500) / 100, so 750 moves the name to 2.5 and 300 to
	 * -2.
	 */
	public void changePosX(float value){
		float x = (value - 500)/100;
		mBaseObject.setX(x);
	}

	public void changePosY(float value){
		float y = (value - 500)/100;
		mBaseObject.setY(y);
	}

	public void changeColor(int value){
		newColor = value;
	}
	
	public void updateRenderer(){
		isUpdateRenderer = true;
	}

	/**
	 * Maps lowercase a to z to their raw model resources; any other char gets 0, which createName
	 * ends up skipping through the failed load.
	 */
	public int getCharacter(char ch) {
		switch (ch) {
		case 'a':
			return R.raw.a;
		case 'b':
			return R.raw.b;
		case 'c':
			return R.raw.c;
		case 'd':
			return R.raw.d;
		case 'e':
			return R.raw.e;
		case 'f':
			return R.raw.f;
		case 'g':
			return R.raw.g;
		case 'h':
			return R.raw.h;
		case 'i':
			return R.raw.i;
		case 'j':
			return R.raw.j;
		case 'k':
			return R.raw.k;
		case 'l':
			return R.raw.l;
		case 'm':
			return R.raw.m;
		case 'n':
			return R.raw.n;
		case 'o':
			return R.raw.o;
		case 'p':
			return R.raw.p;
		case 'q':
			return R.raw.q;
		case 'r':
			return R.raw.r;
		case 's':
			return R.raw.s;
		case 't':
			return R.raw.t;
		case 'u':
			return R.raw.u;
		case 'v':
			return R.raw.v;
		case 'w':
			return R.raw.w;
		case 'x':
			return R.raw.x;
		case 'y':
			return R.raw.y;
		case 'z':
			return R.raw.z;
		default:
			return 0;
		}
	}

}
