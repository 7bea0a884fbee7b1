/*
 * Holds one measurement record as a Realm model: room details typed on the phone, result text and
 * server-filled values, all kept as strings. Public getters and setters forward to the realmGet$
 * and realmSet$ accessors, which on a plain instance read and write the private fields; on a
 * managed proxy subclass handed out by Realm, those accessors are overridden, so the same getters
 * reach the database instead. The constructor binds a proxy to its Realm context before any
 * accessor runs.
 */
package com.zalmetra.wav.pojo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_zalmetra_wav_pojo_WFileRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 测量记录表实体数据列
 * 记录每次测量得到结果记录
 */
public class WFile extends RealmObject implements com_zalmetra_wav_pojo_WFileRealmProxyInterface {

    /**
     * id : 自主生成的id
     * userId : 测量用户的id
     * fileName : wav文件id   --后端固定生成的
     * roomName : 房间名称 --手机端填写
     * address : 地址 --手机端填写
     * roomLong : 房间长 --手机端填写
     * roomW : 房间宽  --手机端填写
     * roomH : 房间高  --手机端填写
     * roomImage : 房间图片 -- 手机端拍摄
     * roomDes : 房间描述  --手机端填写
     * rt : rt结果数据
     * pnR : pnR 结果数据
     * value1 ： 预留字段
     * value2 ： 预留字段
     * value3 ： 预留字段
     * CreatTime : 该条记录的创建时间，数据生成时间  --后端生成
     */


    @PrimaryKey
    private String id;

    /**
     * A plain string link to the measuring user; nothing here ties it to a WUser object.
     */
    private String userId;

    private String fileName;

    private String roomName;

    private String address;

    /**
     * Room dimensions are text, so this class checks no unit, sign or numeric range.
     */
    private String roomLong;

    private String roomW;

    private String roomH;

    private String roomImage;

    private String roomDes;

    /**
     * Results are stored as the text they are given; this class does not parse them.
     */
    private String rt;

    private String pnr;

    private String value1;

    private String value2;

    private String value3;

    /**
     * Stored as a string in whatever format it is set with; nothing here parses it.
     */
    private String creatTime;

    /**
     * Runs for every instance, but only a Realm-generated proxy is a RealmObjectProxy and needs
     * binding to its Realm context before its accessors are used; a plain new WFile skips the
     * branch and stays unmanaged until copied into a Realm.
     */
    public WFile() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$id rather than the field, so a managed proxy's override reads the
     * stored primary key; on an unmanaged object it is just the field.
     */
    public String getId() {
        return realmGet$id();
    }

    /**
     * id is the primary key, which Realm requires to be unique among stored WFile objects, and
     * Realm refuses to change it on an object that is already managed.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public String getRoomName() {
        return realmGet$roomName();
    }

    public void setRoomName(String roomName) {
        realmSet$roomName(roomName);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getRoomImage() {
        return realmGet$roomImage();
    }

    public void setRoomImage(String roomImage) {
        realmSet$roomImage(roomImage);
    }

    public String getRoomDes() {
        return realmGet$roomDes();
    }

    public void setRoomDes(String roomDes) {
        realmSet$roomDes(roomDes);
    }

    public String getRt() {
        return realmGet$rt();
    }

    public void setRt(String rt) {
        realmSet$rt(rt);
    }

    public String getPnr() {
        return realmGet$pnr();
    }

    /**
     * The parameter is named pnR but writes the pnr field, and the Realm column follows the field
     * name.
     */
    public void setPnr(String pnR) {
        realmSet$pnr(pnR);
    }

    /**
     * The three value fields are set and returned untouched; nothing in this class gives them a
     * meaning.
     */
    public String getValue1() {
        return realmGet$value1();
    }

    public void setValue1(String value1) {
        realmSet$value1(value1);
    }

    public String getValue2() {
        return realmGet$value2();
    }

    public void setValue2(String value2) {
        realmSet$value2(value2);
    }

    public String getValue3() {
        return realmGet$value3();
    }

    public void setValue3(String value3) {
        realmSet$value3(value3);
    }

    public String getCreatTime() {
        return realmGet$creatTime();
    }

    public void setCreatTime(String creatTime) {
        realmSet$creatTime(creatTime);
    }

    public String getRoomLong() {
        return realmGet$roomLong();
    }

    public void setRoomLong(String roomLong) {
        realmSet$roomLong(roomLong);
    }

    public String getRoomW() {
        return realmGet$roomW();
    }

    public void setRoomW(String roomW) {
        realmSet$roomW(roomW);
    }

    public String getRoomH() {
        return realmGet$roomH();
    }

    public void setRoomH(String roomH) {
        realmSet$roomH(roomH);
    }

    @Override
    public String toString() {
        // Reads each value through realmGet$, so a managed object prints what is stored and an
        // unmanaged one prints its fields; null values appear as the text null. On a managed
        // object whose Realm is closed, this fails like any other read.
        return "WFile{" +
                "id='" + realmGet$id() + '\'' +
                ", userId='" + realmGet$userId() + '\'' +
                ", fileName='" + realmGet$fileName() + '\'' +
                ", roomName='" + realmGet$roomName() + '\'' +
                ", address='" + realmGet$address() + '\'' +
                ", roomLong='" + realmGet$roomLong() + '\'' +
                ", roomW='" + realmGet$roomW() + '\'' +
                ", roomH='" + realmGet$roomH() + '\'' +
                ", roomImage='" + realmGet$roomImage() + '\'' +
                ", roomDes='" + realmGet$roomDes() + '\'' +
                ", rt='" + realmGet$rt() + '\'' +
                ", pnr='" + realmGet$pnr() + '\'' +
                ", value1='" + realmGet$value1() + '\'' +
                ", value2='" + realmGet$value2() + '\'' +
                ", value3='" + realmGet$value3() + '\'' +
                ", creatTime='" + realmGet$creatTime() + '\'' +
                '}';
    }

    /**
     * The realmGet$ and realmSet$ methods implement the generated proxy interface; here they touch
     * only the private fields, and a managed proxy overrides them to use the database, which is
     * why the public accessors call them instead of the fields.
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$creatTime() {
        return creatTime;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$pnr() {
        return pnr;
    }

    @Override
    public String realmGet$roomDes() {
        return roomDes;
    }

    @Override
    public String realmGet$roomH() {
        return roomH;
    }

    @Override
    public String realmGet$roomImage() {
        return roomImage;
    }

    @Override
    public String realmGet$roomLong() {
        return roomLong;
    }

    @Override
    public String realmGet$roomName() {
        return roomName;
    }

    @Override
    public String realmGet$roomW() {
        return roomW;
    }

    @Override
    public String realmGet$rt() {
        return rt;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$value1() {
        return value1;
    }

    @Override
    public String realmGet$value2() {
        return value2;
    }

    @Override
    public String realmGet$value3() {
        return value3;
    }

    /**
     * Setters store the reference as given, with no null check or trimming; on a managed object
     * the overriding proxy writes to the database and needs an open write transaction.
     */
    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$creatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$pnr(String pnr) {
        this.pnr = pnr;
    }

    @Override
    public void realmSet$roomDes(String roomDes) {
        this.roomDes = roomDes;
    }

    @Override
    public void realmSet$roomH(String roomH) {
        this.roomH = roomH;
    }

    @Override
    public void realmSet$roomImage(String roomImage) {
        this.roomImage = roomImage;
    }

    @Override
    public void realmSet$roomLong(String roomLong) {
        this.roomLong = roomLong;
    }

    @Override
    public void realmSet$roomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public void realmSet$roomW(String roomW) {
        this.roomW = roomW;
    }

    @Override
    public void realmSet$rt(String rt) {
        this.rt = rt;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$value1(String value1) {
        this.value1 = value1;
    }

    @Override
    public void realmSet$value2(String value2) {
        this.value2 = value2;
    }

    @Override
    public void realmSet$value3(String value3) {
        this.value3 = value3;
    }
}
