package de.milavel.modul_gl_helper;

import javax.microedition.khronos.opengles.GL10;

public class Render_Helper {

	public enum BlendMode {
		/** Alpha blending of straight colours. */
		NORMALES_BLENDING,
		/** Alpha blending of sprites whose colours are premultiplied by their alpha. */
		NORMALES_BLENDING_2,
		/** Adds the colour, weighted by its alpha. */
		ADDITIVES_BLENDING_MIT_ALPHA
	}

	public void GL_BLENDING_MODUS(GL10 gl, BlendMode mode)
	{
		if(mode == BlendMode.NORMALES_BLENDING)
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		else if(mode == BlendMode.NORMALES_BLENDING_2)
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		else
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	}

	public void GL_TEXTURE_2D(GL10 gl, boolean on)
	{
		if(on) gl.glEnable(GL10.GL_TEXTURE_2D);
		else gl.glDisable(GL10.GL_TEXTURE_2D);
	}
}
