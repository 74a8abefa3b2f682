/*
 * Groups a list of image strings, a list of video strings and a text into one value, read and
 * replaced through getters and setters.
 */
package com.lorvidor.video;

import java.util.ArrayList;

public class MediaObjects {
    private ArrayList<String> imagelist=new ArrayList<>();
    private ArrayList<String> videolist=new ArrayList<>();
    private String text ;

    /**
     * The caller's list objects are kept, not copied, so later changes to them show through the
     * getters; a null list is returned as null.
     */
    public MediaObjects(ArrayList<String> imagelist, ArrayList<String> videolist, String text) {
        this.imagelist = imagelist;
        this.videolist = videolist;
        this.text = text;
    }



    public ArrayList<String> getImagelist() {
        return imagelist;
    }

    public String getText() {
        return text;
    }

    public ArrayList<String> getVideolist() {
        return videolist;
    }

    public void setImagelist(ArrayList<String> imagelist) {
        this.imagelist = imagelist;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVideolist(ArrayList<String> videolist) {
        this.videolist = videolist;
    }
}
