package de.milavel.modul_gl_meshs;

import android.graphics.Color;

import javax.microedition.khronos.opengles.GL10;

/**
 * Rectangles centred on 0,0, drawn as a triangle fan in the order bottom-left, top-left,
 * top-right, bottom-right. Texture coordinates run from v at the top edge to v + vh at the bottom.
 */
public class Mesh_Generator {

	public Mesh Get_Colored_Rectangle_Mesh(GL10 gl, float w, float h, float[] rgba)
	{
		Mesh m = new Mesh(gl, 4, true, false);
		for(int i = 0; i < 4; i++)
		{
			m.color(rgba[0], rgba[1], rgba[2], rgba[3]);
			Ecke(m, i, w, h, 0, 0, 0, 0);
		}
		return m;
	}

	public Mesh Get_Rectangle_Mesh(GL10 gl, float w, float h, float u, float v, float uw, float vh)
	{
		Mesh m = new Mesh(gl, 4, false, true);
		for(int i = 0; i < 4; i++)
			Ecke(m, i, w, h, u, v, uw, vh);
		return m;
	}

	/** colors: bottom-left, top-left, top-right, bottom-right. */
	public Mesh Get_Rectangle_Mesh_With_Texture_And_Color(GL10 gl, float w, float h, float u, float v, float uw, float vh, int[] colors)
	{
		Mesh m = new Mesh(gl, 4, true, true);
		for(int i = 0; i < 4; i++)
		{
			m.color(Color.red(colors[i]) / 255.0f, Color.green(colors[i]) / 255.0f, Color.blue(colors[i]) / 255.0f, Color.alpha(colors[i]) / 255.0f);
			Ecke(m, i, w, h, u, v, uw, vh);
		}
		return m;
	}

	/**
	 * cols x rows frames of w x h, four vertices each: frame n shows cell n of the texture grid,
	 * counted along the rows from the top left.
	 */
	public Mesh Get_Frame_Mesh(GL10 gl, int cols, int rows, float w, float h)
	{
		Mesh m = new Mesh(gl, cols * rows * 4, false, true);
		for(int n = 0; n < cols * rows; n++)
			for(int i = 0; i < 4; i++)
				Ecke(m, i, w, h, (n % cols) / (float) cols, (n / cols) / (float) rows, 1f / cols, 1f / rows);
		return m;
	}

	/** Corner i of the fan: 0 bottom-left, 1 top-left, 2 top-right, 3 bottom-right. */
	private void Ecke(Mesh m, int i, float w, float h, float u, float v, float uw, float vh)
	{
		boolean links = i < 2;
		boolean oben = i == 1 || i == 2;
		if(m.texCoords != null) m.texCoord(links ? u : u + uw, oben ? v : v + vh);
		m.vertex(links ? -w / 2 : w / 2, oben ? h / 2 : -h / 2, 0);
	}
}
