/*
 * Opens a SQLite question database, builds its tables on first creation by running each line of a
 * bundled asset script, and reads rows back as lists keyed by column name. select and getTableData
 * both go through query. query returns one list per requested column, aligned by row, so index i
 * of every list belongs to the same row.
 */
package com.ixtelin.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The question database. On creation its tables are made and filled from the SQL file in assets,
 * one statement a line.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Kept because onCreate needs the assets, and SQLiteOpenHelper passes onCreate only the
     * database.
     */
    final Context context;

    /**
     * Builds the database now, as a first run needs it.
     */
    public DatabaseHelper(Context context, String name) {
        this(context, name, 1);
        // Opening for writing makes SQLiteOpenHelper call onCreate when the file doesn't exist
        // yet, so the script runs here rather than on some later first read.
        getWritableDatabase();
    }

    public DatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("cricket_dadagiri.sql"), "UTF-8"));
            String line;
            // execSQL runs a single statement, so each line must hold exactly one whole statement;
            // a statement split across lines would not run as written.
            while ((line = reader.readLine()) != null) {
                db.execSQL(line);
            }
            reader.close();
        } catch (IOException e) {
            // A RuntimeException escapes onCreate, so the transaction SQLiteOpenHelper wraps
            // around it isn't marked successful and the partly filled tables are rolled back.
            throw new RuntimeException(e);
        }
    }

    /**
     * Empty, so raising the version number leaves the existing tables and rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Maps each field to its values over the rows where `column operator value`, in orderBy order.
     */
    public HashMap<String, ArrayList<String>> select(String table, ArrayList<String> fields,
            String column, String operator, String value, String orderBy) {
        // Only value is bound as an argument; column and operator go into the SQL text as given.
        // For example "id", "=", "2" gives the clause id = ? with argument "2".
        return query(table, fields, column + " " + operator + " ?", new String[]{value}, orderBy);
    }

    /**
     * Maps each column to its values over all rows, in orderBy order.
     */
    public HashMap<String, ArrayList<String>> getTableData(String table, ArrayList<String> columns,
            String orderBy) {
        return query(table, columns, null, null, orderBy);
    }

    HashMap<String, ArrayList<String>> query(String table, ArrayList<String> fields, String where,
            String[] args, String orderBy) {
        // Every requested field gets an empty list up front, so a query that matches no rows still
        // returns every key, each mapped to an empty list.
        HashMap<String, ArrayList<String>> result = new HashMap<String, ArrayList<String>>();
        for (String field : fields) {
            result.put(field, new ArrayList<String>());
        }
        // Columns are requested in the order of fields, which is what lets cursor index i below be
        // stored under fields.get(i).
        Cursor cursor = getReadableDatabase().query(table, fields.toArray(new String[0]), where,
                args, null, null, orderBy);
        while (cursor.moveToNext()) {
            for (int i = 0; i < fields.size(); i++) {
                // getString returns every value as text, so numeric ids come back as strings such
                // as "1".
                result.get(fields.get(i)).add(cursor.getString(i));
            }
        }
        cursor.close();
        return result;
    }
}
