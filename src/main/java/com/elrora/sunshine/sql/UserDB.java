/*
 * Keeps the single User state as a serialized string in one row of user.db, with id 0. load either
 * seeds that row from the current in-memory User or restores User from it. save overwrites the
 * row, so save only has a row to change after load has run.
 */
package com.elrora.sunshine.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elrora.sunshine.dialog.ActivityData;
import com.elrora.sunshine.game.User;

public class UserDB extends SQLiteOpenHelper {
    public static final String db_name="user.db";
    private SQLiteDatabase writableDatabase;

    private static UserDB instance;
    public static UserDB getInstance(){
        if(instance==null){
            instance=new UserDB(ActivityData.context,2);
        }
        return instance;
    }

    public UserDB(Context context, int version) {
        super(context,db_name, null,version);
        writableDatabase=getWritableDatabase();
    }

    public void load(){
        Cursor cursor = writableDatabase.query("user", null, null, null, null, null, null, null);
        // On first run nothing is stored yet, so the current User is written out as the initial
        // row with id 0.
        if(cursor.getCount()==0){
            ContentValues values=new ContentValues();
            values.put("data",User.getInstance().getZipString());
            values.put("id",0);
            writableDatabase.insert("user",null,values);
        }else {
            // Only the first row is read; any other rows are ignored.
            cursor.moveToFirst();
            User.getInstance().setByZipString(cursor.getString(cursor.getColumnIndex("data")));
        }
        cursor.close();
    }

    public void save(){
        ContentValues values=new ContentValues();
        values.put("data",User.getInstance().getZipString());
        // This is an update only and inserts nothing, so before load creates row 0 it changes zero
        // rows.
        writableDatabase.update("user", values, "id = ?", new String[]{"0"});
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTableSQL="create table user (data string,id int)";
        db.execSQL(createTableSQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
