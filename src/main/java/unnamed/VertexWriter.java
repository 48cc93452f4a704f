/*
 * Extends VertexData with float-run writing, a component count, begin/end bracketing and shader
 * binding through per-attribute location arrays.
 */
package unnamed;

import com.badlogic.gdx.graphics.VertexAttributes;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public interface VertexWriter
    extends VertexData {

  void putFloats(float[] data, int fromElem, int length);

  int getComponents();

  @Override
  void begin();

  void end();

  void bind(ShaderProgram shader, int[] locations);

  void unbind(ShaderProgram shader, int[] locations);

  VertexAttributes getAttributes();
}
