/*
 * Holds the signed-in user's id, token, phone, name, account type and two flags, with plain
 * accessors and no logic.
 */
package com.sydalio.nonghuobang.beans;

/**
 * The signed-in user as login and register return it; kept as JSON in the session prefs.
 * type is the account type (1 person, 2 company).
 */
public class Login {

    private long id;
    private String appToken;
    private String phone;
    private String name;
    /**
     * Boxed so that a missing type stays null instead of defaulting to 0. Compare it with equals,
     * or unbox it only after a null check.
     */
    private Integer type;
    private boolean isNew;
    private boolean push;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * The field is isNew but the accessors are isNew and setNew, so bean-style tools see a
     * property named new rather than isNew.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isPush() {
        return push;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

}
