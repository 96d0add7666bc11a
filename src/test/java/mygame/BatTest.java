/*
 * Builds games from inline maps and calls only update, never move, so bats keep their constructed
 * positions while the tests check their animation and velocity.
 */
package mygame;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public final class BatTest
{
  private static CavernsOfFire run(int updates, String... lines)
  {
    return update(new CavernsOfFire(Arrays.asList(lines)), updates);
  }

  private static CavernsOfFire update(CavernsOfFire game, int updates)
  {
    for (int i = 0; i < updates; i++)
    {
      // One round updates every bat once, in list order.
      game.bats.forEach(Bat::update);
    }
    return game;
  }

  @Test
  public final void settlesOnNearestLedge()
  {
    String got = "";
    for (Bat bat : run(0, "#########", "#       #", "# #   B #", "#  B    #", "#       #", "#     B #", "#       #", "#########").bats)
    {
      got += bat.animation + " " + bat.x + " " + bat.y + ",";
    }
    // The bat read at (96,32) is expected one tile up at (96,16), under the top wall. The bat at
    // (48,48) is expected one tile left at (32,48), under the '#' at column 2, row 2. The bat at
    // (96,80) is expected one tile down at (96,96), on the floor, showing bat_u.
    assertEquals("bat_d 96.0 16.0,bat_d 32.0 48.0,bat_u 96.0 96.0,", got);
  }

  @Test
  public final void wakesThenDives()
  {
    CavernsOfFire game = run(4, "#######", "#    B#", "#     #", "#  P  #", "#     #", "#B    #", "#######");
    Bat ceiling = game.bats.get(0);
    // After 4 updates, the ceiling bat at (80,16) is still not falling, though the player at
    // (48,48) is near.
    assertTrue(ceiling.velocityY == 0);
    update(game, 21);
    Bat floor = game.bats.get(1);
    // After 25 updates in all, each bat heads toward the player: the ceiling bat goes left and
    // down, the floor bat right and up.
    assertTrue(ceiling.velocityX < 0 && ceiling.velocityY > 0 && floor.velocityX > 0 && floor.velocityY < 0);
    double fall = ceiling.velocityY;
    ceiling.update();
    // While diving, each further update adds exactly 0.07 to velocityY.
    assertEquals(fall + 0.07, ceiling.velocityY, 1e-9);
  }

  @Test
  public final void dropsStraightWhenWalledAndStaysWithoutNearPlayer()
  {
    String[] cave = {"#####", "##B##", "#   #", "#  P#", "#####"};
    Bat walled = run(25, cave).bats.get(0);
    // With rock on both sides of its tile, the bat drops with no sideways speed.
    assertTrue(walled.velocityX == 0 && walled.velocityY > 0);
    CavernsOfFire far = run(0, cave);
    Bat bat = far.bats.get(0);
    far.player.x = bat.x + 100;
    update(far, 30);
    // A player 100 pixels to the side does not wake the bat, nor does a one-tile map with no
    // player.
    assertTrue(bat.velocityY == 0 && run(30, "B").bats.get(0).velocityY == 0);
  }
}
