package unnamed;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Disposable;

/**
 * Adds matrix access and begin, draw, end and flush to Disposable.
 */
public interface Batch extends Disposable {

	Matrix4 getTransformMatrix();

	void begin();

	void setProjectionMatrix(Matrix4 filteredTransform);

	void setTransformMatrix(Matrix4 filteredTransform);

	void draw(Texture textureBounds, float[] vertices, int i, int j);

	void end();

	void flush();
}
