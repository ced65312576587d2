/*
 * Keeps the product catalog in a Hashtable keyed by product ID: addProduct builds an IapProduct
 * from its arguments and stores it, replacing any earlier entry with the same ID, and getProduct
 * returns null for an unknown ID.
 */
package com.evdavio.mojie.qihoo;

import java.util.Hashtable;
import java.util.Map;

public class IapProducts {
	private Map<String, IapProduct> mProducts;

    public IapProducts(){
        this.mProducts = new Hashtable<String, IapProduct>();
    }

    public void addProduct(String title, String description,  float price, String productId){
        IapProduct p = new IapProduct();
        p.setTitle(title);
        p.setDescription(description);
        p.setPrice(price);
        p.setProductID(productId);
        // Hashtable rejects null keys and values, so a null productId throws NullPointerException
        // here.
        this.mProducts.put(productId, p);
    }

    public IapProduct getProduct(String pid){
        return this.mProducts.get(pid);
    }
}
