/*
 * Stores each owned pet as one row of the local SQLite table petList, addressed by uuid, and
 * rebuilds the shared PetList from those rows at load. A single lazily created instance opens the
 * writable database in its constructor, and Android runs onCreate on that first open. Each write
 * method changes one slice of a row inside its own transaction: a whole insert, a delete, data
 * plus sort, group only, or sort only.
 */
package com.elrora.sunshine.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elrora.sunshine.dialog.ActivityData;
import com.elrora.sunshine.game.obj.pet.Pet;
import com.elrora.sunshine.game.obj.pet.PetData;
import com.elrora.sunshine.game.obj.pet.PetList;

import java.util.Collections;

public class PetListDB extends SQLiteOpenHelper {

    public static final String db_name="petList.db";
    private SQLiteDatabase writableDatabase;

    private static PetListDB instance;
    /**
     * The first call needs ActivityData.context to be set, because the helper is built from it.
     */
    public static PetListDB getInstance(){
        if(instance==null){
            instance=new PetListDB(ActivityData.context,1);
        }
        return instance;
    }

    public PetListDB(Context context,int version) {
        super(context,db_name, null,version);
        writableDatabase=getWritableDatabase();
    }

    public void load(){
        Cursor cursor = writableDatabase.query("petList", null, null, null, null, null, null, null);

        // On an empty table no pet is added and the sort is skipped.
        if(cursor.getCount()!=0) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                PetData petDataSrc = PetData.getPetData(id);
                Pet pet = new Pet(petDataSrc);
                // Both skill lists are emptied before the stored data is applied, so the
                // template's lists do not carry over into the loaded pet.
                pet.skillList.clear();
                pet.typeSkillList.clear();
                pet.uuid=cursor.getString(cursor.getColumnIndex("uuid"));
                pet.group.setByZipString(cursor.getString(cursor.getColumnIndex("groupData")));
                String zipString = cursor.getString(cursor.getColumnIndex("data"));
                pet.setByZipString(zipString);
                // Setting oldSort and newSort to the same stored value marks the loaded order as
                // the saved one. The write methods below store newSort.
                pet.newSort=pet.oldSort=cursor.getInt(cursor.getColumnIndex("sort"));
                pet.update();
                // Pets are appended with the false flag, and the list is sorted once after every
                // row is read rather than on each insert.
                PetList.getInstance().addPet(pet,false);
            }
            Collections.sort(PetList.getInstance().mPets);
        }
        cursor.close();
    }

    public void addData(Pet pet){
        writableDatabase.beginTransaction();

        try {
            ContentValues values=new ContentValues();
            values.put("id", pet.id);
            values.put("uuid",pet.uuid);
            values.put("groupData",pet.group.getZipString());
            values.put("data",pet.getZipString());
            values.put("sort",pet.newSort);
            writableDatabase.insert("petList",null,values);
            // If put or insert throws, this line is skipped and endTransaction rolls back. The
            // exception is only printed, so callers get no sign of the failure.
            writableDatabase.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            writableDatabase.endTransaction();
        }
    }

    public void removeData(Pet pet){
        writableDatabase.beginTransaction();

        try {
            // The table has no primary key or unique constraint, so this delete and the updates
            // below affect every row that shares the uuid.
            writableDatabase.delete("petList","uuid = ?",new String[]{pet.uuid+""});
            writableDatabase.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            writableDatabase.endTransaction();
        }
    }

    public void updateData(Pet pet){
        writableDatabase.beginTransaction();

        try {
            ContentValues values=new ContentValues();
            // Only data and sort are rewritten; id and groupData keep their stored values, and
            // groupData has its own method.
            values.put("data",pet.getZipString());
            values.put("sort", pet.newSort);
            writableDatabase.update("petList",values,"uuid = ?",new String[]{pet.uuid+""});
            writableDatabase.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            writableDatabase.endTransaction();
        }
    }

    public void updateGroupData(Pet pet){
        writableDatabase.beginTransaction();

        try {
            ContentValues values=new ContentValues();
            values.put("groupData",pet.group.getZipString());
            writableDatabase.update("petList",values,"uuid = ?",new String[]{pet.uuid+""});
            writableDatabase.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            writableDatabase.endTransaction();
        }
    }

    public void updateDataSort(Pet pet){
        writableDatabase.beginTransaction();

        try {
            ContentValues values=new ContentValues();
            // Writes just the sort column and leaves the serialized data untouched.
            values.put("sort", pet.newSort);
            writableDatabase.update("petList",values,"uuid = ?",new String[]{pet.uuid+""});
            writableDatabase.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            writableDatabase.endTransaction();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The five columns have no key. load reads them by name, so renaming a column means
        // changing both places.
        String createTableSQL="create table petList (id int,uuid string,groupData string,data string,sort int)";
        db.execSQL(createTableSQL);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
