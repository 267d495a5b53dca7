// Stand-in for the runtime's type interface, which every type implements.
package io.ballerina.runtime.api.types;

/**
 * Declares none of the runtime's Type methods, such as getName or getTag.
 */
public interface Type {
}
