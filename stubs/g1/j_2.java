// Stand-in for the measurement SDK's data store: a real SQLite database with a trigger_uris table.
package g1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class j_2 extends UploadPart {
    public static final String NAME = "google_app_measurement.db";
    SQLiteDatabase db;

    public j_2(a4_2 a) {
        super(a);
    }

    public void G0() {
    }

    public void x() {
    }

    public boolean g0() {
        return a.a.b.getDatabasePath(NAME).exists();
    }

    public SQLiteDatabase A() {
        if (db == null) {
            db = a.a.b.openOrCreateDatabase(NAME, Context.MODE_PRIVATE, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT, timestamp_millis INTEGER, source INTEGER)");
        }
        return db;
    }
}
