/*
 * Stand-in for the Rajawali 3D engine: a scene object that keeps what is set on it (children,
 * lights, material, colour, textures, position, scale, rotation) and draws nothing.
 */
package rajawali;

import java.util.ArrayList;
import java.util.List;

import rajawali.lights.ALight;
import rajawali.materials.AMaterial;
import rajawali.materials.TextureInfo;
import rajawali.math.Number3D;

/**
 * Keeps each setting in plain fields for later reads; the only geometry built is a bounding box
 * from the vertex array, which the no-argument constructor leaves empty, so the box stays at the
 * origin.
 */
public class BaseObject3D {
	protected Geometry3D mGeometry;
	protected final List<BaseObject3D> mChildren = new ArrayList<BaseObject3D>();
	protected final List<ALight> mLights = new ArrayList<ALight>();
	protected final List<TextureInfo> mTextures = new ArrayList<TextureInfo>();
	protected AMaterial mMaterial;
	protected int mColor;
	protected final Number3D mPosition = new Number3D();
	protected float mScale = 1;
	protected float mRotX, mRotY;

	public BaseObject3D() {
		this(new float[0]);
	}

	public BaseObject3D(SerializedObject3D ser) {
		this(ser.getVertices());
	}

	protected BaseObject3D(float[] vertices) {
		mGeometry = new Geometry3D(vertices);
	}

	public Geometry3D getGeometry() {
		return mGeometry;
	}

	public void addChild(BaseObject3D child) {
		mChildren.add(child);
	}

	public boolean removeChild(BaseObject3D child) {
		return mChildren.remove(child);
	}

	public int getNumChildren() {
		return mChildren.size();
	}

	public void addLight(ALight light) {
		mLights.add(light);
	}

	public void setMaterial(AMaterial material) {
		mMaterial = material;
	}

	public void setColor(int color) {
		mColor = color;
	}

	public int getColor() {
		return mColor;
	}

	public void addTexture(TextureInfo textureInfo) {
		mTextures.add(textureInfo);
	}

	public void removeTexture(TextureInfo textureInfo) {
		mTextures.remove(textureInfo);
	}

	public List<TextureInfo> getTextureInfoList() {
		return mTextures;
	}

	public void setPosition(Number3D position) {
		mPosition.x = position.x;
		mPosition.y = position.y;
		mPosition.z = position.z;
	}

	public Number3D getPosition() {
		return mPosition;
	}

	public void setX(float x) {
		mPosition.x = x;
	}

	public float getX() {
		return mPosition.x;
	}

	public void setY(float y) {
		mPosition.y = y;
	}

	public float getY() {
		return mPosition.y;
	}

	public void setZ(float z) {
		mPosition.z = z;
	}

	public float getZ() {
		return mPosition.z;
	}

	public void setScale(float scale) {
		mScale = scale;
	}

	public float getScale() {
		return mScale;
	}

	public void setRotX(float rotX) {
		mRotX = rotX;
	}

	public float getRotX() {
		return mRotX;
	}

	public void setRotY(float rotY) {
		mRotY = rotY;
	}

	public float getRotY() {
		return mRotY;
	}
}
