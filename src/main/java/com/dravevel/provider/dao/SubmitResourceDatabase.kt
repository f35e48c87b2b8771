/*
 * Keeps draft resources in a local SQLite table, one row per draft holding its JSON, and shares
 * one helper through a file-level variable. The row id is the draft's identity. addData writes it
 * back into localId, and every read sets localId from the id column rather than from the JSON.
 */
package com.dravevel.provider.dao

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.dravevel.provider.network.investigation.bean.SumbitResourceBean
import com.google.gson.Gson

private var database: SubmitResourceDatabase? = null

/** Opens the database of saved resources when given a context; later calls without one return it. */
fun getSubmitResourceDatabase(context: Context? = null): SubmitResourceDatabase {
    // Each call with a context builds a new helper and replaces the shared one. The application
    // context is kept so the shared helper holds no activity.
    if (context != null) database = SubmitResourceDatabase(context.applicationContext)
    // This throws a NullPointerException if no earlier call has supplied a context.
    return database!!
}

/** Drafts saved on the device, each row one resource as JSON. */
class SubmitResourceDatabase(context: Context) : SQLiteOpenHelper(context, "submit_resource.db", null, 1) {
    private val gson = Gson()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE resource (id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Stores the bean, replacing its row when it was loaded from here, and returns the row id as text. */
    fun addData(bean: SumbitResourceBean): String {
        val values = ContentValues().apply {
            // Only a positive localId is sent. A draft with localId 0 or less therefore gets a
            // fresh AUTOINCREMENT id, while a draft loaded from here replaces its own row.
            if (bean.localId > 0) put("id", bean.localId)
            // The JSON is written before localId is updated, so a new draft's stored JSON keeps
            // its old localId. Reads replace that value with the id column.
            put("json", gson.toJson(bean))
        }
        // insertWithOnConflict returns -1 on failure, and that value then becomes localId and the
        // returned text.
        bean.localId = writableDatabase.insertWithOnConflict("resource", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        return bean.localId.toString()
    }

    /**
     * Returns null when no row has that id.
     */
    fun getIdData(id: Long): SumbitResourceBean? = query("WHERE id = ?", id.toString()).firstOrNull()

    /** One page of drafts, newest first. */
    fun getPage(page: Int, size: Int = 10) = query("ORDER BY id DESC LIMIT ? OFFSET ?", size.toString(), ((page - 1) * size).toString())

    /**
     * Counts every row and narrows the long result to Int.
     */
    fun count() = DatabaseUtils.queryNumEntries(readableDatabase, "resource").toInt()

    /**
     * Pages are 1-based: getPage(2) gives LIMIT 10 OFFSET 10, which is the 11th to 20th newest
     * rows. The lazy sequence is drained by toList inside use, so every row is read before the
     * cursor is closed.
     */
    private fun query(clause: String, vararg args: String) =
        readableDatabase.rawQuery("SELECT id, json FROM resource $clause", args).use { c ->
            generateSequence { if (c.moveToNext()) gson.fromJson(c.getString(1), SumbitResourceBean::class.java).apply { localId = c.getLong(0) } else null }.toList()
        }
}
