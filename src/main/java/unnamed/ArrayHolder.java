/*
 * Holds a public array of Measurements, and toString prints each element through Arrays.toString.
 */
package unnamed;

import java.util.Arrays;

public class ArrayHolder {

  public Measurements[] measurements;

  @Override
  public String toString() {
    return "LangLa_hz{a=" + Arrays.toString(measurements) + '}';
  }
}
