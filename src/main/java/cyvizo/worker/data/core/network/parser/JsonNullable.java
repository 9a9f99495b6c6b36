/*
 * Lets a value report whether it should serialize as JSON null.
 */
package cyvizo.worker.data.core.network.parser;

public interface JsonNullable {
    boolean isJsonNull();
}
