// Stand-in for a function type's parameter. The function types built here take no parameters, so
// it has no members.
package io.ballerina.runtime.api.types;

public class Parameter {
}
