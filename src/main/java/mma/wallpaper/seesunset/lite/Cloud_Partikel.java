/*
 * A single particle that fades and shrinks over its life. The constructor randomizes lifetime,
 * rotation, size and sideways drift. Update ages and moves it, and Draw renders the shared mesh
 * with the current alpha, position, scale and rotation.
 */
package mma.wallpaper.seesunset.lite;

import de.milavel.modul_gl_meshs.Mesh;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import mma.wallpaper.Partikel;

public class Cloud_Partikel extends Partikel {
	

	Mesh m=null;
	float x=0;
	float y=0;
	float winkel=0;
	float size=1f;
	float speed=400;
	float x_speed=0;
	
	float alpha=0;
	float time_span=0;
	float live_time=2;
	float max_live_time=2;
	
	
	public Cloud_Partikel(Mesh mesh,float x_position,float y_position,Random r)
	{
		super();
		m=mesh;
		x=x_position;
		y=y_position;
		max_live_time=1f+r.nextFloat()*1f;
		live_time=max_live_time;
		winkel=r.nextInt(360);
		size=0.3f+r.nextFloat()*0.7f;
		// nextInt(5) gives 0..4, so the drift is one of -2.5, -1.5, -0.5, 0.5 or 1.5, applied each
		// update without deltaTime.
		x_speed=(r.nextInt(5)-2.5f);
		
	}

	@Override
	public void Update(float deltaTime) {
		
		live_time-=deltaTime;
		// time_span falls from 1 to 0; e.g. max 1.5 s after 0.75 s gives 0.5, so alpha is 0.5 and
		// size is 1.
		time_span=live_time/max_live_time;
		alpha = time_span;
		size=2f*time_span;

		if(time_span<=0)
			this.dispose();
		
		y+=(size*speed*deltaTime);
		winkel+=size*50f*deltaTime;
		x+=(x_speed*size);

		// Speed drops by 600 per second while it is above -1000, and keeps dropping past that
		// while y is under 50.
		if (speed>-1000 ||y<50)
			speed-=(600*deltaTime);
		
	
	}

	@Override
	public void Draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glColor4f(1, 1, 1, alpha );
		gl.glTranslatef(x,y,0);
		gl.glScalef(size, size, 0);
		gl.glRotatef(winkel, 0, 0, 1);
		m.render(Mesh.PrimitiveType.TriangleFan);
		gl.glPopMatrix();

	}

	
}
