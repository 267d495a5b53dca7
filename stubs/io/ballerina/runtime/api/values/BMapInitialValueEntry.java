// Stand-in for one entry of the initial values given to a new map or record value.
package io.ballerina.runtime.api.values;

public interface BMapInitialValueEntry extends BInitialValueEntry {
}
