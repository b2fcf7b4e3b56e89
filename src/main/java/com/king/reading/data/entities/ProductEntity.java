/*
 * Plain record of a product's ID, type, name and integer price.
 */
package com.king.reading.data.entities;

import com.raizlabs.android.dbflow.g.b_2;

public class ProductEntity extends b_2 {

    public int productID;

    public String type ;
    public String name;
    public int price;
}
