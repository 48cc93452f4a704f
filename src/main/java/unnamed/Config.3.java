package unnamed;

import java.util.HashMap;

public class Config {
   public boolean enabled;
   public String fileList;
   public int count;
   public int version;
   public boolean debug;
   public String path;
   public HashMap entries;
   public int index;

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
