/*
 * Holds a fixed 51-byte block of settings that is persisted under the key "arr_config" and shared
 * through one lazily created instance. Stored bytes are used only when they have exactly the
 * expected length, and otherwise defaults are built and saved. Each setter writes one slot and
 * then saves the whole array. Any exception while indexing replaces every value with the defaults.
 */
package unnamed;

public class ArrConfig
{
    public static ArrConfig instance;
    public byte[] data;
    public int length;
    
    public ArrConfig()
    {
        final byte[] bytes = ByteStore.read("arr_config");
        this.data = bytes;
        this.length = 51;
        if (bytes == null || bytes.length != this.length) {
            reset();
        }
    }
    
    public static ArrConfig getInstance()
    {
        if (instance == null) {
            instance = new ArrConfig();
            // Slot 28 is forced to 4 in memory only, without a save, whether the data was loaded
            // or defaulted.
            instance.data[28] = 4;
            ConfigListeners.notifyCreated();
        }
        return instance;
    }
    
    public static boolean isLoaded()
    {
        boolean loaded = false;
        try {
            final ArrConfig config = ArrConfig.instance;
            // This is true only when an instance exists and slot 25 is nonzero, and a reset sets
            // slot 25 to 4. Any exception is swallowed and gives false.
            if (config != null && config.data[25] != 0) {
                loaded = true;
            }
        }
        catch (Exception ex) {}
        return loaded;
    }
    
    public final void save()
    {
        try {
            ByteStore.write("arr_config", this.data);
        } catch (java.io.IOException e) {
            Log.error(e);
        }
    }
    
    public boolean isSet(final int index) {
        // Index 12 is always reported as unset
        if (index == 12) {
            return false;
        }
        try {
            if (this.data[index] == 1) {
                return true;
            }
        }
        catch (Exception ex) {
            reset();
        }
        return false;
    }
    
    // Restores the default values and persists them
    public final void reset()
    {
        final byte[] data = new byte[this.length];
        data[0] = 1;
        data[1] = 1;
        // Slot 2 is 0 only when the primary mode is 2 and the secondary mode is not 2. For
        // example, primary 2 with secondary 1 gives 0, and primary 2 with secondary 2 gives 1.
        data[2] = (byte)((DeviceProfile.current().primaryMode == 2 && DeviceProfile.current().secondaryMode != 2) ? 0 : 1);
        data[3] = 1;
        data[4] = 0;
        data[5] = 0;
        data[6] = 1;
        data[7] = 0;
        data[8] = 0;
        Session.active.refresh();
        data[9] = 1;
        data[10] = 0;
        data[11] = 0;
        data[12] = 0;
        data[13] = 0;
        data[14] = 1;
        data[15] = 0;
        data[16] = 0;
        data[17] = 0;
        data[18] = 0;
        data[19] = 0;
        data[20] = 1;
        data[21] = 0;
        data[22] = 0;
        data[23] = 1;
        data[24] = 1;
        data[25] = 4;
        // Primary mode 1 gives 0 for slots 26 and 27. Any other mode gives 1 and 3. Slots 33 to 50
        // keep the zero that array creation gives them.
        data[26] = (byte)((DeviceProfile.current().primaryMode == 1) ? 0 : 1);
        data[27] = (byte)((DeviceProfile.current().primaryMode == 1) ? 0 : 3);
        data[28] = 4;
        data[29] = 0;
        data[30] = 0;
        data[31] = 0;
        data[32] = 0;
        // The field is replaced before saving so that the defaults are what gets written.
        this.data = data;
        save();
    }
    
    public void setByte(final int index, final int value) {
        try {
            final byte[] data = this.data;
            if (data != null) {
                // The value is narrowed to a byte, so 300 is stored as 44. An out-of-range index
                // throws, and the resulting reset discards all current values.
                data[index] = (byte)value;
                save();
            }
        }
        catch (Exception ex) {
            reset();
        }
    }
    
    public byte getByte(final int index) {
        if (index == 12) {
            return 0;
        }
        try {
            return this.data[index];
        }
        catch (Exception ex) {
            reset();
            return 0;
        }
    }
    
    public void setFlag(final int index, final boolean set) {
        try {
            if (set) {
                // Only 1 counts as set in isSet, so flags written here round-trip exactly.
                this.data[index] = 1;
            }
            else {
                this.data[index] = 0;
            }
            this.save();
        }
        catch (Exception ex) {
            reset();
        }
    }
}
