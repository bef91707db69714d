package mma.wallpaper.objekte;

import android.content.res.Configuration;

import javax.microedition.khronos.opengles.GL10;

/**
 * A scene object with a position for portrait and one for landscape. x_offset runs from 0 to 1
 * while the view scrolls; an x-offset factor f moves the object by -f * x_offset, to the left.
 */
public abstract class Objekt {

	public float[] position = new float[2];
	public float[] position_landscape_mode = new float[2];
	public float x_offset_faktor_portrait = 0;
	public float x_offset_faktor_landscape = 0;

	public Objekt(GL10 gl)
	{
		Create_Meshs(gl);
	}

	public void Set_Position(float portrait_x, float portrait_y, float landscape_x, float landscape_y)
	{
		position[0] = portrait_x;
		position[1] = portrait_y;
		position_landscape_mode[0] = landscape_x;
		position_landscape_mode[1] = landscape_y;
	}

	public void Set_XOffset_Faktor(float portrait, float landscape)
	{
		x_offset_faktor_portrait = -portrait;
		x_offset_faktor_landscape = -landscape;
	}

	/** orientation: Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE. */
	public void Rendern(GL10 gl, float x_offset, float y_offset, int orientation)
	{
		if(orientation == Configuration.ORIENTATION_LANDSCAPE)
			Draw_Landscape_Mode(gl, x_offset, y_offset, orientation);
		else
			Draw_Portrait_Mode(gl, x_offset, y_offset, orientation);
	}

	protected abstract void Create_Meshs(GL10 gl);

	protected abstract void Update(float deltaTime);

	protected abstract void Draw_Portrait_Mode(GL10 gl, float x_offset, float y_offset, int rotation);

	protected abstract void Draw_Landscape_Mode(GL10 gl, float x_offset, float y_offset, int rotation);

	public abstract void Dispose();
}
