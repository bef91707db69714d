package de.milavel.modul_gl_texturen;

import javax.microedition.khronos.opengles.GL10;

/** A 2D texture the GL holds under the name id. */
public class Texture {

	final GL10 gl;
	public final int id;

	public Texture(GL10 gl, int id)
	{
		this.gl = gl;
		this.id = id;
	}

	public void bind()
	{
		gl.glBindTexture(GL10.GL_TEXTURE_2D, id);
	}

	public void dispose()
	{
		gl.glDeleteTextures(1, new int[]{id}, 0);
	}
}
