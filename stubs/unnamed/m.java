// Stands in for the engine's tile point, which is not to be had.
package unnamed;

public class m
{
  public int a;
  public int b;

  public m(int column, int row)
  {
    a = column;
    b = row;
  }
}
