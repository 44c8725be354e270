package util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {
    private DateUtil() {
    }

    /** The present moment in the given format, e.g. today's date for "yyyy-MM-dd". */
    public static String formatNow(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
