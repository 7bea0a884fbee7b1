// Stand-in for the accessor interface Realm's annotation processor generates for WFile: one realmGet$/realmSet$ pair per field.
package io.realm;

public interface com_zalmetra_wav_pojo_WFileRealmProxyInterface {
    String realmGet$address();
    String realmGet$creatTime();
    String realmGet$fileName();
    String realmGet$id();
    String realmGet$pnr();
    String realmGet$roomDes();
    String realmGet$roomH();
    String realmGet$roomImage();
    String realmGet$roomLong();
    String realmGet$roomName();
    String realmGet$roomW();
    String realmGet$rt();
    String realmGet$userId();
    String realmGet$value1();
    String realmGet$value2();
    String realmGet$value3();
    void realmSet$address(String address);
    void realmSet$creatTime(String creatTime);
    void realmSet$fileName(String fileName);
    void realmSet$id(String id);
    void realmSet$pnr(String pnr);
    void realmSet$roomDes(String roomDes);
    void realmSet$roomH(String roomH);
    void realmSet$roomImage(String roomImage);
    void realmSet$roomLong(String roomLong);
    void realmSet$roomName(String roomName);
    void realmSet$roomW(String roomW);
    void realmSet$rt(String rt);
    void realmSet$userId(String userId);
    void realmSet$value1(String value1);
    void realmSet$value2(String value2);
    void realmSet$value3(String value3);
}
