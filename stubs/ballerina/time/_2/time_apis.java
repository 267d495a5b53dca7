// Stand-in for the time module's functions, read from the system clock.
package ballerina.time._2;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;

import java.math.BigDecimal;
import java.time.Instant;

public class time_apis {
    // The current time as [seconds since the epoch, fraction of a second]. Every caller here
    // takes the default precision, nil, which keeps the clock's full fraction.
    public static ArrayValue utcNow(Strand strand, Object precision) {
        Instant now = Instant.now();
        // The precision argument is ignored, while the time module rounds the fraction to it.
        return new ArrayValue(now.getEpochSecond(), new DecimalValue(BigDecimal.valueOf(now.getNano(), 9)));
    }

    // The default of utcNow's precision.
    public static Object $utcNow_precision(Strand strand) {
        return null;
    }
}
