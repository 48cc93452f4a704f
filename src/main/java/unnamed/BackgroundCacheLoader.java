package unnamed;

import java.util.Vector;

public class BackgroundCacheLoader extends XYEntity {

  public static boolean flagOne;

  public static boolean flagTwo;

  public static Object lockOne = new Object();

  public static Object lockTwo = new Object();

  public static Object lockThree = new Object();

  public static Object lockFour = new Object();

  public static Vector listOne = new Vector<>();

  public static Vector listTwo = new Vector<>();

  public static Vector listThree = new Vector<>();

  public static Vector listFour = new Vector<>();

  public static Vector listFive = new Vector<>();

  public static boolean flagThree = false;

  public static boolean flagFour = false;

  public short shortOne;

  public int intOne;

  public String nameOne;

  public short shortTwo;

  public boolean enabled;

  public int countOne = 0;

  public int countTwo = 0;

  public int countThree = 0;

  public int limit = 10;

  static {
    // Static initializers run in text order, so the locks and lists above already exist when
    // initTables() runs; moving this block above them would leave them null.
    initTables();
  }

}
