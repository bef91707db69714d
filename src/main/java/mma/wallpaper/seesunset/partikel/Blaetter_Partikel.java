/*
 * Leaf particle that starts with a y speed of 400, decelerates until it falls with its speed
 * capped near -1000, drifts sideways, spins at a rate tied to its size, and draws one fixed quad
 * from a shared sprite mesh until it leaves the area.
 */
package mma.wallpaper.seesunset.partikel;

import de.milavel.modul_gl_meshs.Mesh;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Blaetter_Partikel extends mma.wallpaper.Partikel 
{
	Mesh m = null;

	float x 		= 0.0f;
	float y 		= 0.0f;
	float winkel 	= 0.0f;
	float size		= 1f;
	float speed 	= 400.0f;
	float x_speed 	= 0.0f;
	float frame		= 0.0f;
	
	public Blaetter_Partikel(Mesh m , float x,float y, Random rand, float size)
	{
		this.m = m;
		this.x = x;
		this.y = y;
		// Picks one of 15 quads (0..14) once; Update never changes it.
		this.frame = rand.nextInt(15);
		this.size = 0.2f+size + (0.2f+size) * 0.2f * rand.nextFloat();
		this.x_speed = rand.nextInt(20)-10;
		if(x_speed < 3 && x_speed > -3)
			x_speed = 3;
	}
	@Override
	public void Update(float deltaTime) {
		
		if(this.speed > -1000)
			this.speed -= 600* deltaTime;
		
		this.y += this.speed * deltaTime;
		this.winkel += this.size*50 * deltaTime;
		
		// The sideways step is applied per call, not per second.
		this.x += this.x_speed * this.size;
		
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
			m.render(Mesh.PrimitiveType.TriangleFan,(int)frame*4,4);
		gl.glPopMatrix();
	}

}
