/*
 * Turns text lines into a tile map, places the player and bats at pixel positions 16 times their
 * column and row, and answers the map, size, random and angle queries that bats make through the
 * game reference each one is given. main reads a map file named by args[0] and runs frames 0 to
 * 60, updating then moving each bat and printing it.
 */
package mygame;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import unnamed.f;
import unnamed.m;

public final class CavernsOfFire
{
  /**
   * Stays null when the map has no 'P'; with several, the last one scanned wins.
   */
  public f player;
  /**
   * Filled in row-major scan order, which the tests rely on when they use get(0) and get(1).
   */
  final List<Bat> bats = new ArrayList<>();
  private final List<String> map;
  private final Random rng = new Random();

  // One character a tile: '#' rock, 'P' the player, 'B' a bat, anything else open
  public CavernsOfFire(List<String> lines)
  {
    // Keeps the caller's list itself, so later changes to that list change the map.
    map = lines;
    for (int row = 0; row < lines.size(); row++)
    {
      for (int col = 0; col < lines.get(row).length(); col++)
      {
        char c = lines.get(row).charAt(col);
        if (c == 'P')
        {
          player = new f("player", true, col * tileWidth(), row * tileHeight(), 0, "player");
        }
        else if (c == 'B')
        {
          Bat bat = new Bat(this, col * tileWidth(), row * tileHeight(), 0, 0);
          // Runs during construction, so bats already sit where respawn leaves them before any
          // update; the tests see them moved.
          bat.respawn();
          bats.add(bat);
        }
      }
    }
  }

  // Rock is cid 1; open tiles and everything outside the map are 0
  public final int getTileCid(m tile, int dx, int dy)
  {
    int col = tile.a + dx;
    int row = tile.b + dy;
    // Example: tile (2,1) with dx -1 checks column 1 of row 1. The row check comes before
    // map.get(row), so it cannot throw, and short lines read as open past their end.
    return row >= 0 && row < map.size() && col >= 0 && col < map.get(row).length() && map.get(row).charAt(col) == '#' ? 1 : 0;
  }

  public final int tileWidth()
  {
    return 16;
  }

  public final int tileHeight()
  {
    return 16;
  }

  public final int random(int min, int max, int step)
  {
    // Gives min, min+step, and so on, up to the last step not past max: random(2, 10, 3) picks
    // from 2, 5 and 8. A step of 0 throws ArithmeticException, and max below min makes the bound 0
    // or less, which nextInt rejects.
    return min + rng.nextInt((max - min) / step + 1) * step;
  }

  public final double atan2(double a, double b)
  {
    // Passes a and b to Math.atan2 unchanged, so a is the y part and b the x part.
    return Math.atan2(a, b);
  }

  // Prints "<frame> <animation> <x> <y>" a bat a frame, in place of the engine's window
  public static void main(String[] args) throws Exception
  {
    CavernsOfFire game = new CavernsOfFire(Files.readAllLines(Paths.get(args[0])));
    for (int frame = 0; frame <= 60; frame++)
    {
      for (Bat bat : game.bats)
      {
        // Frame 0 shows where respawn() settled the bats
        if (frame > 0)
        {
          bat.update();
          bat.move();
        }
        System.out.println(frame + " " + bat.animation + " " + bat.x + " " + bat.y);
      }
    }
  }
}
