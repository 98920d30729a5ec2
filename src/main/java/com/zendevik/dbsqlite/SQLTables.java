package com.zendevik.dbsqlite;

import android.provider.BaseColumns;

/**
 * 文件名称：com.zendevik.dbsqlite.SQLTables.java
 */
public class SQLTables {
    /**
     * Defines gc_channel with an autoincrement _id key from BaseColumns and the four columns
     * ChannelControl reads by name; "if not exists" leaves an existing table in place.
     */
    public static String TABLE_CHANNEL = "create table if not exists gc_channel("
            + BaseColumns._ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "channelid" + " INTEGER , " + "channelname" + " VARCHAR(50) , "
            + "channelorderid" + " INTEGER , " + "channelselected"
            + " INTEGER" + ")";
}
