package unnamed;

import java.io.FileNotFoundException;
import java.nio.file.Paths;

/** Opens a ChunkSource; each throws when what it names is missing. */
public class ChunkFactory {
	/** An asset: a class-path resource, else a file relative to the working directory. */
	public static ChunkSource parse(String name) throws FileNotFoundException {
		ChunkSource source = new ChunkSource(name);
		if (!source.isReady()) throw new FileNotFoundException(name);
		return source;
	}

	/** A file by its path. */
	public static ChunkSource parseAlt(String path) throws FileNotFoundException {
		return parse(Paths.get(path).toAbsolutePath().toString());
	}
}
