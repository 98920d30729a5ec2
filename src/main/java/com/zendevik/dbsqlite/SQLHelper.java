/*
 * Opens gouchao_database.db and creates its gc_channel table through SQLiteOpenHelper, using the
 * passed verCode as the database version.
 */
package com.zendevik.dbsqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zendevik.mathods.GetcurAppversonMsg;

/**
 * 文件名称：com.zendevik.dbsqlite.SQLHelper.java
 */
public class SQLHelper extends SQLiteOpenHelper  {
    public static final String DB_NAME = "gouchao_database.db";

    private int verCode;

    public SQLHelper(Context context,int verCode) {
        super(context, DB_NAME, null, verCode);

        this.verCode = GetcurAppversonMsg.getCurversonCode(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQLTables.TABLE_CHANNEL);
    }

    /**
     * Runs when the stored version is below verCode. It reruns onCreate, whose
     * create-if-not-exists statement keeps an existing gc_channel table and its rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.onCreate(db);
    }
}
