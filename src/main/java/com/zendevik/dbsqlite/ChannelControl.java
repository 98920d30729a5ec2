/*
 * Singleton over the gc_channel table. getInstance opens the writable database once through
 * SQLHelper and keeps it in a static field. The count, read, insert and delete methods all use
 * that field. getInstance must therefore run before any other method, or wsql is still null. Rows
 * that are read come back as ChannelItem objects.
 */
package com.zendevik.dbsqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zendevik.datas.ChannelItem;
import com.zendevik.mathods.GetcurAppversonMsg;

import java.util.ArrayList;

/**
 * 文件名称：com.zendevik.dbsqlite.ChannelControl.java
 */
public class ChannelControl {
    private static SQLiteDatabase wsql;
    private static ChannelControl addressControl = new ChannelControl();

    private ChannelControl() {
    }

    /**
     * Synchronized on the class, so two first calls cannot both open the database. Later calls
     * reuse wsql, and the context they pass is used only to read the version code.
     */
    public synchronized static ChannelControl getInstance(Context context) {
        int verCode = GetcurAppversonMsg.getCurversonCode(context);
        SQLHelper mdb;
        if (wsql == null) {

            mdb = new SQLHelper(context,verCode);
            wsql = mdb.getWritableDatabase();
        }
        return addressControl;
    }

    /**
     * Loads every row just to count them; returns true when the table holds at least one row.
     */
    public boolean hasChannelItems() {
        boolean b = false;
        Cursor cr = null;
        cr = wsql.query(
                "gc_channel", null, null, null, null, null, null);
        int mun = cr.getCount();
        b = mun > 0;
        cr.close();
        return b;
    }

    public ArrayList<ChannelItem> getChannelItems() {
        Cursor cr = null;
        ArrayList<ChannelItem> items = new ArrayList<ChannelItem>();
        cr = wsql.query(
                "gc_channel", null, null, null, null, null, null);
        // Walks the rows in whatever order the query returns them, since there is no ORDER BY. An
        // empty table skips the loop and returns an empty list.
        for (boolean has = cr.moveToFirst(); has; has = cr.moveToNext()) {
            int channelid = cr.getInt(cr.getColumnIndex("channelid"));
            int channelorderid = cr.getInt(cr
                    .getColumnIndex("channelorderid"));
            int channelselected = cr.getInt(cr
                    .getColumnIndex("channelselected"));
            String channelname = cr.getString(cr
                    .getColumnIndex("channelname"));
            items.add(new ChannelItem(channelid, channelname, channelorderid,
                    channelselected));
        }
        cr.close();
        return items;
    }

    /**
     * The keys in values must match the column names in SQLTables. insert returns the new row id,
     * or -1 on error, and that result is discarded.
     */
    public void addChannelItem(ContentValues values) {
        wsql.insert("gc_channel", null, values);
    }

    /**
     * A null where clause deletes every row.
     */
    public void deleteChannelItems() {
        wsql.delete("gc_channel", null, null);
    }

}
