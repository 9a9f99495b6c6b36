/*
 * Declares no members, so it serves only as a type name.
 */
package cyvizo.shared.data;

public interface DataStore2 {
}
