/*
 * Bird sprite that flies rightward at a random speed, climbing while it flaps and gliding down
 * with the frame held, and disposes itself after passing x 850. Update advances x, the animation
 * frame and a vertical offset. Draw adds that offset to the base height and renders one
 * four-vertex frame of the mesh.
 */
package mma.wallpaper.seesunset.lite;

import de.milavel.modul_gl_meshs.Mesh;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import mma.wallpaper.Partikel;

public class Vogel extends Partikel {
    Mesh m = null;
    float frame = 0.0f;
    float[] position = {-50.0f, 240.0f};
    float y_offset = 0.0f;
    float speed = 15.0f;
    boolean up = true;
    float size = 1.0f;

    public Vogel(Mesh m, Random rand, float display_height, float max_speed) {
        this.m = m;
        this.frame = rand.nextInt(20);
        this.position[0] = -50.0f;
        // The base height sits 100 below display_height, minus up to a third of it; for a height
        // of 800 that is 700 minus 0 to 265. A display_height under 3 makes nextInt(0) throw.
        this.position[1] = (display_height - 100.0f) - rand.nextInt((int) (display_height / 3.0f));
        // With max_speed 1 this gives 40 to 47.5. Set_Speed uses the same formula.
        this.speed = 10.0f + (max_speed * 30.0f) + (max_speed * 30.0f * 0.25f * rand.nextFloat());
        this.size = 0.3f + (rand.nextFloat() * 0.7f);
    }

    public void Set_Speed(float max_speed, Random rand) {
        this.speed = 10.0f + (max_speed * 30.0f) + (max_speed * 30.0f * 0.25f * rand.nextFloat());
    }

    @Override
    public void Update(float deltaTime) {
        this.position[0] += this.speed * deltaTime;
        if (this.position[0] > 850.0f) {
            dispose();
        }
        if (this.up) {
            // The frame advances 20 per time unit, only while rising, and restarts at 0 once it
            // reaches 24.
            if (this.frame < 24.0f) {
                this.frame += 20.0f * deltaTime;
            } else {
                this.frame = 0.0f;
            }
            // Descent starts only after the bird climbs past 60 × size and while the frame's
            // integer part is 20.
            if (this.y_offset > 60.0f * this.size && ((int) this.frame) == 20) {
                this.up = false;
            }
        }
        if (this.up) {
            this.y_offset += this.speed * 0.5f * deltaTime;
            return;
        }
        // Falls at a quarter of speed, half the climb rate of speed × 0.5, and turns back up once
        // the offset reaches 0.
        this.y_offset -= (this.speed / 4.0f) * deltaTime;
        if (this.y_offset <= 0.0f) {
            this.up = true;
        }
    }

    @Override
    public void Draw(GL10 gl) {
        gl.glPushMatrix();
        gl.glTranslatef(this.position[0], this.position[1] + this.y_offset, 0.0f);
        gl.glScalef(this.size, this.size, 0.0f);
        // Each frame uses four consecutive vertices, so frame n starts at vertex 4n.
        this.m.render(Mesh.PrimitiveType.TriangleFan, ((int) this.frame) * 4, 4);
        gl.glPopMatrix();
    }
}
