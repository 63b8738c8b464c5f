package com.zenrevo.myassetsin.Model;

/**
 * One row of a list: the text shown and the image link, which may be "" for no image.
 */
public class MainListModel {
    private String name;
    private String image;

    public MainListModel(String name, String image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
