package gl;

public final class GlUtil {
    private GlUtil() {
    }

    /** GL reports an unknown or inactive shader variable as a location below 0. */
    public static void checkLocation(int location, String label) {
        if (location < 0) {
            throw new RuntimeException("Unable to locate '" + label + "' in program");
        }
    }
}
