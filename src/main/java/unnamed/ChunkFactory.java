package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

/** Makes a ChunkSource from Base64 text or from a file; each throws on bad input. */
public class ChunkFactory {
	public static ChunkSource parse(String data) {
		return new ChunkSource(Base64.getDecoder().decode(data.trim()));
	}

	public static ChunkSource parseAlt(String path) throws IOException {
		return new ChunkSource(Files.readAllBytes(Path.of(path)));
	}
}
