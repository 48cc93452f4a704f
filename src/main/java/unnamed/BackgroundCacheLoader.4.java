package unnamed;

public class BackgroundCacheLoader extends XYEntity {

    // Fetches the entry's data in the background, stores it and caches the decoded image.
    public static void cacheTiles(TileIndex index) {
        TaskExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        Image image = null;
                        try {
                            TileLoader.getSource();
                            if (!TileLoader.isReady()) return;
                            String prefix = TileLoader.getSource().prefix;
                            String name = TileLoader.getSource().name;
                            TileLoader.getSource();
                            // The parentheses make the +1 integer addition; without them a load
                            // result of 2 would append "21" instead of "3", giving prefix + name +
                            // "3/" + path.
                            String attempt = prefix +
                                    name +
                                    (index.load(index.path) + 1)
                                    + "/" + index.path;
                            byte[] download = TileSource.readBytes(attempt);
                            // A failed download returns before anything is stored.
                            if (null == download) return;
                            TileSource.store(index.key, download);
                            // Scale and small-map entries are stored but never decoded or cached;
                            // they only trigger a rescale or a dirty mark.
                            if (index.key.startsWith("mapscale_")) {
                                AppHolder.get().renderer.scale(AppHolder.get().mapScale);
                                return;
                            }
                            if (index.key.startsWith("mapsmall_") && AppHolder.get().map instanceof EntryTable) {
                                ((EntryTable) AppHolder.get().map).markDirty();
                                return;
                            }
                            // Matches "mapmini" anywhere in the key, unlike the prefix checks
                            // above.
                            if (index.key.contains("mapmini")) {
                                image = TileSource.decode(MiniMapConverter.convert(download));
                            } else {
                                image = TileSource.decode(download);
                            }
                            TileIndex target = index;
                            target.cache.put(target.cacheKey, image);
                        } catch (Exception ignored) {
                            // a failed load leaves the entry uncached
                        } finally {
                            if (null != image) image.failed = true;
                        }
                    }
                }

        );
    }
}
