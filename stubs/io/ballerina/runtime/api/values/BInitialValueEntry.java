// Stand-in for one entry of the initial values given to a new structured value.
package io.ballerina.runtime.api.values;

public interface BInitialValueEntry {
}
