// Stand-in for the runtime's decimal value.
package io.ballerina.runtime.internal.values;

import java.math.BigDecimal;

public class DecimalValue {
    private final BigDecimal value;

    public DecimalValue(String value) {
        this(new BigDecimal(value));
    }

    public DecimalValue(BigDecimal value) {
        this.value = value;
    }

    public BigDecimal value() {
        return value;
    }

    public DecimalValue subtract(DecimalValue other) {
        // Exact here, where the runtime rounds to 34 digits (DECIMAL128).
        return new DecimalValue(value.subtract(other.value));
    }

    @Override
    public String toString() {
        return value.toPlainString();
    }
}
