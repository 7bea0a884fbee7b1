// Stand-in for the accessor interface Realm's annotation processor generates for WUser: one realmGet$/realmSet$ pair per field.
package io.realm;

public interface com_zalmetra_wav_pojo_WUserRealmProxyInterface {
    String realmGet$avatarurl();
    String realmGet$city();
    String realmGet$country();
    String realmGet$createtime();
    Integer realmGet$gender();
    String realmGet$id();
    Double realmGet$latitude();
    Double realmGet$longitude();
    String realmGet$name();
    String realmGet$nickname();
    String realmGet$openid();
    String realmGet$phone();
    String realmGet$province();
    Integer realmGet$state();
    Integer realmGet$type();
    void realmSet$avatarurl(String avatarurl);
    void realmSet$city(String city);
    void realmSet$country(String country);
    void realmSet$createtime(String createtime);
    void realmSet$gender(Integer gender);
    void realmSet$id(String id);
    void realmSet$latitude(Double latitude);
    void realmSet$longitude(Double longitude);
    void realmSet$name(String name);
    void realmSet$nickname(String nickname);
    void realmSet$openid(String openid);
    void realmSet$phone(String phone);
    void realmSet$province(String province);
    void realmSet$state(Integer state);
    void realmSet$type(Integer type);
}
