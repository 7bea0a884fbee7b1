package com.zalmetra.wav.realm;

import com.zalmetra.wav.pojo.WFile;

import io.realm.Realm;

public class DataHelper {

    /**
     * Copies each field onto a new managed object whose primary key is file.getId(), inside one
     * transaction; an id already stored makes createObject throw (the transaction is cancelled),
     * so use updateFile for existing rows.
     */
    public static void addFile(Realm realm, WFile file) {

        realm.beginTransaction();
        try {
            // The primary key must be given at creation because Realm does not allow changing it
            // afterwards.
            WFile wFile = realm.createObject(WFile.class, file.getId());
            wFile.setUserId(file.getUserId());
            wFile.setCreatTime(file.getCreatTime());
            wFile.setFileName(file.getFileName());
            wFile.setPnr(file.getPnr());
            wFile.setRt(file.getRt());
            wFile.setValue1(file.getValue1());
            wFile.setValue2(file.getValue2());
            wFile.setValue3(file.getValue3());
            wFile.setAddress(file.getAddress());
            wFile.setRoomDes(file.getRoomDes());
            wFile.setRoomH(file.getRoomH());
            wFile.setRoomImage(file.getRoomImage());
            wFile.setRoomLong(file.getRoomLong());
            wFile.setRoomName(file.getRoomName());
            wFile.setRoomW(file.getRoomW());
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            throw e;
        }
        realm.commitTransaction();
    }

    /**
     * Writes the whole object in its own transaction, inserting it or overwriting the row with the
     * same primary key.
     */
    public static void updateFile(Realm realm,WFile file){
        realm.beginTransaction();
        realm.insertOrUpdate(file);
        realm.commitTransaction();
    }

    /**
     * Returns null when no row has this id. The result is a live object bound to the given Realm
     * instance and thread.
     */
    public static  WFile getWFileById(Realm realm,String id){
        return realm.where(WFile.class).equalTo("id",id).findFirst();
    }
}
