/*
 * Shared Room statement that deletes from the events table. Kind 0 deletes the rows of the
 * transactionId bound as its only argument, and any other kind empties the whole table.
 */
package app.cache;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteEventsStatement extends SharedSQLiteStatement {

    public final int kind;

    public DeleteEventsStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM mindbox_events_table WHERE transactionId = ?";
            default:
                return "DELETE FROM mindbox_events_table";
        }
    }
}
