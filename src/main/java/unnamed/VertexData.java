package unnamed;

/**
 * Vertex data that is prepared before use.
 */
public interface VertexData {
	void begin();
}
