/*
 * Holds one mutable webkey string, set through the constructor or the setter.
 */
package com.zenrevo.myassetsin.Utilities;

public class Task {

    String webkey;
    public Task(String webkey) {
        this.webkey = webkey;
    }

    public String getWebkey() {
        return webkey;
    }

    public void setWebkey(String webkey) {
        this.webkey = webkey;
    }
}
