/*
 * BigDecimal.valueOf reads each double through its decimal string, so divide(2, 3, 2) gives 0.67.
 * A b of zero throws ArithmeticException.
 */
package calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Exact decimal arithmetic. */
public final class ArithmeticUtil {
    public static final ArithmeticUtil INSTANCE = new ArithmeticUtil();

    private ArithmeticUtil() {
    }

    /** a / b rounded half up to scale decimals. */
    public double divide(double a, double b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
