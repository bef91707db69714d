/*
 * Butterfly particle that flutters sideways across the area. Its wing animation runs faster with
 * higher x_speed, and it climbs at a random rate that decays to zero. It is removed once it leaves
 * the area on any side.
 */
package mma.wallpaper.seesunset.partikel;

import de.milavel.modul_gl_meshs.Mesh;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Schmetterling_Partikel extends mma.wallpaper.Partikel  {
	
	Mesh m = null;

	float x 		= 0.0f;
	float y 		= 0.0f;
	float winkel 	= 0.0f;
	float size		= 1f;
	float speed 	= 150.0f;
	float x_speed 	= 0.0f;
	float frame		= 0.0f;
	float y_speed = 10;
	public Schmetterling_Partikel(Mesh m , float x,float y, Random rand, float size) {
		this.m = m;
		this.x = x;
		this.y = y;
		winkel = rand.nextInt(360);
		this.size = 0.2f+size + (0.2f+size) * 0.2f * rand.nextFloat();
		this.x_speed = rand.nextInt(20)-10;
		this.y_speed = x_speed;
		this.winkel = ((x_speed + size)/11.0f * -90.0f);
		// Slow values always become +5, so slow left-movers turn into right-movers.
		if((x_speed > -3 && x_speed < 3))
		{
			x_speed = 5;
		}
		// Climb rate is 0..59 per second; Update lowers it by 3 per second until it stops at 0.
		y_speed = rand.nextInt(60);
		
	}

	@Override
	public void Update(float deltaTime) 
	{
		// E.g. x_speed 5 advances 29 frames per second through quads 0..6.
		this.frame += (24.0f+this.x_speed) * deltaTime;
		if(this.frame > 6)
			this.frame = 0;
		
		this.y += this.y_speed * deltaTime;
		
		this.x += this.x_speed * this.size;
		
		if(y_speed > 0)
		{
			y_speed-=3*deltaTime;
			if(y_speed <= 0)
				y_speed = 0;
		}
		
		
		if(this.y < -50 || this.x < -50 || this.x > 850 || this.y > 850)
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
