/*
 * Moves one flying piece: launch resets it for reuse from ProjectilePool, update advances it on
 * each step and marks it gone once it falls below the play area, and draw hands it to
 * Renderer.drawFlyer.
 */
package game;

public final class Projectile {

    private static float gravity = 0.6f;
    private static float initialSpeed = 2000f * Projectile.gravity;
    public int column = 0;
    public int row = 0;
    public boolean hit = false;
    public boolean gone = false;
    private int ageMs = -1;
    private float startX;
    private float startY;
    private float angle;
    private boolean rising = false;
    private float velocityY = 0f;
    private float velocityX = 0f;
    public float x;
    public float y;
    public float sizeW;
    public float sizeH;

    /**
     * y comes from the closed form startY − (velocityY·t − a·t²/2) with a equal to 1200 units per
     * second squared; launch sets velocityY to 0, so after 0.5 s the piece is 150 units below
     * startY. x moves by velocityX per millisecond. The piece is gone only once it has begun
     * moving down and has passed y 900.
     */
    public final void update(int delta) {
        this.ageMs += delta;
        float acceleration = Projectile.initialSpeed;
        float seconds = ((float) this.ageMs) / 1000f;
        float newY = this.startY - (((this.velocityY * seconds) - ((((acceleration * seconds) * seconds)) / 2f)));
        this.x += ((float) delta) * this.velocityX;
        if (newY > this.y) {
            this.rising = false;
        }
        this.y = newY;
        this.angle += ((90f * ((float) delta)) / 1000f);
        if (!this.rising && this.y > 900f) {
            this.gone = true;
        }
    }

    public final void launch(int column, int row, float startX, float startY, float angle, float velX, float velY) {
        this.ageMs = 0;
        this.startX = startX;
        this.startY = startY;
        this.velocityY = 0f;
        this.rising = true;
        this.hit = false;
        this.gone = false;
        this.column = column;
        this.row = row;
        // column must be a valid index into the FallingItem size arrays.
        this.sizeW = FallingItem.widths[this.column];
        this.sizeH = FallingItem.heights[this.column];
        this.y = this.startY;
        this.x = this.startX;
        this.angle = angle;
        this.velocityX = velX;
    }

    public final void draw() {
        Renderer.drawFlyer(this);
    }

}
