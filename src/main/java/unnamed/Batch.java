package unnamed;

import com.badlogic.gdx.math.Matrix4;

/**
 * Adds matrix access and begin, draw, end and flush to Renderer.
 */
public interface Batch extends Renderer {

	Matrix4 getTransformMatrix();

	void begin();

	void setProjectionMatrix(Matrix4 filteredTransform);

	void setTransformMatrix(Matrix4 filteredTransform);

	void draw(Bounds2 textureBounds, float[] vertices, int i, int j);

	void end();

	void flush();
}
