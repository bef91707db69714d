/*
 * Floating seed particle that first climbs slowly in y, then sinks at a terminal speed
 * proportional to its size. It rocks between about -25 and 25 degrees while drifting sideways. The
 * two constructors differ only in how the scale is chosen.
 */
package mma.wallpaper.seesunset.partikel;

import de.milavel.modul_gl_meshs.Mesh;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Seed extends mma.wallpaper.Partikel {

	Mesh m = null;

	float x 		= 0.0f;
	float y 		= 0.0f;
	float winkel 	= 0.0f;
	float size		= 1f;
	float speed 	= 50.0f;
	float x_speed 	= 0.0f;
	float frame		= 0.0f;
	boolean winkel_up = false;
	
	public Seed(Mesh m , float x,float y, Random rand)
	{
		this.m = m;
		this.x = x;
		this.y = y;
		this.size = 0.3f + rand.nextFloat()*0.7f;
		this.x_speed = rand.nextInt(10)-5;
		
		
		// x_speed is -5..4; -1, 0 and 1 become 2.
		if(x_speed < 2 && x_speed > -2)
			x_speed = 2;
		
		winkel = (-1.0f * (x_speed/10.0f *45.0f));
	}
	
	public Seed(Mesh m , float x,float y, Random rand,float size)
	{
		this.m = m;
		this.x = x;
		this.y = y;
		this.size = 0.2f+size + (0.2f+size) * 0.2f * rand.nextFloat();
		this.x_speed = rand.nextInt(10)-5;
		
		
		if(x_speed < 2 && x_speed > -2)
			x_speed = 2;
		
		winkel = (-1.0f * (x_speed/10.0f *45.0f));
	}
	
	@Override
	public void Update(float deltaTime) 
	{
		// Starting at 50 and losing 100 per second, the speed stops decreasing near -100*size,
		// e.g. -50 for size 0.5.
		if(this.speed > -100*this.size)
			this.speed -= 100* deltaTime;
		
		this.y += this.speed * deltaTime;
		
		// Tilt changes 10 degrees per second and reverses direction after passing 25 or -25.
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
		gl.glPopMatrix();
	}

}
