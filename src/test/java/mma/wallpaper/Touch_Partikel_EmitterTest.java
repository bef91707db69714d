/*
 * Drives an emitter limited to two particles with particles that count down their life.
 */
package mma.wallpaper;

import static org.junit.Assert.assertEquals;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;

public class Touch_Partikel_EmitterTest {

	/** Disposes itself once it has lived longer than its life. */
	static class Test_Partikel extends Partikel {
		float life;
		int drawn = 0;

		Test_Partikel(float life)
		{
			this.life = life;
		}

		@Override
		public void Update(float deltaTime)
		{
			life -= deltaTime;
			if(life < 0) dispose();
		}

		@Override
		public void Draw(GL10 gl)
		{
			drawn++;
		}
	}

	@Test
	public void the_emitter_drops_disposed_particles_and_keeps_at_most_its_maximum()
	{
		Touch_Partikel_Emitter emitter = new Touch_Partikel_Emitter(2);
		Test_Partikel kurz = new Test_Partikel(0.5f);
		Test_Partikel lang = new Test_Partikel(2f);
		emitter.add_Partikel(kurz);
		emitter.add_Partikel(lang);
		// The third particle finds two alive and is left out.
		emitter.add_Partikel(new Test_Partikel(2f));
		assertEquals(2, emitter.partikel.size());

		// After one second kurz is at -0.5 and disposes itself, while lang is at 1. Disposed
		// particles are removed before Draw, so kurz is never drawn.
		emitter.Update(1f);
		emitter.Draw(null);
		assertEquals(1, emitter.partikel.size());
		assertEquals(lang, emitter.partikel.get(0));
		assertEquals(0, kurz.drawn);
		// Dropping kurz freed a place, so a new particle fits again.
		emitter.add_Partikel(new Test_Partikel(2f));
		assertEquals(2, emitter.partikel.size());
	}
}
