package unnamed;

import java.util.HashMap;

/**
 * The download of one map file for its loader (run on a loader thread), and the fields of the
 * install manifest (the listed distribution files), of a data entry (name, size, count) and of a
 * map (its search grid, size and packet-handler table).
 */
public class Config implements Runnable {
	public Loader loader;
	public MapEntry entry;

    /**
     * Fields start as null and zero, and nothing checks or bounds them.
     */
    public String name;
    public int size;
    public int count;
   public boolean enabled;
   public String fileList;
   public int version;
   public boolean debug;
   public String path;
   public HashMap entries;
   public int index;
   /** The keyboard's key 41 shows an icon and key 45 the other caption. */
   public static boolean alternateKeys;

    public GridSearch gridSearch;
    /**
     * Width and height are shorts, so each is at most 32767.
     */
    public short width, height;
    public PacketHandler[] handlers;

	public Config() {
	}

	public Config(Loader loader, MapEntry entry) {
		this.loader = loader;
		this.entry = entry;
	}

	@Override
	public void run() {
		try {
			byte[] data = Storage.download(Resources.getStorage().baseUrl
					+ entry.name);
			// retry twice, a second apart, before giving up
			if (data == null) {
				Threads.sleep(1000L);
				data = Storage.download(Resources.getStorage().baseUrl
						+ entry.name);
				if (data == null) {
					Threads.sleep(1000L);
					data = Storage.download(Resources.getStorage().baseUrl
							+ entry.name);
					if (data == null) {
						Loader.fail(loader);
						return;
					}
				}
			}
			if (!Storage.isEnabled("arr_savemap")) {
				Storage.save(entry.file, data);
			}
			// The byte count is recorded even when saving to file is skipped.
			Storage.putInt("arr_check_" + entry.id, data.length);
			Resources.getStorage().setDirty(true);
			entry.loaded = true;
			Loader.complete(loader);
		} catch (Exception e) {
			e.printStackTrace();
			Loader.fail(loader);
			// Unlike the download-failure path above, an exception also empties this loader's
			// queue and sets the shared failed flag.
			Loader.queue(loader).clear();
			Loader.failed = true;
		}
	}

   public boolean hasGdxJar() {
      // Substring test, so "oldgdx.jar" also matches; fileList must be non-null.
      return this.fileList.contains("gdx.jar");
   }

   public boolean hasArrDataGame() {
      return this.fileList.contains("arr_data_game");
   }

   public boolean hasCoreBeatdz() {
      return this.fileList.contains("core.beatdz");
   }

   public boolean hasMusicSoundZip() {
      return this.fileList.contains("music_sound.zip");
   }

   public boolean hasNinjaReBorn() {
      return this.fileList.contains("NinjaReBorn.exe");
   }

   @Override
   public String toString() {
      // Prints fields under single-letter keys a through g; debug is not included.
      return "LangLa_fb{a="
         + this.count
         + ", b="
         + this.version
         + ", c="
         + this.index
         + ", d="
         + this.fileList
         + ", e="
         + this.path
         + ", f="
         + this.enabled
         + ", g="
         + this.entries
         + "}";
   }
}
