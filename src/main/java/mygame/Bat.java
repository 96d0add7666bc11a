/*
 * A cave bat enemy that clings to a nearby ceiling or floor, waits until the player comes close
 * horizontally, then launches itself. respawn picks a facing from the nearest solid tile
 * vertically and snaps the bat onto that surface. update runs a random wake countdown, chooses a
 * launch velocity when it expires, and pulls a moving bat by a constant vertical acceleration.
 */
package mygame;

import unnamed.f;
import unnamed.m;

public final class Bat extends f
{
  private final CavernsOfFire game;
  /**
   * 1 selects the "bat_d" animation and -1 "bat_u"; it decides which vertical side of the player a
   * launch needs.
   */
  private int direction;
  /**
   * Countdown to a launch decision; 0 means idle.
   */
  private int wakeTimer;
  
  public Bat(CavernsOfFire gm, double spawnX, double spawnY, int pwr, double spd)
  {
    super("nat", true, spawnX, spawnY, 4, "bat_d");
    game = gm;
    wakeTimer = 0;
    direction = 1;
    refreshAnimation();
  }
  
  public final void respawn()
  {
    velocityX = 0;
    velocityY = 0;
    setSize(16, 16);
    m tile = tilePosition();
    int i = 0;
    // Stays -1 when no solid tile lies within 20 rows either way; at equal distance the +i check
    // runs first, so that side keeps -1.
    direction = -1;
    // Face towards whichever solid tile is found first, above or below
    for (i = 0; i < 20; i++)
    {
      if (isSolid(game.getTileCid(tile, 0, i), 1))
      {
        break;
      }
      if (isSolid(game.getTileCid(tile, 0, -i), 1))
      {
        direction = 1;
        break;
      }
    }
    playAnimation("bat_" + ((direction > 0) ? "d" : "u"));
    refreshAnimation();
    int dx = 0;
    int dy = 0;
    // Distances run from 20 down to 0, so later, nearer matches overwrite earlier ones, and the
    // centre-column check overrides side columns at the same distance; with no match the bat stays
    // on its own tile.
    for (i = 20; i >= 0; i--)
    {
      for (int t = -1; t <= 1; t+=2)
      {
        if (isSolid(game.getTileCid(tile, t, -direction * (i - 1)), 1) && !isSolid(game.getTileCid(tile, t, -direction * (i - 2)), 1))
        {
          dx = t;
          dy = -direction * (i - 2);
        }
        if (isSolid(game.getTileCid(tile, 0, -direction * i), 1) && !isSolid(game.getTileCid(tile, 0, -direction * (i - 1)), 1))
        {
          dx = 0;
          dy = -direction * (i - 1);
        }
      }
    }
    x = (tile.a + dx) * game.tileWidth();
    y = (tile.b + dy) * game.tileHeight();
  }
  
  public final void update()
  {
    if (game.player != null)
    {
      if (Math.abs(game.player.x - x) < 100)
      {
        // A countdown starts only while the bat is at rest and not already counting.
        if (velocityX == 0 && velocityY == 0 && wakeTimer == 0)
        {
          wakeTimer = game.random(5, 25, 1);
        }
      }
      if (wakeTimer > 0)
      {
        wakeTimer--;
        if (wakeTimer == 0)
        {
          m tile = tilePosition();
          // Launches only if the player is on the side the facing calls for and the tile beside
          // the bat towards the player is open.
          if (((y > game.player.y && direction == -1) || (y < game.player.y && direction == 1))
              && ((x < game.player.x && !isSolid(game.getTileCid(tile, 1, 0), 1)) || (x >= game.player.x && !isSolid(game.getTileCid(tile, -1, 0), 1))))
          {
            // Arguments are (dx, dy), so sin yields the horizontal part and cos the vertical part.
            double angle = game.atan2(game.player.x - x, game.player.y - y);
            if (y > game.player.y)
            {
              velocityX = 2 * Math.sin(angle);
              velocityY = 7 * Math.cos(angle);
            }
            else
            {
              velocityX = 2 * Math.sin(angle);
              velocityY = .5d * Math.cos(angle);
            }
            launch();
          }
          else
          {
            // When blocked on both sides it moves straight up or down instead.
            if (isSolid(game.getTileCid(tile, 1, 0), 1) && isSolid(game.getTileCid(tile, -1, 0), 1))
            {
              if (y > game.player.y)
              {
                velocityY = -7;
              }
              else
              {
                velocityY = .5d;
              }
              launch();
            }
          }
        }
      }
    }
    if (velocityX != 0 || velocityY != 0)
    {
      // Applied only once moving, so a resting bat stays put.
      velocityY += 0.07;
    }
  }
}
