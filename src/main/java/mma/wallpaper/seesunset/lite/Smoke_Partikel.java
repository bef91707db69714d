/*
 * Smoke particle that drifts right and upward, growing and fading over a random lifetime of 1 to
 * under 3 deltaTime units, and disposes itself once that life runs out. Update derives life
 * fraction, size, alpha, position and angle from deltaTime. Draw then renders the mesh with those
 * values as a flat, tinted, rotated fan.
 */
package mma.wallpaper.seesunset.lite;

import de.milavel.modul_gl_helper.My_Color;
import de.milavel.modul_gl_meshs.Mesh;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import mma.wallpaper.Partikel;

public class Smoke_Partikel extends Partikel {
    float[] bewegung;
    float[] wind;
    Mesh m = null;
    float x = 0.0f;
    float y = 0.0f;
    float winkel = 0.0f;
    float size = 2.0f;
    float max_size = 2.0f;
    float speed = 400.0f;
    float x_speed = 0.0f;
    float alpha = 0.0f;
    float time_span = 0.0f;
    float live_time = 2.0f;
    float max_live_time = 2.0f;
    My_Color color = new My_Color(new float[]{1.5f, 1.5f, 1.5f, 1.0f});
    float[] position = {0.0f, 0.0f, 0.0f};
    float[] rotation = {0.0f, 0.0f, 0.0f};

    public Smoke_Partikel(Mesh m, float x, float y, Random rand) {
        this.bewegung = new float[]{0.0f, 10.0f, 0.0f};
        this.wind = new float[]{30.0f, 0.0f, 0.0f};
        this.m = m;
        this.position[0] = x;
        this.position[1] = y;
        // The same grey level in [0, 0.7) goes to all three channels, replacing the initial color.
        float colorf = rand.nextFloat() * 0.7f;
        this.color.Set_Color(colorf, colorf, colorf, 1.0f);
        this.wind[1] = 20.0f + (rand.nextFloat() * 20.0f);
        // Uses the field's initial value 2 as the range, so the lifetime lands in [1, 3).
        this.max_live_time = (rand.nextFloat() * this.max_live_time) + 1.0f;
        this.live_time = this.max_live_time;
        this.rotation[2] = (rand.nextFloat() * 90.0f) - 45.0f;
        this.winkel = rand.nextInt(360);
        this.size = 0.3f + (rand.nextFloat() * 0.7f);
        this.x_speed = rand.nextInt(5) - 2.5f;
    }

    @Override
    public void Update(float deltaTime) {
        this.live_time -= deltaTime;
        // time_span falls from 1 to 0. For example, 1.5 left of 3 gives 0.5, so alpha is 0.5 and
        // size is 2 × 0.5 = 1, and the puff grows as it fades.
        this.time_span = this.live_time / this.max_live_time;
        this.alpha = this.time_span;
        this.size = this.max_size * (1.0f - this.time_span);
        if (this.time_span <= 0.0f) {
            dispose();
        }
        Position_Berechnen(deltaTime);
        // The spin rate scales with size and with rotation[2], which is random in [-45, 45), so
        // puffs turn faster as they grow.
        this.winkel += this.size * this.rotation[2] * deltaTime;
        if (this.speed > -1000.0f || this.y < 50.0f) {
            this.speed -= 600.0f * deltaTime;
        }
        if (this.alpha <= 0.0f) {
            dispose();
        }
    }

    @Override
    public void Draw(GL10 gl) {
        gl.glPushMatrix();
        this.color.Set_To_GL(gl, this.alpha);
        gl.glTranslatef(this.position[0], this.position[1], this.position[2]);
        // A Z scale of 0 flattens the mesh onto the screen plane.
        gl.glScalef(this.size, this.size, 0.0f);
        gl.glRotatef(this.winkel, 0.0f, 0.0f, 1.0f);
        this.m.render(Mesh.PrimitiveType.TriangleFan);
        gl.glPopMatrix();
    }

    /**
     * Each axis moves by (wind + bewegung) × deltaTime. With the constructor's values, x moves at
     * 30, y at 30 to 50 (wind 20 to 40 plus 10), and z not at all.
     */
    public void Position_Berechnen(float deltaTime) {
        for (int x = 0; x < this.position.length; x++) {
            this.position[x] += (this.wind[x] * deltaTime) + (this.bewegung[x] * deltaTime);
        }
    }
}
