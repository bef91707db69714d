package mma.wallpaper;

import javax.microedition.khronos.opengles.GL10;

/** One particle of a Touch_Partikel_Emitter; once disposed, the emitter drops it. */
public abstract class Partikel {

	boolean disposed = false;

	public abstract void Update(float deltaTime);

	public abstract void Draw(GL10 gl);

	public void dispose()
	{
		disposed = true;
	}
}
