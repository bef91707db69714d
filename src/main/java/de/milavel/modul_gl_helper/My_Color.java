package de.milavel.modul_gl_helper;

import javax.microedition.khronos.opengles.GL10;

/** An RGBA colour, components 0..1. */
public class My_Color {

	public final float[] rgba = new float[4];

	public My_Color(float[] rgba)
	{
		System.arraycopy(rgba, 0, this.rgba, 0, 4);
	}

	public void Set_Color(float r, float g, float b, float a)
	{
		rgba[0] = r;
		rgba[1] = g;
		rgba[2] = b;
		rgba[3] = a;
	}

	/** Sets the GL's current colour to this one with the given alpha. */
	public void Set_To_GL(GL10 gl, float alpha)
	{
		gl.glColor4f(rgba[0], rgba[1], rgba[2], alpha);
	}
}
