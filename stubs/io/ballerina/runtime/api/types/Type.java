// Stand-in for the runtime's type interface: every type has a name.
package io.ballerina.runtime.api.types;

public interface Type {
    String getName();
}
