// Stands in for the engine's entity class, which is not to be had: it keeps position, speed, size
// and animation name, and draws and collides nothing.
package unnamed;

public class f
{
  public double x;
  public double y;
  public double velocityX;
  public double velocityY;
  public int width;
  public int height;
  public String animation;

  public f(String kind, boolean active, double spawnX, double spawnY, int layer, String anim)
  {
    x = spawnX;
    y = spawnY;
    animation = anim;
  }

  public final void setSize(int w, int h)
  {
    width = w;
    height = h;
  }

  public final m tilePosition()
  {
    return new m((int) Math.floor(x / 16), (int) Math.floor(y / 16));
  }

  public final boolean isSolid(int cid, int kind)
  {
    return cid == kind;
  }

  public final void playAnimation(String name)
  {
    animation = name;
  }

  public final void refreshAnimation()
  {
  }

  public final void launch()
  {
  }

  // The engine's step of a frame
  public final void move()
  {
    x += velocityX;
    y += velocityY;
  }
}
