package unnamed;

import java.util.HashMap;

/**
 * The download of one map file for its loader (run on a loader thread), and the fields of the
 * install manifest (the listed distribution files), of a data entry (name, size, count) and of a
 * map (its search grid, size and packet-handler table).
 */
public class Config implements Runnable {
	public Loader first;
	public MapEntry second;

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

	public Config(Loader first, MapEntry second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public void run() {
		try {
			byte[] arr_check = Storage.download(Resources.getStorage().baseUrl
					+ second.name);
			// retry twice, a second apart, before giving up
			if (arr_check == null) {
				Threads.sleep(1000L);
				arr_check = Storage.download(Resources.getStorage().baseUrl
						+ second.name);
				if (arr_check == null) {
					Threads.sleep(1000L);
					arr_check = Storage.download(Resources.getStorage().baseUrl
							+ second.name);
					if (arr_check == null) {
						Loader.fail(first);
						return;
					}
				}
			}
			if (!Storage.isEnabled("arr_savemap")) {
				Storage.save(second.file, arr_check);
			}
			// The byte count is recorded even when saving to file is skipped.
			Storage.putInt("arr_check_" + second.id, arr_check.length);
			Resources.getStorage().setDirty(true);
			second.loaded = true;
			Loader.complete(first);
		} catch (Exception e) {
			e.printStackTrace();
			Loader.fail(first);
			// Unlike the download-failure path above, an exception also empties this loader's
			// queue and sets the shared failed flag.
			Loader.queue(first).clear();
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
