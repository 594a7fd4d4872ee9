/*
 * Carries one ad-event record as a serializable bean: price (eCpm), SDK, platform and device
 * identifiers, slot, ad type, app identity, load results, error details, click flag and channel.
 * Every field has a plain getter and setter with no validation, so any field left unset keeps its
 * Java default (0, false or null). toString renders only a subset of the fields.
 */
package com.cocos.game.http;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding
 * or removing fields changes it and stops older serialized instances from being read back.
 */
public class RequestBean implements Serializable {
    private float eCpm;
    private String sdkName;
    private String platform;
    private String androidId;
    private String oAid;
    private String slotId;
    private String adTypeName; //"激励视频";//1激励视频
    /**
     * Nothing ties this number to adTypeName; a caller must set both so they describe the same ad
     * type.
     */
    private int adTypeValue;//1激励视频
    private long createTime;
    //AppId
    private String appId;
    //appName
    private String appName;
    //0-改广告 1-菊花广告
    private int juHeState = 0;
    //包名
    private String pckName;
    /**
     * Separate from loadState below: setting one never updates the other, so a reader must use the
     * field its writer filled.
     */
    private int adLoadState;
    private String errorMsg;
    /**
     * Paired with errorMsg to describe a failure; they stay 0 and null when no failure is
     * recorded.
     */
    private int code;
    private String scenarioId;
    /**
     * The accessors are isClick and setClick, so JavaBean-property tools see this as a property
     * named click, not isClick.
     */
    private boolean isClick;

    private String channel;

    private int loadState;

    public String getChannel() {
        return channel;
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getScenarioId() {
        return scenarioId;
    }

    public void setScenarioId(String scenarioId) {
        this.scenarioId = scenarioId;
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

    public int getAdLoadState() {
        return adLoadState;
    }

    public void setAdLoadState(int adLoadState) {
        this.adLoadState = adLoadState;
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

    public int getJuHeState() {
        return juHeState;
    }

    public void setJuHeState(int juHeState) {
        this.juHeState = juHeState;
    }

    public String getPckName() {
        return pckName;
    }

    public void setPckName(String pckName) {
        this.pckName = pckName;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * The lower-case e in geteCpm and seteCpm matches the field name; renaming these accessors
     * changes the property name that reflective tools derive.
     */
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

    @Override
    public String toString() {
        // Leaves out adLoadState, errorMsg, code, scenarioId, isClick, channel and loadState, so
        // this text shows none of the failure, click or channel details.
        return "RequestBean{" +
                "createTime=" + createTime +
                ", eCpm=" + eCpm +
                ", sdkName='" + sdkName + '\'' +
                ", platform='" + platform + '\'' +
                ", androidId='" + androidId + '\'' +
                ", oAid='" + oAid + '\'' +
                ", slotId='" + slotId + '\'' +
                ", adTypeName='" + adTypeName + '\'' +
                ", adTypeValue=" + adTypeValue +
                ", appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", juHeState=" + juHeState +
                ", pckName='" + pckName + '\'' +
                '}';
    }
}
