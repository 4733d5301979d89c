package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/** The battery's charge level (percent) and temperature (tenths of a degree Celsius). */
public final class BatteryInfo {
    /** Degrees with at most one decimal, such as "31.5". */
    public static final NumberFormat tempFormat = new DecimalFormat("0.#");
    public int level;
    /**
     * In tenths: 315 means 31.5 °C, so divide by 10 before tempFormat.
     */
    public int temperature;
}
