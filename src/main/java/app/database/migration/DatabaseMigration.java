/*
 * Base for one schema step: a subclass's migrate applies the changes that take the database from
 * startVersion to endVersion.
 */
package app.database.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DatabaseMigration {
    public final int startVersion;
    public final int endVersion;

    public DatabaseMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SupportSQLiteDatabase db);
}
