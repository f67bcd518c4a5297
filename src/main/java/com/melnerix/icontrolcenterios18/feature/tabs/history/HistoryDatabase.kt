/*
 * Stores scanned barcodes in a SQLite table. add inserts one row, rows reads all rows in rowid
 * order, and clear deletes them. Each call opens the helper's database and closes it again through
 * use, so no connection outlives the call.
 */
package com.melnerix.icontrolcenterios18.feature.tabs.history

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The scan history: one table of barcode text, format and local date, in insertion order.
 */
class HistoryDatabase(context: Context) : SQLiteOpenHelper(context, "history.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The date column fills itself from SQLite's local time at insert, so add sets only text
        // and format.
        db.execSQL(
            "CREATE TABLE history (text TEXT NOT NULL, format TEXT NOT NULL, " +
                "date TEXT NOT NULL DEFAULT (datetime('now', 'localtime')))"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun add(text: String, format: String) {
        writableDatabase.use {
            // insertOrThrow raises an SQLException when the insert fails instead of returning -1.
            it.insertOrThrow("history", null, ContentValues().apply {
                put("text", text)
                put("format", format)
            })
        }
    }

    /** Each row as text, format, date. */
    fun rows(): List<List<String>> = readableDatabase.use { db ->
        db.rawQuery("SELECT text, format, date FROM history ORDER BY rowid", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) List(3) { cursor.getString(it) } else null }.toList()
        }
    }

    fun clear() {
        // A null where clause deletes every row, while the table itself stays.
        writableDatabase.use { it.delete("history", null, null) }
    }
}
