// Stand-in for the runtime's type checks and conversions, for the types and values used here.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

public class TypeChecker {
    // An error type holds any error, a union any value of a member; a record or object value
    // belongs to the type it was made with.
    public static boolean checkIsType(Object value, Type type) {
        if (type instanceof BUnionType union) {
            for (Type member : union.getMemberTypes()) {
                if (checkIsType(value, member)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof BErrorType) {
            return value instanceof BError;
        }
        if (value instanceof MapValueImpl<?, ?> map) {
            // A record or object value matches only the exact type it was made with, whereas the
            // runtime also accepts a value whose shape fits the type.
            return map.getType() == type;
        }
        return value instanceof AbstractObjectValue object && object.getType() == type;
    }

    public static boolean isEqual(Object a, Object b) {
        // Lists are compared by reference here, unlike the runtime's deep equality.
        return Objects.equals(a, b);
    }

    // A decimal is rounded to the nearest int, a tie to the even one.
    public static long anyToInt(Object value) {
        if (value instanceof Long number) {
            return number;
        }
        if (value instanceof DecimalValue decimal) {
            return decimal.value().setScale(0, RoundingMode.HALF_EVEN).longValueExact();
        }
        throw new ErrorValue(StringUtils.fromString("cannot convert '" + value + "' to type 'int'"));
    }

    public static DecimalValue anyToDecimal(Object value) {
        if (value instanceof DecimalValue decimal) {
            return decimal;
        }
        if (value instanceof Long number) {
            return new DecimalValue(BigDecimal.valueOf(number));
        }
        throw new ErrorValue(StringUtils.fromString("cannot convert '" + value + "' to type 'decimal'"));
    }
}
