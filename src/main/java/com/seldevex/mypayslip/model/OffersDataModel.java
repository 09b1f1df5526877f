/*
 * Holds a single image string, read and written through two accessors.
 */
package com.seldevex.mypayslip.model;

public class OffersDataModel {
    String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
