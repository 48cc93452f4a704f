/*
 * A Codec that also works on a span of a short sample array, given by offset and length.
 */
package unnamed;

public interface Transform extends Codec {

  @Override
  void reset();

  void apply(short[] samples, int offset, int length);
}
