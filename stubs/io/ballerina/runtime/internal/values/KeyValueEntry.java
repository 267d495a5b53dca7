// Stand-in for one key and its value among the initial values of a new map or record value.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BMapInitialValueEntry;

public record KeyValueEntry(Object key, Object value) implements BMapInitialValueEntry {
}
