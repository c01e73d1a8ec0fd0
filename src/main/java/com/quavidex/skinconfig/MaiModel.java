/*
 * Plain holder for one offer's name, coin count, url and iurl, read only through getters; no
 * setters exist.
 */
package com.quavidex.skinconfig;

/**
 * One offer of the "apps" node. The database fills the fields by name through the no-arg
 * constructor; coins is text because MaiAdapter shows it with setText.
 */
public class MaiModel {
    private String name;
    private String coins;
    private String url;
    private String iurl;

    public String getName() {
        return name;
    }

    public String getCoins() {
        return coins;
    }

    public String getUrl() {
        return url;
    }

    public String getIurl() {
        return iurl;
    }
}
