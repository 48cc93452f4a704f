package unnamed;

/**
 * Fetches every listed file from the "imgios" location, saves it and then resets the loading state.
 */
public class ImageFileCopier implements Runnable {

    /**
     * Fetches each listed file as a byte array and saves it.
     */
    @Override
    public void run() {
        try {
            for (int i = 0; i < Resources.getStorage().files.size(); i++) {
                String file = (String) Resources.getStorage().files.get(i);
                String root = Resources.getStorage().baseUrl;
                // replaceAll takes a regular expression and rewrites every "img" in the path, not
                // only the first.
                String iosPath = Resources.getStorage().imagePath.replaceAll("img", "imgios");
                // The folder segment is the file's index plus one, so index 2 fetches root +
                // iosPath + "3/" + file.
                byte[] result= Storage.download(root+iosPath+(Resources.indexOf(file) + 1)+"/"+file);

                if(null != result) {
                    Storage.save(file, result);
                }


            }
            ResourceCache.loaded = false;
            Storage.putFlag("arr_full",true);
            Resources.getStorage().setReady(false);
            Resources.count = 1;

            ResourceCache.clear();


            // Any failure writing the connection state is swallowed, so clear is still reset
            // afterwards.
            try {
                ArrConfig state = ArrConfig.getInstance();

                ByteStore.write("arr_config", state.data);
            } catch(Exception e) { }

            Resources.getStorage().clear = false;

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }
}
