/*
 * Room deletion adapter for two tables: kind 0 deletes events from mindbox_events_table by uid,
 * and any other kind deletes monitoring rows from mb_monitoring by id. c() supplies the SQL and
 * e() binds its single placeholder, so both must branch on kind the same way.
 */
package app.cache;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cloud.mindbox.mobile_sdk.models.Event;
import cloud.mindbox.mobile_sdk.monitoring.data.room.entities.MonitoringEntity;

public final class DeleteEntityAdapter extends EntityDeletionOrUpdateAdapter {

    public final int kind;
    public final Object entity;

    public DeleteEntityAdapter(Object entity, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.entity = entity;
    }

    @Override
    public final String c() {
        switch (kind) {
            case 0:
                return "DELETE FROM `mindbox_events_table` WHERE `uid` = ?";
            default:
                return "DELETE FROM `mb_monitoring` WHERE `id` = ?";
        }
    }

    /**
     * Binds argument 1 through b0. The value must be an Event for kind 0 and a MonitoringEntity
     * for any other kind, or the cast throws.
     */
    @Override
    public final void e(SupportSQLiteStatement statement, Object value) {
        int k = kind;
        switch (k) {
            case 0:
                Event ok = (Event) value;
                statement.b0(1, ((Event) ok).getUid());
                return;
            default:
                MonitoringEntity id = (MonitoringEntity) value;
                statement.b0(1, ((MonitoringEntity) id).a);
        }
    }
}
