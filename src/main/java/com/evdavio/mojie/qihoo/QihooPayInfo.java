/*
 * Holds the fields of one payment order as plain strings, each with a setter and a getter. Callers
 * fill it in one field at a time, and nothing links or checks the fields. The two extension
 * getters have no backing field.
 */
package com.evdavio.mojie.qihoo;

public class QihooPayInfo {
    /**
     * Every field starts as null, so each getter returns null until its setter has run. No setter
     * checks, trims or converts its input.
     */
    private String  mAccessToken;
    private String  mQihooUserId;
    private String  mMoneyAmount;
    private String  mExchangeRate;
    private String  mProductName;
    private String  mProductId;
    private String  mNotifyUri;
    private String  mAppName;
    private String  mAppUserName;
    private String  mAppUserId;
    private String  mAppOrderId;

    public void setAccessToken(String s){
    	mAccessToken = s;
    }
    public String getAccessToken(){
    	return mAccessToken;
    }

    public void setQihooUserId(String s){
    	mQihooUserId = s;
    }
    public String getQihooUserId(){
    	return mQihooUserId;
    }

    /**
     * The amount is stored as text, not as a number, so whatever format the caller passes comes
     * back unchanged.
     */
    public void setMoneyAmount(String s){
    	mMoneyAmount = s;
    }
    public String getMoneyAmount(){
    	return mMoneyAmount;
    }

    public void setExchangeRate(String s){
    	mExchangeRate = s;
    }
    public String getExchangeRate(){
    	return mExchangeRate;
    }

    public void setProductName(String s){
    	mProductName = s;
    }
    public String getProductName(){
    	return mProductName;
    }

    public void setProductId(String s){
    	mProductId = s;
    }
    public String getProductId(){
    	return mProductId;
    }

    public void setNotifyUri(String s){
    	mNotifyUri = s;
    }
    public String getNotifyUri(){
    	return mNotifyUri;
    }

    public void setAppName(String s){
    	mAppName = s;
    }
    public String getAppName(){
    	return mAppName;
    }

    public void setAppUserName(String s){
    	mAppUserName = s;
    }
    public String getAppUserName(){
    	return mAppUserName;
    }

    public void setAppUserId(String s){
    	mAppUserId = s;
    }
    public String getAppUserId(){
    	return mAppUserId;
    }

    /**
     * Both extension getters return null whatever else has been set, because no setter or field
     * exists for them.
     */
    public String getAppExt1(){
    	return null;
    }

    public String getAppExt2(){
    	return null;
    }

    public void setAppOrderId(String s){
    	mAppOrderId = s;
    }
    public String getAppOrderId(){
    	return mAppOrderId;
    }

}
