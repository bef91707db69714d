/*
 * Bubble particle that climbs in y and slows under a constant deceleration of 100 per second until
 * it reverses. It drifts sideways while its tilt swings between about -25 and 25 degrees, and it
 * renders the whole mesh as one fan.
 */
package mma.wallpaper.seesunset.partikel;

import de.milavel.modul_gl_meshs.Mesh;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Bubble extends mma.wallpaper.Partikel {
	
	Mesh m = null;

	float x 		= 0.0f;
	float y 		= 0.0f;
	float winkel 	= 0.0f;
	float size		= 1f;
	float speed 	= 200.0f;
	float x_speed 	= 0.0f;
	float frame		= 0.0f;
	boolean winkel_up = false;
	
	public Bubble(Mesh m , float x,float y, Random rand,float size)
	{
		this.m = m;
		this.x = x;
		this.y = y;
		this.size = 0.2f+size + (0.2f+size) * 0.2f * rand.nextFloat();
		this.x_speed = rand.nextInt(10)-5;
		
		
		if(x_speed < 2 && x_speed > -2)
			x_speed = 2;
		
		// Initial tilt leans against the drift, e.g. x_speed 4 gives -18 degrees.
		winkel = (-1.0f * (x_speed/10.0f *45.0f));
	}
	
	@Override
	public void Update(float deltaTime) {
		
		// No lower bound: after 2 s the speed turns negative and the fall keeps accelerating.
		this.speed -= 100*deltaTime;
		this.y += this.speed * deltaTime;
		
		if(winkel_up)
		{
			winkel += 10*deltaTime;
			if(this.winkel > 25)
				this.winkel_up = false;
			
		}else {
			winkel -= 10*deltaTime;
			if(this.winkel < -25)
				this.winkel_up = true;
		}
		
		this.x += this.x_speed*this.size;
		
		if(this.y < -50 || this.x > 850 || this.x < -50)
			dispose();
	}

	@Override
	public void Draw(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(this.x, this.y, 0.0f);
		gl.glScalef(this.size,this.size,0.0f);
		gl.glRotatef(this.winkel, 0.0f, 0.0f, 1.0f);
		if(m != null)
			m.render(Mesh.PrimitiveType.TriangleFan);
		gl.glPopMatrix();	}

}
