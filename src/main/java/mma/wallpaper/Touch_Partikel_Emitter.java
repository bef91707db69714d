package mma.wallpaper;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/** Updates and draws up to max particles; a particle added while max are alive is left out. */
public class Touch_Partikel_Emitter {

	public ArrayList<Partikel> partikel = new ArrayList<Partikel>();
	final int max;

	public Touch_Partikel_Emitter(int max)
	{
		this.max = max;
	}

	public void add_Partikel(Partikel p)
	{
		if(partikel.size() < max) partikel.add(p);
	}

	public void Update(float deltaTime)
	{
		for(int x = 0; x < partikel.size(); x++)
			partikel.get(x).Update(deltaTime);
		partikel.removeIf(p -> p.disposed);
	}

	public void Draw(GL10 gl)
	{
		for(int x = 0; x < partikel.size(); x++)
			partikel.get(x).Draw(gl);
	}

	public void Remove_Particles()
	{
		partikel.clear();
	}
}
