/*
 * Holds the fields of one request body that HttpManager turns into JSON with Gson;
 * getAmountByDevice and checkDevice fill only a few of them. Gson names JSON keys after the
 * fields, not the accessors, and by default drops null fields but always writes primitives, so
 * unset ints, longs, floats and booleans go out as zero or false. For example, the body built by
 * getAmountByDevice carries androidId, appId and dayTime as strings, plus adTypeValue,
 * adLoadState, code and createTime as 0, eCpm as 0.0, and isClick and juHeState as false.
 */
package com.cocos.game.http;

public class EventBean {

    private String sdkName;
    /**
     * toUploadEventInfo always sets this to Android before sending.
     */
    private String platform;
    /**
     * Every request HttpManager builds overwrites this with the ID read in its init, whatever the
     * caller set.
     */
    private String androidId;
    private String oAid;
    private String slotId;
    private String adTypeName;
    private int adTypeValue;
    private String adChannelId;
    private String adChannelName;
    private String appId;
    private String appName;
    private String pckName;
    private int adLoadState;
    private int code;
    private String errorMsg;
    /**
     * Sent under the key isClick, although its accessors are isClick and setClick.
     */
    private boolean isClick;
    private boolean juHeState;
    /**
     * getAmountByDevice fills this with the current day formatted as yyyy-MM-dd.
     */
    private String dayTime;
    private long createTime;
    /**
     * Serialized as eCpm; the accessor pair is geteCpm and seteCpm.
     */
    private float eCpm;

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public float geteCpm() {
        return eCpm;
    }

    public void seteCpm(float eCpm) {
        this.eCpm = eCpm;
    }

    public String getSdkName() {
        return sdkName;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getoAid() {
        return oAid;
    }

    public void setoAid(String oAid) {
        this.oAid = oAid;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getAdTypeName() {
        return adTypeName;
    }

    public void setAdTypeName(String adTypeName) {
        this.adTypeName = adTypeName;
    }

    public int getAdTypeValue() {
        return adTypeValue;
    }

    public void setAdTypeValue(int adTypeValue) {
        this.adTypeValue = adTypeValue;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPckName() {
        return pckName;
    }

    public void setPckName(String pckName) {
        this.pckName = pckName;
    }

    public int getAdLoadState() {
        return adLoadState;
    }

    public void setAdLoadState(int adLoadState) {
        this.adLoadState = adLoadState;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isJuHeState() {
        return juHeState;
    }

    public void setJuHeState(boolean juHeState) {
        this.juHeState = juHeState;
    }

    public String getAdChannelId() {
        return adChannelId;
    }

    public void setAdChannelId(String adChannelId) {
        this.adChannelId = adChannelId;
    }

    public String getAdChannelName() {
        return adChannelName;
    }

    public void setAdChannelName(String adChannelName) {
        this.adChannelName = adChannelName;
    }
}
