/*
 * Generic animated particle with two ways to set its size: a random scale from 0.3 to 1.8, or one
 * near a given max_size. It starts with a y speed of 400 and decelerates to a speed capped near
 * -1000, spinning, drifting sideways and looping through ten sprite frames.
 */
package mma.wallpaper.seesunset.partikel;

import de.milavel.modul_gl_meshs.Mesh;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Partikel extends mma.wallpaper.Partikel {
	
	Mesh m = null;

	float x 		= 0.0f;
	float y 		= 0.0f;
	float winkel 	= 0.0f;
	float size		= 1f;
	float speed 	= 400.0f;
	float x_speed 	= 0.0f;
	float frame		= 0.0f;
	
	public Partikel(Mesh m , float x,float y, Random rand)
	{
		this.m = m;
		this.x = x;
		this.y = y;
		this.size = 0.3f + rand.nextFloat()*1.5f;
		this.x_speed = rand.nextInt(20)-10;
		// x_speed is -10..9; values -2..2 are replaced by 3, so the sideways drift is never too
		// slow.
		if(x_speed < 3 && x_speed > -3)
			x_speed = 3;
	}
	
	public Partikel(Mesh m , float x,float y, Random rand,float max_size)
	{
		this.m = m;
		this.x = x;
		this.y = y;
		// E.g. max_size 0.3 gives a scale between 0.5 and 0.6.
		this.size = 0.2f+max_size + (0.2f+max_size) * 0.2f * rand.nextFloat();
		this.x_speed = rand.nextInt(20)-10;
		if(x_speed < 3 && x_speed > -3)
			x_speed = 3;
	}

	@Override
	public void Update(float deltaTime) 
	{
		if(this.speed > -1000)
			this.speed -= 600* deltaTime;
		
		frame += 10.0f*deltaTime;
		if(frame >= 10.0f)
			frame = 0.0f;
		
		
		this.y += this.speed * deltaTime;
		this.winkel += this.size*50 * deltaTime;
		
		this.x += this.x_speed * this.size;
		
		if(this.y < -50 || this.x > 850 || this.x < -50)
			dispose();
	}

	@Override
	public void Draw(GL10 gl) 
	{
		gl.glPushMatrix();
		gl.glTranslatef(this.x, this.y, 0.0f);
		gl.glScalef(this.size,this.size,0.0f);
		gl.glRotatef(this.winkel, 0.0f, 0.0f, 1.0f);
		if(m != null)
			m.render(Mesh.PrimitiveType.TriangleFan,(int)frame*4,4);
		gl.glPopMatrix();
	}

}
