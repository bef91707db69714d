/*
 * Decodes an asset image into a bitmap and creates one GL texture name for it. It sets linear
 * filtering and edge clamping on that texture and uploads the bitmap as level 0.
 */
package de.milavel.modul_gl_texturen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/** Loads a PNG from the app's assets into a GL texture; the result holds it in textur. */
public class TextureLoader {

	public enum Textur_Resolution {
		/** The image at its full size. */
		HIGH(1);

		final int sample_size;

		Textur_Resolution(int sample_size)
		{
			this.sample_size = sample_size;
		}
	}

	public Texture textur = null;

	public static TextureLoader Load_Texture(GL10 gl, Context context, Textur_Resolution resolution, String asset_name)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inSampleSize 1 decodes at full size; BitmapFactory shrinks each side by any larger
		// factor.
		options.inSampleSize = resolution.sample_size;
		Bitmap bitmap;
		try(InputStream in = context.getAssets().open(asset_name))
		{
			bitmap = BitmapFactory.decodeStream(in, null, options);
		}catch(IOException ex)
		{
			// A missing or unreadable asset ends the load here with its name, before any GL name
			// is made.
			throw new RuntimeException("Texture " + asset_name + " not found", ex);
		}

		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		TextureLoader geladen = new TextureLoader();
		geladen.textur = new Texture(gl, ids[0]);
		// The texture parameters below act on whatever texture is bound, so the bind must come
		// first.
		geladen.textur.bind();
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		Log.i("MMA", "Texture " + asset_name + " " + bitmap.getWidth() + "x" + bitmap.getHeight() + " as " + ids[0]);
		// The upload has copied the pixels into the GL, so the bitmap can be freed; its size is
		// read for the log before this.
		bitmap.recycle();
		return geladen;
	}
}
