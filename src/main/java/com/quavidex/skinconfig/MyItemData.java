/*
 * Holds one row's title, description and drawable resource id for MyItemAdapter, with plain
 * getters and setters.
 */
package com.quavidex.skinconfig;

public class MyItemData {
    private String itemTitle;

    private String itemDisc;
    /**
     * Boxed Integer; MyItemAdapter unboxes it for setImageResource, so a null value fails there.
     */
    private Integer itemImage;

    public MyItemData(String itemTitle, String itemDisc, Integer itemImage) {
        this.itemTitle = itemTitle;
        this.itemDisc = itemDisc;
        this.itemImage = itemImage;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemDisc() {
        return itemDisc;
    }

    public void setItemDisc(String itemDisc) {
        this.itemDisc = itemDisc;
    }

    public Integer getItemImage() {
        return itemImage;
    }

    public void setItemImage(Integer itemImage) {
        this.itemImage = itemImage;
    }
}
