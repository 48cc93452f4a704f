package unnamed;

/**
 * The device's display modes, which pick the default quality settings; a backend sets them.
 */
public class DeviceProfile {

    private static final DeviceProfile current = new DeviceProfile();

    public int primaryMode, secondaryMode;

    public static DeviceProfile current() {
        return current;
    }
}
