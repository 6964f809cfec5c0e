package com.google.android.apps.docs.database.sql;

public enum SQLiteWALCheckpoint {
    DEFAULT("DEFAULT"),
    PASSIVE("PASSIVE"),
    FULL("FULL"),
    RESTART("RESTART"),
    TRUNCATE("TRUNCATE");
    public final String sql;

    SQLiteWALCheckpoint(String mode) {
        String statement;
        switch (mode) {
            case "DEFAULT":
                statement = "PRAGMA wal_checkpoint;";
                break;
            case "PASSIVE":
                statement = "PRAGMA wal_checkpoint(PASSIVE);";
                break;
            case "FULL":
                statement = "PRAGMA wal_checkpoint(FULL);";
                break;
            case "RESTART":
                statement = "PRAGMA wal_checkpoint(RESTART);";
                break;
            case "TRUNCATE":
                statement = "PRAGMA wal_checkpoint(TRUNCATE);";
                break;
            default:
                statement = "PRAGMA wal_checkpoint;";
                break;
        }
        this.sql = statement;
    }
}
