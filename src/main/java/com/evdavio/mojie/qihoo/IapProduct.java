/*
 * Holds one purchasable item's title, description, price and product ID as plain mutable fields
 * with getters and setters; price stays 0 until setPrice is called, and any setter may later
 * overwrite a value.
 */
package com.evdavio.mojie.qihoo;

public class IapProduct {
    private String  mDescription;
    private String  mTitle;
    private float   mPrice;
    private String  mProductID;

    public void setDescription(String s) {
    	mDescription = s;
    }
    public String getDescription() {
    	return mDescription;
    }

    public void setTitle(String s){
    	mTitle = s;
    }
    public String getTitle(){
    	return mTitle;
    }

    public void setPrice(float s){
    	 mPrice = s;
    }
    public float getPrice(){
    	return mPrice;
    }

    public void setProductID(String s){
    	mProductID = s;
    }
    public String getProductID(){
    	return mProductID;
    }

}
