/*
 * Holds one user profile as a Realm model: identity text, contact and location details, and
 * numeric codes for gender, state and type. Public getters and setters forward to realmGet$ and
 * realmSet$, which on a plain instance touch the private fields and on a managed Realm proxy are
 * overridden to use the database. Unlike WFile, no field is marked as a primary key, so Realm does
 * not enforce a unique id.
 */
package com.zalmetra.wav.pojo;

import io.realm.RealmObject;
import io.realm.com_zalmetra_wav_pojo_WUserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class WUser extends RealmObject implements com_zalmetra_wav_pojo_WUserRealmProxyInterface {

    /**
     * id : 用户id数据库生成
     * openid : 原始微信用户唯一表示
     * nickname : 原始微信用户昵称
     * phone : 用户的电话号码
     * gender : 性别 0女 1男 2位置
     * country : 国家
     * province : 省份
     * city : 城市
     * avatarurl : 用户头像
     * state : 表示用户是否为有效用户，0 表示无效
     * type : 用户身份
     * createtime : 账号创建时间
     * name : 当前登陆用户的名字
     * longitude : 经度
     * latitude : 纬度
     */


    private String id;
    private String openid;

    private String nickname;

    private String phone;

    /**
     * A boxed Integer, so an unknown gender can be null; nothing here limits it to the listed
     * codes.
     */
    private Integer gender;

    private String country;

    private String province;

    private String city;

    private String avatarurl;

    /**
     * state and type are also nullable Integers with no validation; a comparison such as
     * getState() == 0 unboxes the value and throws NullPointerException when state is null.
     */
    private Integer state;

    private Integer type;

    private String createtime;

    private String name;

    /**
     * A boxed Double pair, so a missing position is null rather than 0,0; the class does not check
     * the latitude or longitude ranges.
     */
    private Double longitude;

    private Double latitude;

    /**
     * Only a Realm-generated proxy takes this branch, binding itself to its Realm context before
     * any accessor is used; a plain new WUser stays unmanaged.
     */
    public WUser() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Without a primary key, id is an ordinary column: two stored users can share it, and finding
     * a user by id needs a query.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getOpenid() {
        return realmGet$openid();
    }

    public void setOpenid(String openid) {
        realmSet$openid(openid);
    }

    public String getNickname() {
        return realmGet$nickname();
    }

    public void setNickname(String nickname) {
        realmSet$nickname(nickname);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    /**
     * Returns the boxed value; assigning it to an int unboxes it and throws NullPointerException
     * when no gender was set.
     */
    public Integer getGender() {
        return realmGet$gender();
    }

    public void setGender(Integer gender) {
        realmSet$gender(gender);
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    public String getProvince() {
        return realmGet$province();
    }

    public void setProvince(String province) {
        realmSet$province(province);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    /**
     * Stored as text only; nothing here fetches or checks the URL.
     */
    public String getAvatarurl() {
        return realmGet$avatarurl();
    }

    public void setAvatarurl(String avatarurl) {
        realmSet$avatarurl(avatarurl);
    }

    public Integer getState() {
        return realmGet$state();
    }

    public void setState(Integer state) {
        realmSet$state(state);
    }

    public Integer getType() {
        return realmGet$type();
    }

    public void setType(Integer type) {
        realmSet$type(type);
    }

    public String getCreatetime() {
        return realmGet$createtime();
    }

    public void setCreatetime(String createtime) {
        realmSet$createtime(createtime);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Latitude and longitude are set separately, so an object can hold one without the other.
     */
    public Double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);
    }

    public Double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(Double latitude) {
        realmSet$latitude(latitude);
    }

    /**
     * These accessors implement the generated proxy interface; here they only read the fields, and
     * a managed proxy overrides them, which is why the public getters call them.
     */
    @Override
    public String realmGet$avatarurl() {
        return avatarurl;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$createtime() {
        return createtime;
    }

    @Override
    public Integer realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Double realmGet$latitude() {
        return latitude;
    }

    @Override
    public Double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public String realmGet$openid() {
        return openid;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$province() {
        return province;
    }

    @Override
    public Integer realmGet$state() {
        return state;
    }

    @Override
    public Integer realmGet$type() {
        return type;
    }

    /**
     * Setters store each value unchanged, nulls included; on a managed proxy the override writes
     * to the database and needs an open write transaction.
     */
    @Override
    public void realmSet$avatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$createtime(String createtime) {
        this.createtime = createtime;
    }

    @Override
    public void realmSet$gender(Integer gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void realmSet$openid(String openid) {
        this.openid = openid;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$province(String province) {
        this.province = province;
    }

    @Override
    public void realmSet$state(Integer state) {
        this.state = state;
    }

    /**
     * type is stored as given; this class attaches no meaning to its codes.
     */
    @Override
    public void realmSet$type(Integer type) {
        this.type = type;
    }
}
