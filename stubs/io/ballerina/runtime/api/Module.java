// Stand-in for the runtime's module identity: a module's name and version.
package io.ballerina.runtime.api;

/**
 * Unlike the runtime's Module, this one keeps no organization name.
 */
public record Module(String name, String version) {
}
